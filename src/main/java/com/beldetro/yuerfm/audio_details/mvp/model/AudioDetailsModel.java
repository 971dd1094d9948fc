/*
 * Builds the request maps for the album detail calls and hands them to the Retrofit service from
 * the repository manager. Each call returns the service's Observable after it passes through
 * DefaultTransformer. The presenter subscribes to each stream. Nothing is cached between calls, so
 * every method sends a fresh request.
 */
package com.beldetro.yuerfm.audio_details.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.api.AudioDetailsApi;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.me.bean.request.BaseRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AudioDetailsModel extends BaseModel implements AudioDetailsContract.Model {

    @Inject
    public AudioDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the base fields (token included), so the album's subscription state is the user's.
     */
    @Override
    public Observable<AudioAumdBean> getAlbumData(String album_id) {
        Map<String, String> map = PackParamsUtils.getHash(new BaseRequest());
        map.put("album_id", album_id);
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class)
                .getAlbumData(map).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<AudioAumdBean.ListBean>> getAudioList(String album_id, int order_type, int page, int page_size) {
        // The map is built by hand instead of through PackParamsUtils. The song list request
        // therefore carries only these six fields, and app_id and app_type are fixed values.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "2");
        map.put("album_id", album_id);
        // Each int is joined to an empty string because the map holds only strings. For example,
        // page 3 is sent as "3".
        map.put("order_type", "" + order_type);
        map.put("page", "" + page);
        map.put("page_size", "" + page_size);
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class)
                .getAudioList(map).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest) {
        // PackParamsUtils flattens the request object the same way as in getAlbumData. The service
        // method called is subscribeAblum.
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class)
                .subscribeAblum(PackParamsUtils.getHash(subscribeRequest)).compose(new DefaultTransformer<>());
    }
}
