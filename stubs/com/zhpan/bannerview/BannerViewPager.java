// Stands in for BannerViewPager 2.4.x (com.zhpan.bannerview.BannerViewPager): a ViewPager built by create(list) from
// the app's ViewHolders, with indicator dots, page clicks, looping and auto play between startLoop/stopLoop.
// Page style 0 is one page per screen; any other style shows the neighbours' edges (style 3 also scales them).
// Positions given to the app are real indexes into getList(). No XML attributes are read.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder> extends RelativeLayout {

    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private boolean showIndicator = true;
    private int pageStyle;
    private int pageMargin;
    private int interval = 3000;
    private boolean canLoop = true;
    private boolean autoPlay;
    private int normalColor = 0xFFDEDEDE;
    private int checkedColor = 0xFFFFFFFF;
    private int indicatorRadius;
    private int indicatorGravity;
    private boolean looping;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (looping && list.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0, true);
                postDelayed(this, interval);
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorRadius = dp(3);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setPadding(0, dp(8), 0, dp(8));
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public BannerViewPager<T, VH> showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorRadius(int radius) {
        this.indicatorRadius = radius;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            f.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // the pager keeps its own scroll speed
        }
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    public void create(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        if (pageStyle != 0) {
            int reveal = pageMargin + dp(20);
            pager.setClipToPadding(false);
            pager.setPadding(reveal, 0, reveal, 0);
            pager.setPageMargin(pageMargin);
            if (pageStyle == 3) {
                pager.setPageTransformer(false, (page, position) -> {
                    float offset = (float) pager.getPaddingLeft() / Math.max(1, pager.getWidth() - 2 * pager.getPaddingLeft());
                    float scale = Math.max(0.85f, 1 - 0.15f * Math.abs(position - offset));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                });
            }
        }
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(loops() ? this.list.size() * (LOOP_ROUNDS / 2) : 0, false);
        buildDots();
    }

    public List<T> getList() {
        return list;
    }

    public void startLoop() {
        if (autoPlay && canLoop && list.size() > 1) {
            looping = true;
            removeCallbacks(loop);
            postDelayed(loop, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loop);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (looping && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(loop);
            if (action != MotionEvent.ACTION_DOWN) {
                postDelayed(loop, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            removeCallbacks(loop);
            postDelayed(loop, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }

    private boolean loops() {
        return canLoop && list.size() > 1;
    }

    private int real(int position) {
        return position % list.size();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void buildDots() {
        indicator.removeAllViews();
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Any nonzero gravity puts the dots at the end, so the library's start gravity never
        // places them at the start here.
        indicator.setGravity(indicatorGravity == 0 ? Gravity.CENTER : Gravity.END);
        indicator.setVisibility(showIndicator && list.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(2 * indicatorRadius, 2 * indicatorRadius);
            dlp.setMargins(indicatorRadius, 0, indicatorRadius, 0);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            indicator.addView(dot, dlp);
        }
        updateDots();
    }

    private void updateDots() {
        if (list.isEmpty()) {
            return;
        }
        int current = real(pager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == current ? checkedColor : normalColor);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loops() ? list.size() * LOOP_ROUNDS : list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = real(position);
            ViewHolder<T> holder = holderCreator.createViewHolder();
            View page = holder.createView(container, getContext(), real);
            holder.onBind(getContext(), list.get(real), real, list.size());
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
