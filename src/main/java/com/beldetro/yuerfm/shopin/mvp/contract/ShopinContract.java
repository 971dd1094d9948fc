/*
 * Contract for a category browsing screen. The Model loads the generation tabs, a category's album
 * page, its custom content and its icon banner, each keyed by a generation id. The View shows the
 * generation tabs and reacts to a category click.
 */
package com.beldetro.yuerfm.shopin.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ShopinContract {

    interface Model extends IModel {

        Observable<HomeTabSharBean> getCateAlbumList(String id,String generationId, int page);

        //更新分类内容
        Observable<CateCustomBean> getCateCustomList(String cateId,String generationId);

        //获取Banner
        Observable<ListResponse<TagTopIconBean>> getTagIconBanner(String cateId, String generationId);

        /**
         * In the shown model, only this call and getCateAlbumList leave out an empty generation
         * id; the other two always send it.
         */
        Observable<HomeTabSharBean> getHomeTitle(String generationId);
    }

    interface View extends IView {

        Activity getActivity();

        //刷新/设置宝宝码段
        void setBabayGen(List<HomeTabSharBean.GenerationBean> generationBeans, int position);

        //码码段点击
        void onCateClick(int id,String cateId);

        void onRefreshFinish();

        void onLoadMoreFinish();

    }
}
