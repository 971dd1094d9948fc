/*
 * Pairs the home fragment's screen callbacks with the request methods that fetch its tabs,
 * channels, audio lists and albums. Each request returns an RxJava Observable for a presenter to
 * subscribe to.
 */
package com.beldetro.yuerfm.home.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.audio_details.api.bean.AudioBean;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeAudioCateBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for the audio home fragment. View is the screen side, and Model returns each
 * network request as an Observable.
 */
public interface HomeBaseContract {
    interface View extends IView {
        /**
         * Receives the age groups the screen offers.
         */
        void setBabayGen(List<HomeTabSharBean.GenerationBean> generationBeanList);

        void onCateClick(int styleType, String cateId);

        Activity getActivity();

        void onRefreshFinish();

        void onLoadMoreFinish();

        /**
         * The view keeps the current page and category id; these methods let the other side set
         * them and read the category back.
         */
        void setPage(int page);

        void setCate_id(String cate_id);

        String getCate_id();
    }

    interface Model extends IModel {

        Observable<HomeTabSharBean> getHomeTitle(String app_generation_id);

        /**
         * Most requests take the chosen age group id, and HomeBaseModel leaves it out of the
         * request when it is null or empty.
         */
        Observable<ListResponse<ChannelBean>> getChannelList(String app_generation_id);

        Observable<HomeTabSharBean> getHomeAudio(String app_generation_id);

        Observable<CateCustomBean> getCateCustomList(String cate_id, String app_generation_id);

        /**
         * Takes a caller-built query map that HomeBaseModel sends unchanged, so the map must
         * already carry every parameter.
         */
        Observable<HomeAudioCateBean<HomeAudioCateBean.CateDoubleBean>> getCateDoubleList(Map<String, String> map);

        Observable<HomeAudioCateBean<HomeItemBean>> getCateSingleList(Map<String, String> map);

        Observable<HomeTabSharBean> getalbumsforyou(String app_generation_id, int page);

        Observable<HomeTabSharBean> getCateAlbumsForYou(String cate_id, String app_generation_id, int page);

        Observable<AudioBean> initAudioData(String audio_id);
    }
}
