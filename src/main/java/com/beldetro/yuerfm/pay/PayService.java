package com.beldetro.yuerfm.pay;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.shopin.bean.AlbumPreBuyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPrePayResponse;
import com.beldetro.yuerfm.shopin.bean.RandomAvatar;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Orders and payments of school albums.
 */
public interface PayService {

    //下单
    @FormUrlEncoded
    @POST("/api/pay/pay/album-pre-buy")
    Observable<BaseBean<AlbumPreBuyResponse>> payAlbumBuy(@FieldMap Map<String, String> params);

    //预支付
    @FormUrlEncoded
    @POST("/api/pay/pay/pre-pay")
    Observable<BaseBean<AlbumPrePayResponse>> payPre(@FieldMap Map<String, String> params);

    //查询支付状态
    @FormUrlEncoded
    @POST("/api/pay/pay/query-status")
    Observable<BaseBean<AlbumPrePayResponse>> payQueryStatus(@FieldMap Map<String, String> params);

    //随机头像
    @FormUrlEncoded
    @POST("/api/pay/pay/random-avatar")
    Observable<BaseBean<RandomAvatar>> getAvatar(@FieldMap Map<String, String> params);
}
