package com.beldetro.yuerfm.pay;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {

    @Test
    public void billingStandInAnswersCancelledNeverPaid() {
        List<String> answers = new ArrayList<>();
        PayResultListener listener = new PayResultListener() {
            public void onPaySuccess(int id) { answers.add("paid " + id); }
            public void onPayError(int id) { answers.add("error " + id); }
            public void onPayCancel(int id) { answers.add("cancel " + id); }
        };
        PayListenerUtils.getInstance().addListener(listener);
        PayListenerUtils.getInstance().setAppPayId(42);

        PayUtils.getInstance(RuntimeEnvironment.getApplication()).pay(1, "order-info");
        shadowOf(Looper.getMainLooper()).idle();
        PayListenerUtils.getInstance().removeListener(listener);

        assertEquals(List.of("cancel 42"), answers);
    }
}
