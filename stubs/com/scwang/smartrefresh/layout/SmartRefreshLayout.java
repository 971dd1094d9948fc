// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around one content
// view; a pull down past the header calls onRefresh, a pull up past the footer or a list scrolled to its end calls
// onLoadMore; the header/footer stay shown until finishRefresh/finishLoadMore. No XML attributes are read.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View header;
    private View footer;
    private View content;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private int state = IDLE;
    private int spinner;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new MaterialHeader(context));
        setRefreshFooter(new RefreshFooterWrapper(new MaterialHeader(context)), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        removeView(header);
        header = refreshHeader.getView();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter refreshFooter, int width, int height) {
        removeView(footer);
        footer = refreshFooter.getView();
        addView(footer, new LayoutParams(width, height));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** The 1.0.x spelling, kept as an alias of {@link #setEnableLoadMore(boolean)}. */
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(REFRESHING);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(LOADING);
    }

    private RefreshLayout finish(int busy) {
        if (state == busy) {
            state = IDLE;
            moveSpinner(0);
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        moveSpinner(Math.max(header.getMeasuredHeight(), 1));
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        moveSpinner(-Math.max(footer.getMeasuredHeight(), 1));
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * Jumps straight to the new offset, while SmartRefreshLayout animates the spinner into place.
     */
    private void moveSpinner(int value) {
        spinner = value;
        requestLayout();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header && child != footer) {
            content = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                        boolean atEnd = (dy > 0 && !view.canScrollVertically(1)) || (dx > 0 && !view.canScrollHorizontally(1));
                        if (atEnd && enableLoadMore && state == IDLE) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = Math.max(w, child.getMeasuredWidth());
                h = Math.max(h, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + spinner;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - ch, left + cw, top);
            } else if (child == footer) {
                int bottom = b - t - getPaddingBottom() + spinner;
                child.layout(left, bottom, left + cw, bottom + ch);
            } else {
                child.layout(left, top, left + cw, top + ch);
            }
        }
    }

    /**
     * Works only by intercepting touches, while SmartRefreshLayout also takes part in nested
     * scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !startsDrag(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, with no damping or cap, while SmartRefreshLayout damps
                // the pull and limits it to a multiple of the header height.
                float dy = (ev.getY() - downY) / 2;
                moveSpinner((int) (dy > 0 && enableRefresh || dy < 0 && enableLoadMore ? dy : 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && spinner > 0 && spinner >= header.getMeasuredHeight()) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && spinner < 0 && -spinner >= footer.getMeasuredHeight()) {
                    startLoadMore();
                } else {
                    moveSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || state != IDLE) {
            return dragging;
        }
        float dy = ev.getY() - downY;
        boolean down = dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1));
        boolean up = dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1));
        dragging = down || up;
        return dragging;
    }
}
