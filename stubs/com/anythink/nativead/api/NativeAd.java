// Stands in for the AnyThink ad SDK (com.anythink.nativead.api.NativeAd): renders the placeholder through the app's renderer, adds a close mark that
// calls the dislike listener, and reports the impression and clicks on the given click views.
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    private final ATAdInfo info = new ATAdInfo();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        // The network firm id is always 0 here, while AnyThink passes the id of the ad source that
        // filled the ad.
        View content = renderer.createView(adView.getContext(), 0);
        // Draws a blank placeholder, not the content of a loaded ad as AnyThink does.
        renderer.renderAdView(content, new CustomNativeAd());
        adView.removeAllViews();
        adView.addView(content);
        TextView close = new TextView(adView.getContext());
        close.setText("\u00d7");
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(adView, info);
            }
        });
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, info);
        }
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View v : clickViews == null ? Collections.singletonList((View) adView) : clickViews) {
            v.setOnClickListener(view -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(adView, info);
                }
            });
        }
    }
}
