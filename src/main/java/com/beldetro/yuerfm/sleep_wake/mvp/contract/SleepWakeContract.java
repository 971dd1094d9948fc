package com.beldetro.yuerfm.sleep_wake.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SleepWakeContract {
    interface Model  extends IModel {
        Observable<ListResponse<AudioAumdBean.AlbumBean>> getChannelAlbumList(String channelId);

        /**
         * 获取专辑音频列表
         * @param album_id 专辑id
         * @param order_type 排序方式
         * @param page 页码
         * @param page_size 每页条数
         * @return
         */
        Observable<ListResponse<AudioAumdBean.ListBean>> getChannelAudioList(String album_id,int order_type, int page , int page_size);

        Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest);
    }

    /**
     * The presenter only calls these after a request has succeeded.
     */
    interface View extends IView {
        /**
         * album_id is the album whose audio list has just been requested, so the view can mark it
         * as selected and show its subscription state.
         */
        void loadAlbumList(List<AudioAumdBean.AlbumBean> albumBeans, String album_id);

        void loadAudioList(List<AudioAumdBean.ListBean> listBeans);

        /**
         * type is the flag sent to subscribeAlbum. 1 means subscribed; any other value means
         * unsubscribed.
         */
        void subAlbum(int type);

        /**
         * Used by the presenter to read saved preferences and device data.
         */
        Activity getActivity();
    }
}
