/*
 * Retrofit declaration of one form-encoded POST that returns VIP purchase records as an OrderData
 * list, inside BaseBean, as an RxJava Observable.
 */
package com.beldetro.yuerfm.me.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.me.bean.response.OrderData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BuyRecordService {

    //获取付费记录
    @FormUrlEncoded
    @POST("/api/vip/vip/pay-for-open-vip-record")
    Observable<BaseBean<OrderData>> getOrderData(@FieldMap Map<String, String> params);
}
