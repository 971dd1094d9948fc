// Stands in for the AnyThink ad SDK (com.anythink.core.api.ATAdInfo): what is known of a shown ad.
package com.anythink.core.api;

public class ATAdInfo {

    @Override
    public String toString() {
        // Fixed text, unlike the SDK, whose text describes the ad.
        return "ATAdInfo{placeholder}";
    }
}
