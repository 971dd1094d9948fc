package com.beldetro.yuerfm.audio_details.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioBean;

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
}
