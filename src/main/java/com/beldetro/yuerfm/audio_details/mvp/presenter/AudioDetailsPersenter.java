/*
 * Drives the album detail screen. Each public method starts one model request and ties it to the
 * view's lifecycle. It then passes the result to mRootView through an ErrorHandleSubscriber built
 * with the injected mErrorHandler. The presenter keeps no state of its own; page numbers, order
 * and subscription state come in as arguments on every call. initData fills the header parts of
 * the screen. getAudioList is called per page, and the two subscription methods report back either
 * to the view or to a given TextView.
 */
package com.beldetro.yuerfm.audio_details.mvp.presenter;

import android.widget.TextView;

import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads an album (header, author, similar albums, share data) and its song list page by page, and
 * subscribes to or unsubscribes from the album or a similar one.
 */
@ActivityScope
public class AudioDetailsPersenter extends BasePresenter<AudioDetailsContract.Model, AudioDetailsContract.View> {
    /**
     * Set by field injection after the constructor has run, so it is not yet available inside the
     * constructor. Every subscriber below receives it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AudioDetailsPersenter(AudioDetailsContract.Model model, AudioDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An album without its author is not shown, as loadingAlbum reads the author's id.
     */
    public void initData(String album_id, int page_size) {
        // Ties the request to the view's lifecycle, like every request in this class.
        mModel.getAlbumData(album_id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AudioAumdBean>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull AudioAumdBean data) {
                        AudioAumdBean.AlbumBean album = data.getAlbum();
                        if (album == null || album.getUser() == null) {
                            return;
                        }
                        mRootView.loadingAlbum(album, page_size);
                        mRootView.loadingUser(album.getUser());
                        // A null children list is replaced by an empty one, so loadingAlbumList
                        // never receives null.
                        mRootView.loadingAlbumList(data.getChildren() == null ? new ArrayList<>() : data.getChildren());
                        mRootView.loadingShareData(data);
                    }
                });
    }

    /**
     * A full page means another may follow, so page_count is then one more than page.
     */
    public void getAudioList(String album_id, int order_type, int page, int page_size) {
        mModel.getAudioList(album_id, order_type, page, page_size)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<AudioAumdBean.ListBean>>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull ListResponse<AudioAumdBean.ListBean> result) {
                        // A null list becomes an empty one. With a positive page_size, an empty
                        // page then counts as the last page.
                        List<AudioAumdBean.ListBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
                        // Worked example with page_size 20 and page 3: 20 songs give page_count 4,
                        // so the view may ask for page 4. 12 songs give page_count 3, which marks
                        // the end.
                        mRootView.loadingMusicList(list, page, list.size() < page_size ? page : page + 1);
                    }
                });
    }

    /**
     * type 1 subscribes, 0 unsubscribes; the view gets type as the new state.
     */
    public void checkUser(int type, String album_id) {
        // The server receives type as a string ("1" or "0"). The view is told only on success,
        // after the snackbar.
        mModel.subscribeAlbum(new SubscribeRequest(album_id, String.valueOf(type)))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse emptyResponse) {
                        ArmsUtils.snackbarText(type == 1 ? "订阅成功" : "取消订阅");
                        mRootView.checkUser(type);
                    }
                });
    }

    /**
     * Toggles a similar album: is_subscribe is its current state, and text shows the new one.
     */
    public void checkAlbum(int is_subscribe, String album_id, TextView text) {
        // is_subscribe 1 gives type 0 (unsubscribe). Any other value, such as 0, gives type 1
        // (subscribe).
        int type = is_subscribe == 1 ? 0 : 1;
        mModel.subscribeAlbum(new SubscribeRequest(album_id, String.valueOf(type)))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse emptyResponse) {
                        ArmsUtils.snackbarText(type == 1 ? "订阅成功" : "取消订阅");
                        // Only the passed TextView changes. The screen's own subscription state,
                        // set through checkUser, is not touched.
                        text.setText(type == 1 ? "已订阅" : "订阅");
                    }
                });
    }
}
