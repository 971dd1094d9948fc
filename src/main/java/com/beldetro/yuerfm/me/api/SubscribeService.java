/*
 * Retrofit declarations for album subscriptions. Every call posts the map as form fields and
 * returns an Observable of BaseBean. The subscription list and the recommendations both come back
 * as AlbumData, whose list rows such as SubscribeRecommendViewHoder display. Subscribe and
 * unsubscribe share one endpoint, and the params decide which one happens.
 */
package com.beldetro.yuerfm.me.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SubscribeService {


    //订阅/取消专辑
    @FormUrlEncoded
    @POST("/api/subscription/subscription/album-subscription")
    Observable<BaseBean<EmptyResponse>> subscribeAblum(@FieldMap Map<String, String> params);

    //订阅置顶
    @FormUrlEncoded
    @POST("/api/subscription/subscription/album-subscription-top")
    Observable<BaseBean<EmptyResponse>> toTop(@FieldMap Map<String, String> params);

    //获取订阅信息
    @FormUrlEncoded
    @POST("/api/user/user/my-subscription")
    Observable<BaseBean<AlbumData>> getSubscribeList(@FieldMap Map<String, String> params);

    //获取专辑推荐
    @FormUrlEncoded
    @POST("/api/album/album/album-recommend-list")
    Observable<BaseBean<AlbumData>> getRecommendData(@FieldMap Map<String, String> params);

}
