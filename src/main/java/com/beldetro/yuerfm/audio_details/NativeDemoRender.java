/*
 * Ad renderer: createView builds a vertical LinearLayout with two TextViews, and renderAdView
 * casts the given view back to that layout and fills child 0 with the title and child 1 with the
 * description.
 */
package com.beldetro.yuerfm.audio_details;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a native ad as its title over its description. The whole ad is the click view, known
 * once renderAdView has run.
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    private final Context mContext;
    private final List<View> mClickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // The constructor's context is used; the context and networkFirmId passed in are ignored.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new TextView(mContext));
        layout.addView(new TextView(mContext));
        return layout;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        // Precondition: the view must be one made by createView, or the cast or the child lookups
        // fail.
        LinearLayout layout = (LinearLayout) view;
        ((TextView) layout.getChildAt(0)).setText(ad.getTitle());
        ((TextView) layout.getChildAt(1)).setText(ad.getDescriptionText());
        // Each render replaces the list, so it holds only the latest rendered view.
        mClickViews.clear();
        mClickViews.add(view);
    }

    /**
     * The live list is returned, so a later render changes what a caller already holds.
     */
    public List<View> getClickView() {
        return mClickViews;
    }
}
