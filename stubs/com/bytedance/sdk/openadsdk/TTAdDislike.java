// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdDislike): holds the dislike callback type.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();

        void onShow();
    }
}
