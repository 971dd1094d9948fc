/*
 * Shows the age-group choices in a popup. The constructor inflates the layout and keeps its row
 * container, and setData() refills the rows. A row tap dismisses the window, then calls the
 * registered listener.
 */
package com.beldetro.yuerfm.home.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The baby-age (宝宝阶段) chooser of the home page: one row per age group, the chosen one
 * highlighted. A tap reports the group and closes the window.
 */
@ActivityScope
public class HomeBabyAgePopWindow extends PopupWindow {
    private final LinearLayout llAge;
    private OnAgeSelectListener listener;

    @Inject
    public HomeBabyAgePopWindow(Activity activity) {
        // The layout is inflated with no parent, so the window size is given here: full width,
        // content height, focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_home_baby_age, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        llAge = getContentView().findViewById(R.id.ll_age);
        setOutsideTouchable(true);
        // A background drawable is set together with outside touchability; older Android versions
        // dismiss on an outside touch only when one is present.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnAgeSelectListener(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the rows from the list; the row whose id equals selectId is drawn selected.
     */
    public void setData(List<HomeTabSharBean.GenerationBean> list, String selectId) {
        // Cleared first so repeated calls replace the rows instead of appending. An empty list
        // leaves no rows, and a null list throws at the loop.
        llAge.removeAllViews();
        for (HomeTabSharBean.GenerationBean bean : list) {
            TextView row = (TextView) LayoutInflater.from(llAge.getContext()).inflate(R.layout.item_home_baby_age, llAge, false);
            // Example: a group named X with start 0 and end 3 reads "X 0~3岁".
            row.setText(bean.getApp_generation_cn_name() + " " + bean.getApp_generation_age_start() + "~" + bean.getApp_generation_age_end() + "岁");
            row.setTextColor(Color.parseColor(bean.getApp_generation_id().equals(selectId) ? "#7558FE" : "#333333"));
            row.setOnClickListener(view -> {
                // Dismissed before the listener runs, so the listener sees a closed window; with
                // no listener set, a tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onAgeSelect(bean);
                }
            });
            llAge.addView(row);
        }
    }

    public interface OnAgeSelectListener {
        void onAgeSelect(HomeTabSharBean.GenerationBean bean);
    }
}
