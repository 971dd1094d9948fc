/*
 * Fetches one page of purchase orders. PackParamsUtils.getHash flattens the request, the
 * BuyRecordService from the repository manager sends it, and DefaultTransformer is applied before
 * the presenter subscribes.
 */
package com.beldetro.yuerfm.me.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.api.BuyRecordService;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.OrderData;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BuyRecordModel extends BaseModel implements BuyRecordContract.Model {

    @Inject
    public BuyRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OrderData> getOrderData(ListRequest listRequest) {
        // The service is looked up on every call, so the model keeps no state between requests.
        return mRepositoryManager.obtainRetrofitService(BuyRecordService.class).getOrderData(PackParamsUtils.getHash(listRequest)).compose(new DefaultTransformer<>());
    }
}
