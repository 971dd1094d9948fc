/*
 * Null-tolerant setters for a TextView's text and color. Bad input leaves the view unchanged
 * instead of throwing.
 */
package com.lx.utils;

import android.graphics.Color;
import android.widget.TextView;

public final class TextUtils {

    private TextUtils() {
    }

    /**
     * A null view is ignored; null text shows as empty.
     */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /**
     * color like "#4C4C4C"; a missing or unreadable color leaves the view as it is.
     */
    public static void setTextColor(TextView textView, String color) {
        if (textView == null || color == null || color.isEmpty()) {
            return;
        }
        try {
            // parseColor accepts forms like "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot read.
            textView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // not a color
        }
    }
}
