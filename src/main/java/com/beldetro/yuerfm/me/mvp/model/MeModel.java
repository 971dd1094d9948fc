/*
 * Fetches the record list and the ad list for MeContract through MeService. Each call packs its
 * parameters into a map, obtains the Retrofit service from the repository manager, and applies
 * DefaultTransformer to the resulting Observable. When registered as a lifecycle observer, the
 * model only logs on pause.
 */
package com.beldetro.yuerfm.me.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.me.api.MeService;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class MeModel extends BaseModel implements MeContract.Model {


    public static final int USERS_PER_PAGE = 10;

    @Inject
    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs on ON_PAUSE once the model is observing a lifecycle. It only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<AlbumData> getLookRecord(ListRequest listRequest) {
        // PackParamsUtils.getHash converts the request's fields into the parameter map that the
        // service call expects.
        return mRepositoryManager.obtainRetrofitService(MeService.class).getLookRecord(PackParamsUtils.getHash(listRequest)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ListResponse<AudioAdConfBean>> getAdList() {
        Map<String, String> params = new HashMap<>();
        // The ad request always sends the fixed app_id "1"; no caller value is used.
        params.put("app_id", "1");
        return mRepositoryManager.obtainRetrofitService(MeService.class).getAdList(params).compose(new DefaultTransformer<>());
    }


}
