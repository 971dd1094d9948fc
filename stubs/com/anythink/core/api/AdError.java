// Stands in for the AnyThink ad SDK (com.anythink.core.api.AdError): why a load failed.
package com.anythink.core.api;

public class AdError {

    public String getFullErrorInfo() {
        // Always empty here, whereas the SDK returns the failure details.
        return "";
    }
}
