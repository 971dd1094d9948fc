package com.beldetro.yuerfm.audio_details.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioBean;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the album and audio details.
 */
public interface AudioDetailsApi {

    // 单个音频详情
    @FormUrlEncoded
    @POST("/api/audio/audio/info")
    Observable<BaseBean<AudioBean>> getAudioData(@FieldMap Map<String, String> params);

    // 专辑详情
    @FormUrlEncoded
    @POST("/api/album/album/album-info")
    Observable<BaseBean<AudioAumdBean>> getAlbumData(@FieldMap Map<String, String> params);

    // 专辑音频列表
    @FormUrlEncoded
    @POST("/api/audio/audio/list")
    Observable<BaseBean<ListResponse<AudioAumdBean.ListBean>>> getAudioList(@FieldMap Map<String, String> params);

    // 订阅 / 取消订阅专辑
    @FormUrlEncoded
    @POST("/api/subscription/subscription/album-subscription")
    Observable<BaseBean<EmptyResponse>> subscribeAblum(@FieldMap Map<String, String> params);
}
