/*
 * Serves the purchase-record screen with two requests. getBuyRecord builds a paged query for
 * MeService. getRecommendData converts a ListRequest through PackParamsUtils.getHash and sends it
 * to SubscribeService. Both take their service from the inherited repository manager and return
 * the Retrofit Observable with DefaultTransformer applied.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import android.text.TextUtils;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.api.MeService;
import com.beldetro.yuerfm.me.api.SubscribeService;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SchoolPayStatusModel extends BaseModel implements SchoolPayStatusContract.Model {

    @Inject
    public SchoolPayStatusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<OrderStatusBean>> getBuyRecord(int payStatus, String searchKey, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        // A negative payStatus leaves the filter off, so -1 lists records of any status. Values of
        // 0 and up are sent as text; for example, 2 becomes "2".
        if (payStatus > -1) {
            map.put("pay_status", payStatus + "");
        }
        // A null or empty search key is left out. The appended "" only makes the value a string.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("search_key", searchKey + "");
        }
        map.put("page", page + "");
        // Pages hold 20 records, so page 3 asks for records 41 to 60.
        map.put("page_size", "20");
        return this.mRepositoryManager
                .obtainRetrofitService(MeService.class)
                .getBuyRecord(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AlbumData> getRecommendData(ListRequest listRequest) {
        return this.mRepositoryManager
                .obtainRetrofitService(SubscribeService.class)
                .getRecommendData(PackParamsUtils.getHash(listRequest))
                .compose(new DefaultTransformer<>());
    }
}
