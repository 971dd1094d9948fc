/*
 * Turns the sleep/wake screen's data requests into form-field maps and Retrofit calls obtained
 * from the repository manager. Each stream passes through DefaultTransformer before the presenter
 * subscribes. Album lists come from ChannelService; audio lists and subscription changes go
 * through AudioDetailsApi.
 */
package com.beldetro.yuerfm.sleep_wake.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.api.AudioDetailsApi;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.sleep_wake.api.ChannelService;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SleepWakeModel extends BaseModel implements SleepWakeContract.Model {

    @Inject
    public SleepWakeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<AudioAumdBean.AlbumBean>> getChannelAlbumList(String channel_id) {
        // Both map-based requests carry app_id 1 and app_type 2 beside their own fields;
        // channel_id is put as given, so a null id becomes a null map value.
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("app_id","1");
        baseMap.put("app_type","2");
        baseMap.put("channel_id",channel_id);
        return mRepositoryManager.obtainRetrofitService(ChannelService.class)
                .getChannelAlbumList(baseMap).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<AudioAumdBean.ListBean>> getChannelAudioList(String album_id, int order_type, int page, int page_size) {
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("app_id","1");
        baseMap.put("app_type","2");
        baseMap.put("album_id",album_id);
        // Numbers become strings by concatenation; for example page 2 and page_size 40 are sent as
        // "2" and "40".
        baseMap.put("order_type", "" + order_type);
        baseMap.put("page","" + page);
        baseMap.put("page_size","" + page_size);
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class).getAudioList(baseMap).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest) {
        // The subscription request's fields come from PackParamsUtils.getHash rather than from a
        // map built here.
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class).subscribeAblum(PackParamsUtils
                .getHash(subscribeRequest)).compose(new DefaultTransformer<>());
    }
}
