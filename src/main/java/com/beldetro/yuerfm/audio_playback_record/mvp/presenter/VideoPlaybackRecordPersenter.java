/*
 * Presenter for a playback-record screen: it reads audio, video and school playback records from
 * the model and hands each list to the view. It also fetches recommended albums over the network
 * and builds the list adapters for the empty-state rows and the recommendations. Recommendation
 * adapters send subscribe taps through subscribeAblum and item taps to detail activities, which
 * are started from the view's activity. Network calls are bound to the view's lifecycle and report
 * failures through mErrorHandler, so that field must be injected before getRecommendData runs or
 * any subscribe tap fires. After a subscribe or unsubscribe succeeds, the view is asked to refresh
 * its data.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.RxLifecycleUtils;
import com.lx.utils.TextUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.me.adapter.SubRecVideoAdapter;
import com.beldetro.yuerfm.me.adapter.SubscribeRecommendAdapter;
import com.beldetro.yuerfm.me.adapter.holder.SubRecVideoViewHoder;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class VideoPlaybackRecordPersenter extends BasePresenter<VideoPlaybackRecordContract.Model, VideoPlaybackRecordContract.View> {


    private List<AudioPlaybackRecord> downInfo;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor. It is package-private so the injector in this package can assign it directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoPlaybackRecordPersenter(VideoPlaybackRecordContract.Model model, VideoPlaybackRecordContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Holds the last audio list read by setAudioPlaybackRecords; the video and school lists go
     * straight to the view and are not kept.
     */
    private List<AudioPlaybackRecord> audioPlaybackRecord;


    public void setAudioPlaybackRecords(){
        audioPlaybackRecord = mModel.getAudioPlaybackRecord();
        mRootView.setAudioPlays(audioPlaybackRecord);
    }

    public void setVideoPlaybackRecords(){
        mRootView.setVideoPlays(mModel.getVideoPlaybackRecord());
    }

    public void setSchoolPlaybackRecords(){
        mRootView.setSchoolPlays(mModel.getSchoolPlaybackRecord());
    }


    /**
     * Builds an adapter over a one-element list, so exactly one row is shown, inflated from
     * layout_no_subscribe. The Integer value is never read: each bind only writes the captured
     * text into tv_text.
     */
    public VLDefaultAdapter<Integer> loadNoDataView(String text){
        List arrayList = new ArrayList();
        arrayList.add(1);
       return new VLDefaultAdapter<Integer>(arrayList,new LinearLayoutHelper(),21) {
            @NonNull
            @Override
            public BaseHolder<Integer> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<Integer>(v) {
                    @Override
                    public void setData(@NonNull Integer data, int position) {
                        TextUtils.setText((TextView)v.findViewById(R.id.tv_text),text);
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_subscribe;
            }
        };
    }
    /**
     * Same single-row pattern as loadNoDataView, but it uses layout_no_play_record and passes a
     * different last constructor argument.
     */
    public VLDefaultAdapter<Integer> loadVideoNoDataView(String text){
        List arrayList = new ArrayList();
        arrayList.add(1);
        return new VLDefaultAdapter<Integer>(arrayList,new LinearLayoutHelper(),22) {
            @NonNull
            @Override
            public BaseHolder<Integer> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<Integer>(v) {
                    @Override
                    public void setData(@NonNull Integer data, int position) {
                        TextUtils.setText((TextView)v.findViewById(R.id.tv_text),text);
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_play_record;
            }
        };
    }

    /**
     * Requests recommended albums for the given type. On success it passes the album list and the
     * request's frame_id to the view's Subscri callback; failures are handled by
     * ErrorHandleSubscriber, and Subscri is not called.
     */
    public void getRecommendData(String type) {
        ListRequest request = new ListRequest("1", "4", type);
        // Only type "3" also sets app_type, to "1"; every other type leaves app_type as the
        // constructor set it.
        if ("3".equals(type))
            request.app_type="1";
        mModel.getRecommendData(request)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlbumData>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull AlbumData data) {
                        mRootView.Subscri(data.getList(),request.frame_id);
                    }
                });
    }


    public SubscribeRecommendAdapter getRecommendAdapter(List<AlbumInfo> data){
        SubscribeRecommendAdapter adapter = new SubscribeRecommendAdapter(data, new LinearLayoutHelper(),23);
        // Subscribe taps here always send type "1" with app_type "2". This listener has no
        // separate unsubscribe callback.
        adapter.setOnClickSubscribeListener(id -> {
             subscribeAblum(id,"1","2");
        });
        // Item taps open the audio album details screen and pass only album_id.
        adapter.setOnItemClickListener((view, viewType, info, position) -> {
                Intent intent = new Intent();
                intent.putExtra("album_id",info.getAlbum_id());
            intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
            mRootView.getActivity().startActivity(intent);
        });
        return adapter;
    }

    public SubRecVideoAdapter getRecVideoAdapter(List<AlbumInfo> data) {
        SubRecVideoAdapter adapter = new SubRecVideoAdapter(data, new LinearLayoutHelper(), 12);
        // Both callbacks send app_type "1". Type "1" subscribes and "0" unsubscribes, and that
        // type also picks the snackbar text in subscribeAblum.
        adapter.setOnClickSubscribeListener(new SubRecVideoViewHoder.OnClickSubscribeListener() {
            @Override
            public void onSubClick(String album_id) {
                subscribeAblum(album_id,"1","1");
            }

            @Override
            public void onUnSubClick(String album_id) {
                subscribeAblum(album_id,"0","1");
            }
        });
        // Unlike the audio adapter, this one passes album_name along with album_id.
        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            Intent intent = new Intent();
            intent.putExtra("album_id",info.getAlbum_id());
            intent.putExtra("album_name",info.getAlbum_name());
            intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
            mRootView.getActivity().startActivity(intent);
        });
        return adapter;
    }


    public SubscribeRecommendAdapter getRecSchoolAdapter(List<AlbumInfo> data){
        SubscribeRecommendAdapter adapter = new SubscribeRecommendAdapter(data, new LinearLayoutHelper(),33);
        // subscribeAblum rewrites app_type "3", so the request carries app_type "1" and frame_id
        // "3".
        adapter.setOnClickSubscribeListener(id -> {
             subscribeAblum(id,"1","3");
        });
        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            Intent intent = new Intent(mRootView.getActivity(), SchoolVideoPlayActivity.class);
            intent.putExtra("album_id",info.getAlbum_id());
            mRootView.getActivity().startActivity(intent);
        });
        return adapter;
    }

    /**
     * Sends a subscribe request when type is "1", or an unsubscribe request for any other type,
     * for album id. The app_type argument sets both the request's app_type and its frame_id.
     * Example: ("42","1","2") sends app_type "2" with frame_id "2", then on success shows the
     * subscribe text and calls refreshData.
     */
    private void subscribeAblum(String id,String type,String app_type){
        SubscribeRequest request = new SubscribeRequest(id, type);
        request.app_type=app_type;
        // type "3" is sent with app_type "1", but keeps "3" as frame_id
        if ("3".equals(app_type))
            request.app_type="1";
        request.frame_id=app_type;
        mModel.subscribeAlbum(request)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse data) {
                        // Any type other than "1" shows the unsubscribe text, so the message
                        // follows the action that was requested, not the body of the server's
                        // response.
                        ArmsUtils.snackbarText("1".equals(type) ? "订阅成功" : "取消订阅");
                        // Runs only on success. On failure the error handler takes over and the
                        // view's data is not reloaded.
                        mRootView.refreshData();

                    }
                });
    }

}
