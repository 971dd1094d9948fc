package com.beldetro.yuerfm.pay;

import android.app.Application;
import android.os.Looper;

import com.lx.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {

    @Test
    public void billingStandInAnswersCancelledAndTheOrderStaysUnpaid() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PayService service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(PayService.class);
        int appPayId = service.payAlbumBuy(Map.of("app_id", "1", "app_user_id", "1", "album_id", "301", "price_type", "1", "price", "99.00"))
                .blockingFirst().data.getApp_pay_id();
        String orderInfo = service.payPre(Map.of("app_id", "1", "app_pay_id", "" + appPayId, "app_pay_channel", "1", "total_price", "99.00"))
                .blockingFirst().data.getOrder_info();
        List<String> answers = new ArrayList<>();
        PayResultListener listener = new PayResultListener() {
            public void onPaySuccess(int id) { answers.add("paid " + id); }
            public void onPayError(int id) { answers.add("error " + id); }
            public void onPayCancel(int id) { answers.add("cancel " + id); }
        };
        PayListenerUtils.getInstance().addListener(listener);
        PayListenerUtils.getInstance().setAppPayId(appPayId);

        PayUtils.getInstance(app).pay(1, orderInfo);
        shadowOf(Looper.getMainLooper()).idle();
        PayListenerUtils.getInstance().removeListener(listener);

        assertEquals(List.of("cancel " + appPayId), answers);
        assertEquals(402, service.payQueryStatus(Map.of("app_id", "1", "action_callback_id", "1", "app_pay_id", "" + appPayId))
                .blockingFirst().code);
    }
}
