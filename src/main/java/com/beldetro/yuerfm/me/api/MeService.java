/*
 * Retrofit declarations for the personal-centre screens. Each call form-encodes the caller's map
 * as POST fields and returns an RxJava Observable of a BaseBean around the payload. Listening
 * history comes as AlbumData, and purchased albums and ads come as ListResponse pages. User info
 * and saving child details are also here; the save call returns EmptyResponse because only its
 * status matters.
 */
package com.beldetro.yuerfm.me.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MeService {

    //获取收听记录
    @FormUrlEncoded
    @POST("/api/user/user/album-browse-record")
    Observable<BaseBean<AlbumData>> getLookRecord(@FieldMap Map<String, String> params);

    //获取付费记录
    @FormUrlEncoded
    @POST("/api/user/user/buy-album-list")
    Observable<BaseBean<ListResponse<OrderStatusBean>>> getBuyRecord(@FieldMap Map<String, String> params);

    //获取广告列表
    @FormUrlEncoded
    @POST("/api/init/config/ad-list")
    Observable<BaseBean<ListResponse<AudioAdConfBean>>> getAdList(@FieldMap Map<String, String> params);

    //获取用户信息
    @FormUrlEncoded
    @POST("/api/user/user/user-info")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    //保存宝宝信息
    @FormUrlEncoded
    @POST("/api/user/user/save-child")
    Observable<BaseBean<EmptyResponse>> saveChild(@FieldMap Map<String, String> params);
}
