// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader): a plain spinner as the header.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int pad = size / 4;
        setPadding(pad, pad, pad, pad);
        // A ProgressBar that just spins, while SmartRefreshLayout's MaterialHeader draws a ring
        // that follows the pull.
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
