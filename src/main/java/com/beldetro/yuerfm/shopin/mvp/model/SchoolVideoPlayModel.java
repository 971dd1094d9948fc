/*
 * Performs the network requests for the video album play screen. Each method either builds a
 * parameter map or packs a SubscribeRequest through PackParamsUtils.getHash. It then asks the
 * inherited repository manager for VideoService, SubscribeService or PayService and returns that
 * call's Observable with DefaultTransformer applied. Nothing is stored between calls, so a caller
 * running the pay steps must pass the same pay id to prePay and queryStatus itself, because both
 * send it as app_pay_id.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.home.bean.TokenBean;
import com.beldetro.yuerfm.me.api.SubscribeService;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.pay.PayService;
import com.beldetro.yuerfm.shopin.bean.AlbumPreBuyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPrePayResponse;
import com.beldetro.yuerfm.shopin.bean.RandomAvatar;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;
import com.beldetro.yuerfm.utils.PackParamsUtils;
import com.beldetro.yuerfm.video.api.VideoService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SchoolVideoPlayModel extends BaseModel implements SchoolVideoPlayContract.Model {

    @Inject
    public SchoolVideoPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VideoHomeResponse> getVideoAlbumList(String albumId, int page, int pageSize) {
        // Video requests carry fixed app_id, app_type and frame_id values. Paging uses the
        // caller's numbers; for example, page 2 and pageSize 10 become "2" and "10". albumId is
        // put into the map as given.
        Map<String, String> map = new HashMap();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("frame_id", "3");
        map.put("album_id", albumId);
        map.put("page", page + "");
        map.put("page_size", pageSize + "");
        return this.mRepositoryManager
                .obtainRetrofitService(VideoService.class)
                .getVideoAlbumList(map)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest) {
        // The request is packed as given, without the app_type and frame_id values that
        // getAlbumInfo sets.
        return this.mRepositoryManager
                .obtainRetrofitService(SubscribeService.class)
                .subscribeAblum(PackParamsUtils.getHash(subscribeRequest))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AudioAumdBean> getAlbumInfo(SubscribeRequest subscribeRequest) {
        // These two fields are written onto the caller's own request object before packing, so the
        // change stays visible to the caller after this call.
        subscribeRequest.app_type = "1";
        subscribeRequest.frame_id = "3";
        return this.mRepositoryManager
                .obtainRetrofitService(VideoService.class)
                .getAlbumData(PackParamsUtils.getHash(subscribeRequest))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AlbumPreBuyResponse> goBuy(String userId, String albumId, int type, String price) {
        // type becomes price_type text, for example 1 becomes "1". userId, albumId and price go
        // into the map unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("app_id","1");
        params.put("app_user_id",userId);
        params.put("album_id",albumId);
        params.put("price_type",type+"");
        params.put("price",price);
        return this.mRepositoryManager
                .obtainRetrofitService(PayService.class)
                .payAlbumBuy(params)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AlbumPrePayResponse> prePay(int payId, int payChannel, String totalPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id","1");
        // payId and payChannel become text, so 7 and 1 are sent as "7" and "1". totalPrice is sent
        // as given.
        params.put("app_pay_id",payId+"");
        params.put("app_pay_channel",payChannel+"");
        params.put("total_price",totalPrice);
        return this.mRepositoryManager
                .obtainRetrofitService(PayService.class)
                .payPre(params)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AlbumPrePayResponse> queryStatus(int callbackId, int payId) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id","1");
        // Both ids are sent as text, and the pay id uses the same app_pay_id key as prePay.
        params.put("action_callback_id",callbackId+"");
        params.put("app_pay_id",payId+"");
        return this.mRepositoryManager
                .obtainRetrofitService(PayService.class)
                .payQueryStatus(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 完整播放上报
     */
    @Override
    public Observable<TokenBean> uploadVideoPlay(String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1");
        params.put("app_type", "1");
        params.put("frame_id", "3");
        // Appending "" turns a null videoId into the text null instead of leaving the key out.
        params.put("video_id", videoId + "");
        return this.mRepositoryManager
                .obtainRetrofitService(VideoService.class)
                .uploadPlayReport(params)
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<RandomAvatar> getAvatar() {
        // Only app_id is sent, and this request goes to PayService rather than VideoService.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1");
        return this.mRepositoryManager
                .obtainRetrofitService(PayService.class)
                .getAvatar(params)
                .compose(new DefaultTransformer<>());
    }
}
