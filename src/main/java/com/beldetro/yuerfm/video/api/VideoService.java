/*
 * Retrofit declarations for the video API. Each call posts its map as URL-encoded form fields and
 * returns an RxJava Observable of a BaseBean wrapper. The video screens call the album list with
 * paging and album fields, and the single-video call with a video id.
 */
package com.beldetro.yuerfm.video.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.home.bean.TokenBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoService {

    //专辑下的视频列表
    @FormUrlEncoded
    @POST("/api/video/video/album-video-list")
    Observable<BaseBean<VideoHomeResponse>> getVideoAlbumList(@FieldMap Map<String, String> params);

    //专辑详情
    @FormUrlEncoded
    @POST("/api/album/album/album-info")
    Observable<BaseBean<AudioAumdBean>> getAlbumData(@FieldMap Map<String, String> params);

    //单个视频
    @FormUrlEncoded
    @POST("/api/video/video/info")
    Observable<BaseBean<VideoHomeBean>> getVideoData(@FieldMap Map<String, String> params);

    //完整播放上报
    @FormUrlEncoded
    @POST("/api/video/video/play-report")
    Observable<BaseBean<TokenBean>> uploadPlayReport(@FieldMap Map<String, String> params);
}
