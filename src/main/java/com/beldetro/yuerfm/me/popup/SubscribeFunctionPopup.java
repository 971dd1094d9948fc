/*
 * A full-width popup whose height wraps its content. It is inflated from pop_subscribe_function
 * and wires five action views to one shared handler. The label a listener receives is the tapped
 * view's current text, so editing a string in the layout changes what listeners get.
 */
package com.beldetro.yuerfm.me.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldetro.yuerfm.R;

/**
 * Bottom sheet of the actions on one subscription row. A tap closes it and reports the action by
 * its shown label ("顶置", "去评价", "分享", "找相似", "取消订阅"); "取消" only closes it.
 */
public class SubscribeFunctionPopup extends PopupWindow {
    private OnItemViewClickListener onItemViewClickListener;

    public SubscribeFunctionPopup(Activity activity) {
        // The final true makes the window focusable. Together with the background drawable and the
        // outside-touchable flag, this lets a touch outside the window close it.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_subscribe_function, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Every view given this handler must be a TextView, or the cast throws. Dismissing before
        // the listener check means the popup closes even when no listener is set.
        View.OnClickListener onClick = v -> {
            dismiss();
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onClick(((TextView) v).getText().toString());
            }
        };
        View view = getContentView();
        view.findViewById(R.id.tv_top).setOnClickListener(onClick);
        view.findViewById(R.id.tv_evaluate).setOnClickListener(onClick);
        view.findViewById(R.id.tv_share).setOnClickListener(onClick);
        view.findViewById(R.id.tv_similar).setOnClickListener(onClick);
        view.findViewById(R.id.tv_unsubscribe).setOnClickListener(onClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The listener can be set or replaced at any time; with none set, taps only close the popup.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onClick(String label);
    }
}
