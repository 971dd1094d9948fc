// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.DislikeInfo): the reasons a user may give for disliking an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();
}
