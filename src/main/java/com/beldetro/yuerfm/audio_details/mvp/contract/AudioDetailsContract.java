/*
 * Declares the two sides of the audio album detail screen. The model side returns RxJava streams
 * for the album data, one page of its songs, and a subscription change. The view side receives the
 * results in separate callbacks. The presenter calls them in this order: header, author, similar
 * albums, then share data. It calls the song list and subscription callbacks later, once per
 * request.
 */
package com.beldetro.yuerfm.audio_details.mvp.contract;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AudioDetailsContract {

    interface View extends IView {
        void loadingAdBeanList(List<AudioAdConfBean.AdSecondList> adSecondLists);

        /**
         * The presenter passes in the page size it uses for song requests as size.
         */
        void loadingAlbum(AudioAumdBean.AlbumBean albumBean, int size);

        /**
         * page is the page just loaded, page_count the number of pages there are.
         */
        void loadingMusicList(List<AudioAumdBean.ListBean> list, int page, int page_count);

        void loadingUser(AudioAumdBean.UserBean userBean);

        /**
         * type is the new subscription state: 1 subscribed, 0 not.
         */
        void checkUser(int type);

        void loadingAlbumList(List<AudioAumdBean.AlbumBean> children);

        void loadingShareData(AudioAumdBean data);
    }

    interface Model extends IModel {
        Observable<AudioAumdBean> getAlbumData(String album_id);

        /**
         * order_type, page and page_size go out as string fields of the request map.
         */
        Observable<ListResponse<AudioAumdBean.ListBean>> getAudioList(String album_id, int order_type, int page, int page_size);

        Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest);
    }
}
