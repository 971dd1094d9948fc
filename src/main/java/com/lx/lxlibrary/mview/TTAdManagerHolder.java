/*
 * Returns the ad SDK's manager, fetched from TTAdSdk on every call; nothing is cached here.
 */
package com.lx.lxlibrary.mview;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands out the ad SDK's manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
