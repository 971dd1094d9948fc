/*
 * Builds the requests for the category browsing screen against HomeService: generation tabs,
 * category custom content, the category icon banner and paged category albums. Each map carries
 * app_id and app_type with fixed values. Each result is the Retrofit Observable with
 * DefaultTransformer applied. getHomeTitle and getCateAlbumList drop an empty id key, while
 * getCateCustomList and getTagIconBanner always send both keys.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import android.text.TextUtils;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopinModel extends BaseModel implements ShopinContract.Model {

    @Inject
    public ShopinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //获取Table码段数据
    @Override
    public Observable<HomeTabSharBean> getHomeTitle(String generationId) {
        // Of the four requests, only this one adds frame_id. An empty generationId leaves
        // app_generation_id out.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("frame_id", "3");
        if (!TextUtils.isEmpty(generationId)) {
            map.put("app_generation_id", generationId);
        }
        return this.mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getHomeTitle(map)
                .compose(new DefaultTransformer<>());
    }

    //更新分类内容
    @Override
    public Observable<CateCustomBean> getCateCustomList(String cateId, String generationId) {
        // The raw HashMap takes any value type. Appending "" makes each value a string, so a null
        // cateId or generationId is sent as the text null.
        HashMap hashMap = new HashMap();
        hashMap.put("app_id", "1");
        hashMap.put("app_type", "1");
        hashMap.put("cate_id", cateId + "");
        hashMap.put("app_generation_id", generationId + "");
        return this.mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getCateCustomListNew(hashMap)
                .compose(new DefaultTransformer<>());
    }

    //获取分类列表的banner接口
    @Override
    public Observable<ListResponse<TagTopIconBean>> getTagIconBanner(String cateId, String generationId) {
        // Built the same way as getCateCustomList, so a null id is also sent as the text null
        // here.
        HashMap hashMap = new HashMap();
        hashMap.put("app_id", "1");
        hashMap.put("app_type", "1");
        hashMap.put("cate_id", cateId + "");
        hashMap.put("app_generation_id", generationId + "");
        return this.mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getTagIconBanner(hashMap)
                .compose(new DefaultTransformer<>());
    }

    //获取分类或栏目内容列表
    @Override
    public Observable<HomeTabSharBean> getCateAlbumList(String id, String generationId, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        // A null or empty id leaves cate_id out, so the request carries no category key.
        if (!TextUtils.isEmpty(id)) {
            map.put("cate_id", id + "");
        }
        if (!TextUtils.isEmpty(generationId)) {
            map.put("app_generation_id", generationId);
        }
        // list_type is fixed at 1 and pages hold 20 albums; page 1 is sent as "1".
        map.put("list_type", "1");
        map.put("page", page + "");
        map.put("page_size", "20");
        return this.mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getCateAlbumList(map)
                .compose(new DefaultTransformer<>());
    }

}
