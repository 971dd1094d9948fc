/*
 * Builds the query maps for the TV fragment's backend calls and turns each into an Observable
 * through HomeService. Every method starts from app_id and app_type both "1" and adds its own
 * keys. It then gets the Retrofit service from the repository manager and composes the result with
 * DefaultTransformer. The methods differ in how they treat missing ids: some omit the key, some
 * store the value as given, and some convert it by string concatenation.
 */
package com.beldetro.yuerfm.tv.mvp.model;

import android.text.TextUtils;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.classification.api.bean.ClassFicaListBean;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.bean.CateTopIconBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TvFrgmentModel extends BaseModel implements TvFrgmentContract.Model {
    public static final int USERS_PER_PAGE = 10;
    public static int vip_album_free_audio_count = 5;
    /**
     * Injected through TvFrgmentModel_Factory; the manager is passed to BaseModel, and every
     * request method here reaches it as mRepositoryManager.
     */
    @Inject
    public TvFrgmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeTabSharBean> getHomeTitle(String app_generation_id) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        // A null or empty generation id leaves the key out of the request map entirely.
        if (!TextUtils.isEmpty(app_generation_id))
            map.put("app_generation_id", app_generation_id);

        // Each method ends with the same compose step, so any change to DefaultTransformer affects
        // every query here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeTitle(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<VideoHomeResponse> getHomeVideo(String app_generation_id, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        // Unlike getHomeTitle, a missing generation id falls back to "1" rather than being
        // omitted.
        map.put("app_generation_id", TextUtils.isEmpty(app_generation_id) ? "1" : app_generation_id);
        // Numbers become strings by concatenation; for example, page 2 becomes "2".
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeVideo(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<VideoHomeBean>> getCateVideo(String cate_id, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        // cate_id goes in unchecked; a null id is stored as a null map value.
        map.put("cate_id",cate_id);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getVideoCate(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ClassFicaListBean> getCateVideoAlbum(String cate_id, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("cate_id", cate_id);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getVideoCateAlbum(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<CateTopIconBean>> getCateTopIcon(String cate_id, String app_generation_id) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("cate_id", cate_id);
        map.put("app_generation_id", app_generation_id);
        // Paging is fixed at page 1 with 10 items, so a caller cannot page these results.
        map.put("page", "1");
        map.put("page_size", "10");
        // The request goes through HomeService.getRecommendList, not an endpoint named for icons.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getRecommendList(map)
                .compose(new DefaultTransformer<>());

    }

    @Override
    public Observable<HomeTabSharBean> getHomeVideoNew(String app_generation_id) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        if (!TextUtils.isEmpty(app_generation_id))
            map.put("app_generation_id", app_generation_id);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeVideoNew(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CateCustomBean> getCateCustomList(String cate_id, String app_generation_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "" +1);
        params.put("app_type", "" +1);
        // Concatenating with "" turns a null id into the text "null" instead of leaving the key
        // out.
        params.put("cate_id", "" + cate_id);
        params.put("app_generation_id", "" + app_generation_id);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateCustomListNew(params)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CateCustomBean> getCateIconBanner(String cate_id, String app_generation_id) {
        // Builds exactly the same parameters as getCateCustomList; only the HomeService endpoint
        // differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "" +1);
        params.put("app_type", "" +1);
        params.put("cate_id", "" + cate_id);
        params.put("app_generation_id", "" + app_generation_id);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateIconBanner(params)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HomeTabSharBean> getCateAlbumsForYou(String cate_id, String app_generation_id, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        // Empty ids are dropped here, and page_size is fixed at 20 whatever the caller needs.
        if (!TextUtils.isEmpty(cate_id))
            map.put("cate_id", "" + cate_id);
        if (!TextUtils.isEmpty(app_generation_id) )
            map.put("app_generation_id", app_generation_id);
        map.put("page", "" + page);
        map.put("page_size", "" + 20);

        // Same optional-key handling as getCateAlbumList, but without a list_type key.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getalbumsforyou(map)
                .compose(new DefaultTransformer<>());
    }
    @Override
    public Observable<HomeTabSharBean> getCateAlbumList(String cate_id, String app_generation_id, int page) {


        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        if (!TextUtils.isEmpty(cate_id))
            map.put("cate_id", "" + cate_id);
        if (!TextUtils.isEmpty(app_generation_id) )
            map.put("app_generation_id", app_generation_id);
        // list_type "1" is sent for the album list, while getCateVideoList sends "3" to its own
        // endpoint.
        map.put("list_type", "1");
        map.put("page", "" + page);
        map.put("page_size", "" + 20);

        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateAlbumList(map)
                .compose(new DefaultTransformer<>());
    }



    @Override
    public Observable<VideoHomeResponse> getCateVideoList(String cate_id, String app_generation_id, int page) {

        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        if (!TextUtils.isEmpty(cate_id))
            map.put("cate_id", "" + cate_id);
        if (!TextUtils.isEmpty(app_generation_id) )
            map.put("app_generation_id", app_generation_id);
        map.put("list_type", "3");
        map.put("page", "" + page);
        map.put("page_size", "" + 20);

        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCateVideoList(map)
                .compose(new DefaultTransformer<>());

    }

}
