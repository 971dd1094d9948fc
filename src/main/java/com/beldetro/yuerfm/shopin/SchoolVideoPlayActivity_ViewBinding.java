/*
 * Binds the video-play screen's view fields on SchoolVideoPlayActivity to views found by id under
 * one root view, and routes clicks on eight of those views to the activity's single onClickView
 * handler. The constructor does all lookups and listener setup in one pass; unbind reverses both,
 * clearing the activity's fields and detaching every listener. Every lookup is required, so a
 * layout missing any of these ids fails during construction instead of leaving a null field. Both
 * steps must run on the UI thread, and unbind may run only once per binding.
 */
package com.beldetro.yuerfm.shopin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.beldetro.yuerfm.R;

public class SchoolVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected and rejected.
   */
  private SchoolVideoPlayActivity target;

  /**
   * Each clickable view is held here, even those with no matching field on the activity, so unbind
   * can remove its listener.
   */
  private View tvSubView;

  private View tvSubBottomView;

  private View tvTryPlayView;

  private View ivBackView;

  private View ivShareView;

  private View tvGoGroupBtnView;

  private View llGroupPriceView;

  private View llUnitPriceView;

  @UiThread
  public SchoolVideoPlayActivity_ViewBinding(SchoolVideoPlayActivity target) {
    // The decor view is the window's top-level view, so searching from it reaches every view in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVideoPlayActivity_ViewBinding(final SchoolVideoPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with this description if the id is
    // absent or the view is not a VideoView, so the failure names the field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the description names both so an
    // error points at each use of the id.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClickView'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its debounce resets, so a
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one shared handler receives the actual view
        // that was tapped.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_bottom, "field 'tvSubBottom' and method 'onClickView'");
    target.tvSubBottom = Utils.castView(view, R.id.tv_sub_bottom, "field 'tvSubBottom'", TextView.class);
    tvSubBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_play, "field 'tvTryPlay' and method 'onClickView'");
    target.tvTryPlay = Utils.castView(view, R.id.tv_try_play, "field 'tvTryPlay'", TextView.class);
    tvTryPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvLabelTips = Utils.findRequiredViewAsType(source, R.id.rv_label_tips, "field 'rvLabelTips'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.schoolTabLayout = Utils.findRequiredViewAsType(source, R.id.school_tabs, "field 'schoolTabLayout'", TabLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.mClBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'mClBottom'", ConstraintLayout.class);
    target.mClGroupBuying = Utils.findRequiredViewAsType(source, R.id.cl_group_buying, "field 'mClGroupBuying'", ConstraintLayout.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    // This view gets a click listener only; the activity keeps no field for it, so only the
    // binding's reference exists for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickView'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_group_btn, "method 'onClickView'");
    tvGoGroupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_price, "method 'onClickView'");
    llGroupPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit_price, "method 'onClickView'");
    llUnitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared first, which makes a concurrent or
    // repeated unbind fail fast.
    SchoolVideoPlayActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them referring to views of a layout that is being torn
    // down.
    target.mVideoView = null;
    target.tvVideoName = null;
    target.tvSub = null;
    target.tvSubBottom = null;
    target.tvTryPlay = null;
    target.rvLabelTips = null;
    target.viewPager = null;
    target.schoolTabLayout = null;
    target.tvUnitPrice = null;
    target.iv_group_head = null;
    target.tvGroupPrice = null;
    target.mClBottom = null;
    target.mClGroupBuying = null;
    target.tvRemainTime = null;

    // Each anonymous listener captures the final target, so removing the listeners breaks the path
    // from these views back to the activity.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvSubBottomView.setOnClickListener(null);
    tvSubBottomView = null;
    tvTryPlayView.setOnClickListener(null);
    tvTryPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvGoGroupBtnView.setOnClickListener(null);
    tvGoGroupBtnView = null;
    llGroupPriceView.setOnClickListener(null);
    llGroupPriceView = null;
    llUnitPriceView.setOnClickListener(null);
    llUnitPriceView = null;
  }
}
