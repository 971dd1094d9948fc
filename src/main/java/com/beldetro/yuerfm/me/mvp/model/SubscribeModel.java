/*
 * Talks to SubscribeService for the subscription list, subscribing to an album, pinning an album
 * to the top, and recommendations. Each method packs its request into a parameter map with
 * PackParamsUtils.getHash and calls the Retrofit service from the repository manager. It then
 * applies DefaultTransformer to the returned Observable. The two list methods modify the caller's
 * ListRequest before sending, so the caller sees the changed fields afterwards.
 */
package com.beldetro.yuerfm.me.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.api.SubscribeService;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.request.ToTopRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class SubscribeModel extends BaseModel implements SubscribeContract.Model {

    @Inject
    public SubscribeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<AlbumData> getSubscribeList(ListRequest listRequest) {
        // An app_type of "3" is sent as "1", and the caller's request object keeps that change.
        // The receiver form equals means a null app_type throws here, while getRecommendData's
        // "3".equals accepts null.
        if (listRequest.app_type.equals("3")) {
            listRequest.app_type = "1";
        }
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class).getSubscribeList(PackParamsUtils.getHash(listRequest)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest) {
        // The service method is named subscribeAblum, as declared in SubscribeService.
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class).subscribeAblum(PackParamsUtils.getHash(subscribeRequest)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> toTopAlbum(ToTopRequest toTopRequest) {
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class).toTop(PackParamsUtils.getHash(toTopRequest)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AlbumData> getRecommendData(ListRequest listRequest) {
        // Same "3" to "1" rewrite as the subscription list, but this form tolerates a null
        // app_type.
        if("3".equals(listRequest.app_type)){
            listRequest.app_type = "1";
        }
        // Paging always becomes the first page of four items, whatever the caller set. For
        // example, page "3" with page_size "20" is sent as page "1" and page_size "4".
        listRequest.page = "1";
        listRequest.page_size = "4";
        return mRepositoryManager.obtainRetrofitService(SubscribeService.class).getRecommendData(PackParamsUtils.getHash(listRequest)).compose(new DefaultTransformer<>());
    }

}
