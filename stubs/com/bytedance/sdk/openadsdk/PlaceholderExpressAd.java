// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, no class of it): a grey "AD" box of the asked size (dp) with a close mark; the mark is the dislike
// (the dislike callback gets onSelected, or the custom dialog is shown) and takes the box off its parent.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.Collections;

class PlaceholderExpressAd implements TTNativeExpressAd {

    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;

    PlaceholderExpressAd(Context context, AdSlot slot) {
        width = slot.width;
        height = slot.height;
        float density = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        TextView label = new TextView(context);
        label.setText("AD");
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> dislike());
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, getInteractionType());
            }
        });
    }

    private void dislike() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "\u4e0d\u611f\u5174\u8da3");
        } else if (dislikeDialog != null) {
            dislikeDialog.show();
        }
        destroy();
    }

    @Override
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getInteractionType() {
        // Always 3 here, while Pangle reports the type of the loaded ad.
        return 3;
    }

    /**
     * Ignored here, so no download events ever arrive.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        // Always an empty list of reasons here.
        return Collections::emptyList;
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
