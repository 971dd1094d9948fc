// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk): hands out the ad manager; no SDK is started.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
