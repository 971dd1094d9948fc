/*
 * A TextSwitcher that cycles through search keys. setList shows the first key without animation.
 * startAutoScroll posts a Runnable that moves to the next key with the slide animations and posts
 * itself again after textStillTime. Scrolling stops on stopAutoScroll or when the view is
 * detached.
 */
package com.beldetro.yuerfm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the search keys one after another, each sliding up from below.
 */
public class AutoVerticalScrollTextView extends TextSwitcher {
    private final List<HomeTabSharBean.CommonSearchKeysBean> list = new ArrayList<>();
    /**
     * Milliseconds that each key stays on screen. It is read at each post, so a change applies
     * from the next step.
     */
    private long textStillTime = 3000;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the start: with 3 keys the index runs 0, 1, 2, 0.
            index = (index + 1) % list.size();
            setText(list.get(index).getSearch_key());
            postDelayed(this, textStillTime);
        }
    };

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory makes the two TextViews that the switcher alternates between.
        setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setTextSize(14);
            textView.setTextColor(0xFF999999);
            return textView;
        });
    }

    public void setList(List<HomeTabSharBean.CommonSearchKeysBean> keys) {
        list.clear();
        list.addAll(keys);
        index = 0;
        if (!list.isEmpty()) {
            // setCurrentText shows the key without running the slide.
            setCurrentText(list.get(0).getSearch_key());
        }
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * Duration of the slide between two keys.
     */
    public void setAnimTime(long time) {
        // The incoming text moves from one view height below into place, and the outgoing text
        // from its place to one height above.
        Animation in = slide(1f, 0f);
        in.setDuration(time);
        Animation out = slide(0f, -1f);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    private static Animation slide(float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from running two loops at once, and a single key
        // never scrolls.
        removeCallbacks(next);
        if (list.size() > 1) {
            postDelayed(next, textStillTime);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
