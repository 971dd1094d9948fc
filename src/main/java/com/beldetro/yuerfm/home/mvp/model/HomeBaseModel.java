/*
 * Turns each home request into a query map and calls the matching HomeService or AudioDetailsApi
 * method through the repository manager. Each result then passes through DefaultTransformer. Most
 * requests start from baseMap(). getCateDoubleList and getCateSingleList send the caller's map
 * unchanged, and initAudioData builds its own map with only app_id and audio_id.
 */
package com.beldetro.yuerfm.home.mvp.model;

import android.text.TextUtils;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.api.AudioDetailsApi;
import com.beldetro.yuerfm.audio_details.api.bean.AudioBean;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeAudioCateBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The audio side of the home requests: every call sends app_id=1 and app_type=2, and each result
 * goes through DefaultTransformer.
 */
@ActivityScope
public class HomeBaseModel extends BaseModel implements HomeBaseContract.Model {

    @Inject
    public HomeBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * app_id and app_type, plus the age group when one is chosen.
     */
    private Map<String, String> baseMap(String app_generation_id) {
        // A fresh map per call, so callers can add keys without affecting other requests.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "2");
        // TextUtils.isEmpty covers both null and an empty string; either way the key is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(app_generation_id))
            map.put("app_generation_id", app_generation_id);
        return map;
    }

    @Override
    public Observable<HomeTabSharBean> getHomeTitle(String app_generation_id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeTitle(baseMap(app_generation_id))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<ChannelBean>> getChannelList(String app_generation_id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getChannelList(baseMap(app_generation_id))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HomeTabSharBean> getHomeAudio(String app_generation_id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeAudio(baseMap(app_generation_id))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CateCustomBean> getCateCustomList(String cate_id, String app_generation_id) {
        Map<String, String> map = baseMap(app_generation_id);
        // String concatenation never throws here: a null cate_id becomes the text null, so the
        // cate_id key is always present in this request.
        map.put("cate_id", "" + cate_id);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateCustomList(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HomeAudioCateBean<HomeAudioCateBean.CateDoubleBean>> getCateDoubleList(Map<String, String> map) {
        // No baseMap keys are added; what the caller's map holds is exactly what gets sent.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateDoubleList(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HomeAudioCateBean<HomeItemBean>> getCateSingleList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateSingleList(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HomeTabSharBean> getalbumsforyou(String app_generation_id, int page) {
        // Same request as the category version with cate_id null, so no cate_id key is sent.
        return getCateAlbumsForYou(null, app_generation_id, page);
    }

    @Override
    public Observable<HomeTabSharBean> getCateAlbumsForYou(String cate_id, String app_generation_id, int page) {
        // Example: cate_id "7", no age group and page 2 send app_id=1, app_type=2, cate_id=7,
        // page=2 and page_size=20.
        Map<String, String> map = baseMap(app_generation_id);
        if (!TextUtils.isEmpty(cate_id))
            map.put("cate_id", cate_id);
        map.put("page", "" + page);
        // The page size is fixed at 20 for every page.
        map.put("page_size", "" + 20);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getalbumsforyou(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AudioBean> initAudioData(String audio_id) {
        // Built directly rather than by baseMap(), so no app_type or age group goes with this
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("audio_id", audio_id);
        return mRepositoryManager.obtainRetrofitService(AudioDetailsApi.class).getAudioData(map)
                .compose(new DefaultTransformer<>());
    }
}
