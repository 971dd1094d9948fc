/*
 * Declares the two roles for a tag-filtered album list screen. The Model turns tag ids, a
 * baby-generation id, a sort value and a page number into an Observable of paged TagAlbumBean
 * results. The View exposes its Activity and two callbacks that end the refresh and load-more
 * states.
 */
package com.beldetro.yuerfm.shopin.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SchoolListContract {

    interface Model extends IModel {

        /**
         * The shown implementation names the third parameter playFilter and sends it as sort_type.
         */
        Observable<ListResponse<TagAlbumBean>> getTagAlbumList(List<String> tag,
                                                               String babyGen,
                                                               int sortType,
                                                               int page);

    }

    interface View extends IView {

        Activity getActivity();


        void onRefreshFinish();

        void onLoadMoreFinish();
    }
}
