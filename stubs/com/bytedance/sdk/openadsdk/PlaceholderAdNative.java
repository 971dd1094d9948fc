// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, no class of it): every load answers, on the main thread, with one placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

class PlaceholderAdNative implements TTAdNative {

    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // Always one ad and never onError, while Pangle's load can fail.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNativeExpressAdLoad(Collections.singletonList(new PlaceholderExpressAd(context, adSlot))));
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadBannerExpressAd(adSlot, listener);
    }
}
