/*
 * Binds AyduiDetailsActivity's view fields by id and wires its ivBack, ivShard, tvShard and
 * tvOpenVip views to its single onViewClicked handler, which receives the clicked view to tell
 * them apart. The constructor runs every lookup at once, so a missing or mistyped view fails
 * binding rather than failing later. unbind undoes all of it: it nulls the activity's fields,
 * detaches the four click listeners kept in this class's View fields, and may run only once.
 */
package com.beldetro.yuerfm.audio_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anythink.nativead.api.ATNativeAdView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldetro.yuerfm.R;

public class AyduiDetailsActivity_ViewBinding implements Unbinder {
  private AyduiDetailsActivity target;
  private View view7f0801c6;
  private View view7f0801e9;
  private View view7f0804a2;
  private View view7f0804c1;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public AyduiDetailsActivity_ViewBinding(AyduiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AyduiDetailsActivity_ViewBinding(final AyduiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted description names the field in that message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Click views are found untyped first, kept in a field for unbind, then cast for the
    // activity's field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801c6 = view;
    // A debouncing listener drops a repeat click that comes right after another, so one quick
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shard, "field 'ivShard' and method 'onViewClicked'");
    target.ivShard = Utils.castView(view, R.id.iv_shard, "field 'ivShard'", ImageView.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shard, "field 'tvShard' and method 'onViewClicked'");
    target.tvShard = Utils.castView(view, R.id.tv_shard, "field 'tvShard'", TextView.class);
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdioTitle = Utils.findRequiredViewAsType(source, R.id.tv_adio_title, "field 'tvAdioTitle'", TextView.class);
    target.adioTabs = Utils.findRequiredViewAsType(source, R.id.adio_tabs, "field 'adioTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adContent, "field 'adView'", ATNativeAdView.class);
    // Stays a plain View, so any view type is accepted for this id.
    target.viewAdLine = Utils.findRequiredView(source, R.id.vad_line, "field 'viewAdLine'");
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    view7f0804a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.express_container = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'express_container'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AyduiDetailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.ivCover = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.ivBack = null;
    target.ivShard = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvShard = null;
    target.tvAdioTitle = null;
    target.adioTabs = null;
    target.viewPager = null;
    target.adView = null;
    target.viewAdLine = null;
    target.tvOpenVip = null;
    target.express_container = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0804a2.setOnClickListener(null);
    view7f0804a2 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
  }
}
