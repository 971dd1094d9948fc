// Stands in for the AnyThink ad SDK (com.anythink.nativead.unitgroup.api.CustomNativeAd): the content a renderer draws; here a placeholder.
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {

    /**
     * Fixed here, while AnyThink gives the loaded ad's own title.
     */
    public String getTitle() {
        return "AD";
    }

    public String getDescriptionText() {
        return "";
    }
}
