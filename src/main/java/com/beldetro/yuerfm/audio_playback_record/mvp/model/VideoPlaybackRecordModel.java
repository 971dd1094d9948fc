/*
 * Supplies the playback-record screen's data: three record lists read whole from the LitePal
 * database and reordered in memory, and two backend calls made through the repository manager's
 * Retrofit service. Each request object is first turned into a parameter map by
 * PackParamsUtils.getHash, and each response then passes through a DefaultTransformer.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.model;

import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.msusic.entiy.SchoolPlayRecord;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.me.api.SubscribeService;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@ActivityScope
public class VideoPlaybackRecordModel extends BaseModel implements VideoPlaybackRecordContract.Model {

    /**
     * Dagger calls this with the app component's repository manager. The network methods below
     * reach it through the inherited mRepositoryManager.
     */
    @Inject
    public VideoPlaybackRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Newest day first, as the adapters' day headers expect; rows of one day keep their order.
     */
    @Override
    public List<AudioPlaybackRecord> getAudioPlaybackRecord() {
        List<AudioPlaybackRecord> list = LitePal.findAll(AudioPlaybackRecord.class);
        // Subtracting a from b puts larger getData() values first. With values 5 and 3, compare(5,
        // 3) gives -2, so 5 sorts ahead. Collections.sort is stable, so rows with equal values
        // keep the order findAll returned them in. An empty table gives an empty list.
        Collections.sort(list, (a, b) -> b.getData() - a.getData());
        return list;
    }

    @Override
    public List<VideoPlayRecord> getVideoPlaybackRecord() {
        List<VideoPlayRecord> list = LitePal.findAll(VideoPlayRecord.class);
        Collections.sort(list, (a, b) -> b.getData() - a.getData());
        return list;
    }

    @Override
    public List<SchoolPlayRecord> getSchoolPlaybackRecord() {
        List<SchoolPlayRecord> list = LitePal.findAll(SchoolPlayRecord.class);
        Collections.sort(list, (a, b) -> b.getData() - a.getData());
        return list;
    }

    @Override
    public Observable<AlbumData> getRecommendData(ListRequest request) {
        // The service is fetched on every call, and the request object is sent only as the map
        // getHash builds from it.
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class)
                .getRecommendData(PackParamsUtils.getHash(request)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> subscribeAlbum(SubscribeRequest request) {
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class)
                .subscribeAblum(PackParamsUtils.getHash(request)).compose(new DefaultTransformer<>());
    }
}
