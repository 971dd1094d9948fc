// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdManager): makes ad loaders; asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
