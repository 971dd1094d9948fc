/*
 * Looks up the "me" screen's views under a root view, stores them in MeFrgment's fields, and sends
 * clicks on seventeen of them to the fragment's single onViewClicked handler; unbind undoes all of
 * it. The constructor is the only place that fills the fields. unbind must run at most once
 * afterward, because it reads each saved view to detach its listener and then drops the
 * references. If any required view is missing from the layout, or has the wrong class,
 * construction fails before the fragment can use a half-filled set of fields.
 */
package com.beldetro.yuerfm.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.beldetro.yuerfm.R;

/**
 * Each view-prefixed field keeps a view that received a click listener, so unbind can remove that
 * listener even for views the fragment never stores in its own fields.
 */
public class MeFrgment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MeFrgment target;

    private View view2131297195;
    private View view2131297201;
    private View view2131297188;
    private View view2131297196;
    private View view2131297167;
    private View view2131297205;
    private View view2131297204;
    private View view2131297199;
    private View view2131297189;
    private View view2131297197;
    private View view2131297198;
    private View view2131297194;
    private View view2131297193;
    private View view2131297200;
    private View view2131297192;
    private View view2131297202;
    private View view2131297191;

    /**
     * Runs every lookup against source in order. Each lookup throws on a missing id, so a layout
     * lacking any of these ids stops binding at that point, with the quoted description in the
     * error message.
     */
    @UiThread
    public MeFrgment_ViewBinding(final MeFrgment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the fragment field if
        // there is one, saved into its own field for unbind, then given a listener.
        View view;
        // The description names both the field and the method, so an error for a missing
        // tv_wait_payment points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_wait_payment, "field 'tv_wait_payment' and method 'onViewClicked'");
        target.tv_wait_payment = Utils.castView(view, R.id.tv_wait_payment, "field 'tv_wait_payment'", TextView.class);
        view2131297195 = view;
        // The debouncing listener drops a click that arrives too soon after another accepted
        // click. It then forwards p0, so the shared handler can tell which view was tapped by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method, so adding a clickable
                // view here also needs a matching id case in MeFrgment.onViewClicked.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_buy_wait, "field 'tv_group_buy_wait' and method 'onViewClicked'");
        target.tv_group_buy_wait = Utils.castView(view, R.id.tv_group_buy_wait, "field 'tv_group_buy_wait'", TextView.class);
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comp_payment, "field 'tv_comp_payment' and method 'onViewClicked'");
        target.tv_comp_payment = Utils.castView(view, R.id.tv_comp_payment, "field 'tv_comp_payment'", TextView.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_buy_fail, "field 'tv_group_buy_fail' and method 'onViewClicked'");
        target.tv_group_buy_fail = Utils.castView(view, R.id.tv_group_buy_fail, "field 'tv_group_buy_fail'", TextView.class);
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id add_baby and the field name tvAddBaby differ. The lookup uses the id; the
        // name only appears in error text.
        view = Utils.findRequiredView(source, R.id.add_baby, "field 'tvAddBaby' and method 'onViewClicked'");
        target.tvAddBaby = Utils.castView(view, R.id.add_baby, "field 'tvAddBaby'", TextView.class);
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view2131297205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_pic, "field 'ivUserPic' and method 'onViewClicked'");
        target.ivUserPic = Utils.castView(view, R.id.user_pic, "field 'ivUserPic'", ImageView.class);
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This display-only view takes no listener, so it has no view-prefixed field and unbind
        // only nulls it in the fragment.
        target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_btn, "field 'tvVipBtn' and method 'onViewClicked'");
        target.tvVipBtn = Utils.castView(view, R.id.tv_vip_btn, "field 'tvVipBtn'", TextView.class);
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSexIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_members_icon, "field 'ivSexIcon'", ImageView.class);
        target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
        // A view with this id that is not a ConvenientBanner fails the typed cast check here.
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", ConvenientBanner.class);
        // From here on the views are click targets only. No fragment field is written, so the
        // saved field is the only reference this class keeps.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_su_list, "method 'onViewClicked'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_list, "method 'onViewClicked'");
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_su_list_down, "method 'onViewClicked'");
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_cooperation, "method 'onViewClicked'");
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_feedback, "method 'onViewClicked'");
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_service, "method 'onViewClicked'");
        view2131297202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_copyright, "method 'onViewClicked'");
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the twelve fragment fields and the seventeen listeners, so neither the fragment nor
     * the listeners keep views alive after the views go away.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeFrgment target = this.target;
        // A second call finds target already null and throws, rather than dereferencing the nulled
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state reads as unbound even if a later step throws.
        this.target = null;

        target.tv_wait_payment = null;
        target.tv_group_buy_wait = null;
        target.tv_comp_payment = null;
        target.tv_group_buy_fail = null;
        target.tvAddBaby = null;
        target.tvUserName = null;
        target.ivUserPic = null;
        target.tvVipState = null;
        target.tvVipBtn = null;
        target.ivSexIcon = null;
        target.ivVipFlag = null;
        target.adBanner = null;

        // Setting the listener to null breaks the link from the view back to the fragment through
        // the anonymous listener, before this class drops its own reference.
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131297205.setOnClickListener(null);
        view2131297205 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297202.setOnClickListener(null);
        view2131297202 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
    }
}
