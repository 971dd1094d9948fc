/*
 * Declares the Retrofit endpoint that posts form-encoded fields to the channel album-list path and
 * emits the wrapped album ListResponse as an RxJava Observable.
 */
package com.beldetro.yuerfm.sleep_wake.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChannelService {
    @FormUrlEncoded
    @POST("/api/channel/channel/album-list")
    Observable<BaseBean<ListResponse<AudioAumdBean.AlbumBean>>> getChannelAlbumList(@FieldMap Map<String, String> map);
}
