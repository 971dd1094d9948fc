// Stands in for the AnyThink ad SDK (com.anythink.nativead.api.ATNative): every request loads, on the main thread, one placeholder native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ATNative {

    private final ATNativeNetworkListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Always succeeds, without any network request, unlike the SDK.
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onNativeAdLoaded();
        });
    }

    /** The loaded ad, handed out once; null before a load. */
    public NativeAd getNativeAd() {
        if (!loaded) {
            return null;
        }
        loaded = false;
        return new NativeAd();
    }
}
