// Stands in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are not recorded.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    /**
     * This empty body drops the event and its attributes, while Umeng's MobclickAgent records
     * them.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
