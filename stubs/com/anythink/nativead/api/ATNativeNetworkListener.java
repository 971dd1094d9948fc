// Stands in for the AnyThink ad SDK (com.anythink.nativead.api.ATNativeNetworkListener): the load outcome.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
