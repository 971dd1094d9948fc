/*
 * Fetches the global config and the current user from the backend through Retrofit services that
 * the repository manager supplies. Each call passes through DefaultTransformer before the
 * presenter subscribes.
 */
package com.beldetro.yuerfm.main.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.bean.GlobalConfigBean;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.me.api.MeService;
import com.beldetro.yuerfm.me.bean.request.BaseRequest;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GlobalConfigBean> initCofing() {
        // Nothing is sent until the returned observable is subscribed.
        Map<String, String> map = new HashMap<>();
        // The config request always sends this one fixed app_id parameter.
        map.put("app_id", "1");
        return mRepositoryManager.obtainRetrofitService(HomeService.class).initCofing(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // The user request sends the hash that PackParamsUtils builds from a fresh BaseRequest; no
        // user data is passed from here.
        return mRepositoryManager.obtainRetrofitService(MeService.class).getUserInfo(PackParamsUtils.getHash(new BaseRequest()))
                .compose(new DefaultTransformer<>());
    }
}
