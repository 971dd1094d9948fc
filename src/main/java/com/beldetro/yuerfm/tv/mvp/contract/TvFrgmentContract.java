/*
 * MVP contract for a TV-tab fragment. View lists the callbacks a presenter uses to push the
 * generation list, report category clicks, end refresh and load-more, and hold the page and
 * category id. Model lists the backend queries, each returned as an RxJava Observable.
 */
package com.beldetro.yuerfm.tv.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.classification.api.bean.ClassFicaListBean;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.bean.CateTopIconBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TvFrgmentContract  {
    interface View extends IView {
        void setBabayGen(List<HomeTabSharBean.GenerationBean> generationBeanList);

        void onCateClick(int styleType, String cateId);

        Activity getActivity();

        void onRefreshFinish();

        void onLoadMoreFinish();

        void setPage(int page);

        void setCate_id(String cate_id);

        String getCate_id();


    }

    interface Model  extends IModel{


        /**
         * In TvFrgmentModel the generation id is sent only when non-empty, while getHomeVideo
         * instead falls back to "1".
         */
        Observable<HomeTabSharBean> getHomeTitle(String app_generation_id);

        Observable<VideoHomeResponse> getHomeVideo(String app_generation_id, int page, int pageSize);


        Observable<ClassFicaListBean> getCateVideoAlbum(String cate_id, int page, int pageSize);

        Observable<ListResponse<VideoHomeBean>> getCateVideo(String cate_id, int page, int pageSize);

        Observable<ListResponse<CateTopIconBean>> getCateTopIcon(String cate_id, String app_generation_id);


        /**
         * TvFrgmentModel implements these three paged queries with a fixed page size of 20;
         * getCateVideoList sends list_type "3" and getCateAlbumList sends "1".
         */
        Observable<VideoHomeResponse> getCateVideoList(String cate_id, String app_generation_id, int page);

        Observable<HomeTabSharBean> getCateAlbumList(String cate_id, String app_generation_id, int page);


        Observable<HomeTabSharBean> getCateAlbumsForYou(String cate_id, String app_generation_id, int page);

        Observable<HomeTabSharBean> getHomeVideoNew(String app_generation_id);

        Observable<CateCustomBean> getCateCustomList(String cate_id, String app_generation_id);

        Observable<CateCustomBean> getCateIconBanner(String cate_id, String app_generation_id);

    }
}
