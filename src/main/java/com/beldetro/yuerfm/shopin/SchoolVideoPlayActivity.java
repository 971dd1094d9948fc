/*
 * Plays the video lessons of one album, named by the "album_id" extra, and sells access to it. On
 * start it asks the presenter for the album info and the lesson list. The replies arrive through
 * the contract callbacks, which fill a two-page pager, set the favourite and price views, and load
 * the first lesson paused. The shared VideoListManager singleton holds the list, the current
 * position, the play and player states and the bought flag, and every play path goes through
 * playVideo. A purchase runs presenter goBuy, preBuySuccess then opens the payment screen, and pay
 * results come back through the PayListenerUtils listener; an unbought album also shows a sliding
 * group-buying banner driven by a static countdown.
 */
package com.beldetro.yuerfm.shopin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lx.EventBusManager;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.lxlibrary.event.VideoInfoEvent;
import com.lx.lxlibrary.videoplayer.listener.OnVideoViewStateChangeListener;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.lx.msusic.entiy.SchoolPlayRecord;
import com.lx.msusic.entiy.VideoDownRecord;
import com.lx.music.DownManager;
import com.lx.music.LogUtil;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.pay.PayListenerUtils;
import com.beldetro.yuerfm.pay.PayResultListener;
import com.beldetro.yuerfm.pay.PayUtils;
import com.beldetro.yuerfm.share.CustomShareListener;
import com.beldetro.yuerfm.share.Share;
import com.beldetro.yuerfm.share.ShareUtils;
import com.beldetro.yuerfm.shopin.adapter.AlbumLabelTipsAdapter;
import com.beldetro.yuerfm.shopin.bean.AlbumPayBean;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.shopin.dageger.DaggerSchoolVideoPlayComponent;
import com.beldetro.yuerfm.shopin.fragment.SchoolVideoListFragment;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolVideoPlayPresenter;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.utils.DateFormatUtils;
import com.beldetro.yuerfm.video.VideoNextListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view, as listener for the player's state changes and the controller's
 * next-video request, as share-board handler and as pay-result listener; initData registers the
 * player, controller and pay listeners, and onDestroy removes them.
 */
public class SchoolVideoPlayActivity extends BaseActivity<SchoolVideoPlayPresenter, SchoolVideoPlayContract.View> implements SchoolVideoPlayContract.View, OnVideoViewStateChangeListener, VideoNextListener, ShareBoardlistener, PayResultListener {

    @BindView(R.id.cl_bottom)
    ConstraintLayout mClBottom;
    @BindView(R.id.cl_group_buying)
    ConstraintLayout mClGroupBuying;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;

    @BindView(R.id.school_tabs)
    TabLayout schoolTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.rv_label_tips)
    RecyclerView rvLabelTips;

    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    /**
     * Created in initData rather than bound, since it needs the bound mVideoView; the play-state
     * callbacks below reach into its views directly.
     */
    SchoolVideoController mVideoController;

    @BindView(R.id.iv_group_head)
    ImageView iv_group_head;

    @BindView(R.id.tv_try_play)
    TextView tvTryPlay;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_sub_bottom)
    TextView tvSubBottom;

    /**
     * Both pages are SchoolVideoListFragment instances: this one receives the lesson list and
     * highlight messages, while mDetailsFragment receives only description text.
     */
    private SchoolVideoListFragment mSchoolVideoListFragment;
    private SchoolVideoListFragment mDetailsFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String albumId;
    /**
     * Set false on STATE_PLAYING and true on STATE_PAUSED in onPlayStateChanged; isForPause is the
     * copy taken in onPause that onResume checks.
     */
    private boolean isPause;
    private boolean isForPause;
    private String albumName;

    private UMShareListener mShareListener;
    private Share share;
    /**
     * Kept so loadAvatar can reach the app-wide image loader.
     */
    private AppComponent mappComponent;

    /**
     * These price strings stay "0.00" until loadAlbumInfo replaces them with the server values, so
     * a buy tapped before that reply sends "0.00".
     */
    private String album_price = "0.00";
    private String album_group_price = "0.00";
    private String album_vip_price = "0.00";


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mappComponent = appComponent;
        // Injection fills mPresenter, which initData uses at once, so this must run before
        // initData.
        DaggerSchoolVideoPlayComponent.builder()
                .activity(this)
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private boolean isVipUser = false;

    /**
     * Filled by loadAlbumInfo and preBuySuccess and handed to PayUtils before the payment screen
     * opens.
     */
    private TagAlbumBean orderTagAlbumBean = new TagAlbumBean();
    private AlbumPayBean orderAlbumPayBean = new AlbumPayBean();

    /**
     * Holds the requested favourite state: onClickView flips it before the request, and
     * subResponse flips it back when the server reports failure.
     */
    private boolean isSubscription;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // May be null when the extra is missing; then no album or list request is made and the
        // page keeps its empty views.
        albumId = getIntent().getStringExtra("album_id");

        VideoListManager.getInstance().setAlbumId(albumId);
        // Reset to not bought until loadAlbumInfo decides from the price and the user's purchase
        // list, so a flag left by an earlier album does not carry over.
        VideoListManager.getInstance().setBuyAlbum(false);

        PayListenerUtils.getInstance().addListener(this);

        if (albumId != null) {
            mPresenter.getAlbumInfo(albumId);
            mPresenter.getAlbumList(albumId, 1, 0);
        }

        // The controller is attached and the listener added here; playVideo and the state
        // callbacks use mVideoController directly.
        mVideoController = new SchoolVideoController(this, mVideoView);
        mVideoController.setOnVideoNextListener(this);
        mVideoView.addOnVideoViewStateChangeListener(this);
        mVideoView.setVideoController(mVideoController);

        initPager();

        mShareListener = new CustomShareListener(this);

        // Hidden until loadAlbumInfo finds the album unbought and slides it in.
        mClGroupBuying.setVisibility(View.GONE);
    }

    private void initPager() {
        titles.add("详情");
        titles.add("视频课");

        // setupWithViewPager below rebuilds the tabs from the adapter's getPageTitle, which reads
        // this same titles list, so both routes give the same labels.
        for (int i = 0; i < titles.size(); i++) {
            schoolTabLayout.addTab(schoolTabLayout.newTab());
            schoolTabLayout.getTabAt(i).setText(titles.get(i));
        }

        mDetailsFragment = pagerFragment(0);
        mSchoolVideoListFragment = pagerFragment(1);

        fragments.add(mDetailsFragment);
        fragments.add(mSchoolVideoListFragment);

        // With a limit of 2 and only two pages, both fragments stay alive, so setData and
        // notifyAdapter calls made while the other page is shown still reach a live fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Passing true makes the tabs refresh when the adapter's data changes.
        schoolTabLayout.setupWithViewPager(viewPager, true);
        // Opens on the second page, the lesson list, instead of the first.
        schoolTabLayout.getTabAt(1).select();
    }

    /**
     * After a recreation the pager shows the fragments restored under its tags, not new ones, so
     * the restored one at position is taken when there is one.
     */
    private SchoolVideoListFragment pagerFragment(int position) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return restored instanceof SchoolVideoListFragment ? (SchoolVideoListFragment) restored : new SchoolVideoListFragment();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_school_video_play;
    }

    @Override
    protected void onPause() {
        // isPause tells whether playback was paused before leaving; it is copied ahead of the
        // forced pause() so that onResume restarts playback only if the user had not paused it.
        // Example: video playing and screen turned off gives isForPause false, so playback resumes
        // on return; a video the user paused gives true and stays paused.
        isForPause = isPause;
        mVideoView.pause();
        // The keep-screen-on flag is held only while the screen is in the foreground; onResume
        // sets it again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!isForPause) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown chain, since CountDownThread and the handler stop scheduling once
        // terminateCount is true. terminateCount and time are static and shared by every instance
        // of this screen, and a new instance's startAnimator resets them.
        terminateCount = true;
        countDownHandler = null;

        if (mVideoController != null) {
            mVideoController.setOnVideoNextListener(null);
        }
        // Listeners are detached before release(), so any state change fired during the release
        // does not reach this screen.
        mVideoView.removeOnVideoViewStateChangeListener(this);
        mVideoView.release();
        PayListenerUtils.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The VideoView gets the first chance to handle back; the screen closes only when it
        // returns false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_group_price, R.id.ll_unit_price, R.id.tv_sub, R.id.tv_sub_bottom, R.id.tv_go_group_btn, R.id.tv_try_play, R.id.iv_share})
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_share:
                if (share != null) {
                    share.getShareAction().open();
                }
                break;
            // No break here, so tapping the group price behaves exactly like the group-buy button
            // below.
            case R.id.ll_group_price:
                //拼单点击
            case R.id.tv_go_group_btn:
                // When not logged in, login is opened and the method returns, so no dialog or
                // order starts; the same gate guards the unit-price and favourite cases.
                if (!LoginManager.getInstance().isLogin(getActivity())) {
                    LoginManager.getInstance().login(getActivity());
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Reuses the dialog_wx_unbind layout: the title and both buttons get new text, and
                // the message is hidden by empty text at size zero.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wx_unbind, null, false);
                builder.setView(dialogView);
                TextView dialogTitle = dialogView.findViewById(R.id.tv_title_uwx);
                TextView dialogMessage = dialogView.findViewById(R.id.tv_msg_uwx);
                TextView dialogGoPayTv = dialogView.findViewById(R.id.tv_confirm);
                TextView cancelGoPayTv = dialogView.findViewById(R.id.tv_cancel);
                dialogTitle.setText("拼单成功");
                dialogTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialogTitle.setTextSize(22);
                dialogTitle.setTextColor(getResources().getColor(R.color.color_333333));
                dialogMessage.setText("");
                dialogMessage.setTextSize(0);
                dialogGoPayTv.setText("去支付");
                cancelGoPayTv.setText("取消支付");

                AlertDialog mAlertDialog = builder.create();
                cancelGoPayTv.setOnClickListener((v) -> {
                    mAlertDialog.dismiss();
                });

                dialogGoPayTv.setOnClickListener((v) -> {
                    // Order type 2 with the group price; on success the presenter's reply arrives
                    // in preBuySuccess.
                    mPresenter.goBuy(albumId, 2, album_group_price);
                    mAlertDialog.dismiss();
                });
                mAlertDialog.show();
                break;
            case R.id.ll_unit_price:
                //原价
                if (!LoginManager.getInstance().isLogin(getActivity())) {
                    LoginManager.getInstance().login(getActivity());
                    return;
                }
                if (isVipUser) {
                    mPresenter.goBuy(albumId, 1, album_price);
                } else {
                    mPresenter.goBuy(albumId, 1, album_price);
                }
                break;
            case R.id.tv_try_play:
                // The current video is released first so that playVideo(0) starts the first lesson
                // afresh.
                mVideoView.release();
                playVideo(0);
                break;
            case R.id.tv_sub:
            case R.id.tv_sub_bottom:

                if (!LoginManager.getInstance().isLogin(getActivity())) {
                    LoginManager.getInstance().login(getActivity());
                    return;
                }

                // Flipped before the request, so the request carries the new wanted state: "1" to
                // add, "0" to remove; subResponse reads this flag to know which result it got.
                isSubscription = !isSubscription;
                mPresenter.subscribeVideoAlbum(albumId, isSubscription ? "1" : "0");
                //收藏
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A locked player swallows back; onKeyDown runs before onBackPressed, so neither
            // leaving fullscreen nor closing happens.
            if (mVideoView.getIsLock()) {
                return true;
            }
            if (mVideoView.isFullScreen()) {
                // In fullscreen, back leaves fullscreen and is consumed instead of closing the
                // screen.
                mVideoController.toggleFullScreen(getActivity());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Event-bus handler: the event's position either toggles the current video or switches to
     * another.
     */
    @Subscriber
    public void Massage(VideoInfoEvent videoInfoEvent) {

        if (videoInfoEvent != null) {

            int currentPosition = videoInfoEvent.getCurrentPosition();
            // Same position as the current one: toggles pause and resume using the last play
            // status stored by onPlayStateChanged; any other status, such as preparing, changes
            // nothing.
            if (VideoListManager.getInstance().getCurrentPos() == currentPosition) {
                if (VideoListManager.getInstance().getPlayStatus() == VideoView.STATE_PLAYING) {
                    //正在播放中
                    mVideoView.pause();
                } else if (VideoListManager.getInstance().getPlayStatus() == VideoView.STATE_PAUSED) {
                    //暂停状态
                    mVideoView.resume();
                }
            } else {
                // A different position releases the current video first; an out-of-range position
                // is then ignored by playVideo, leaving the player released.
                mVideoView.release();
                playVideo(currentPosition);
            }
        }
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onLoadMoreFinish() {

    }

    @Override
    public void loadVideoList(List<VideoHomeBean> videoList, int totalCount) {
        // Empty album: the player is released and the empty message goes into both the title and
        // the details page.
        if (totalCount == 0) {
            mVideoView.release();

            tvVideoName.setText("本专辑暂无课程内容");
            mDetailsFragment.setData("本专辑暂无课程内容");
        } else {
            // Stored before playVideo, which reads the list from VideoListManager rather than from
            // the argument; videoList must hold at least one entry whenever totalCount is
            // non-zero, because get(0) is read.
            VideoListManager.getInstance().setVideoList(videoList);
            mSchoolVideoListFragment.setData(videoList);
            mDetailsFragment.setData(videoList.get(0).getVideo_description());
            // Loads the first lesson and pauses it at once, so the screen opens ready but not
            // playing.
            playVideo(0);
            mVideoView.pause();
        }
    }

    @Override
    public void subResponse(boolean result) {
        Drawable leftDrawable;
        // isSubscription already holds the state that was requested, so this branch handles an add
        // and the else branch a removal.
        if (isSubscription) {
            //收藏
            if (result) {
                leftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_favorite);
                Objects.requireNonNull(leftDrawable).setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvSub.setCompoundDrawables(null, leftDrawable, null, null);

                Drawable bLeftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_favorite_bottom);
                Objects.requireNonNull(bLeftDrawable).setBounds(0, 0, bLeftDrawable.getMinimumWidth(), bLeftDrawable.getMinimumHeight());
                tvSubBottom.setCompoundDrawables(null, bLeftDrawable, null, null);

                tvSub.setText("已收藏");
                tvSubBottom.setText("已收藏");
            } else {
                // Failure undoes the flip from onClickView so the flag matches the unchanged
                // icons. Example: not favourite, tap sets the flag true and sends "1"; a failed
                // reply sets it back to false.
                isSubscription = false;
            }
        } else {
            //取消收藏
            if (result) {
                leftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_unfavorite);
                Objects.requireNonNull(leftDrawable).setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvSub.setCompoundDrawables(null, leftDrawable, null, null);

                Drawable bLeftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_unfavorite_bottom);
                Objects.requireNonNull(bLeftDrawable).setBounds(0, 0, bLeftDrawable.getMinimumWidth(), bLeftDrawable.getMinimumHeight());
                tvSubBottom.setCompoundDrawables(null, bLeftDrawable, null, null);

                tvSub.setText("收藏");
                tvSubBottom.setText("收藏");
            } else {
                isSubscription = true;
            }
        }
    }

    @Override
    public void loadAlbumInfo(AudioAumdBean.AlbumBean album_bean) {
        Drawable leftDrawable;
        albumName = album_bean.getAlbum_name();
        // A server value of 1 means favourite; any other value is treated as not favourite and
        // sets the flag false.
        if (album_bean.getAlbum_is_subscription() == 1) {
            //已经收藏
            leftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_favorite);
            Objects.requireNonNull(leftDrawable).setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvSub.setCompoundDrawables(null, leftDrawable, null, null);

            Drawable bLeftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_favorite_bottom);
            Objects.requireNonNull(bLeftDrawable).setBounds(0, 0, bLeftDrawable.getMinimumWidth(), bLeftDrawable.getMinimumHeight());
            tvSubBottom.setCompoundDrawables(null, bLeftDrawable, null, null);

            tvSub.setText("已收藏");
            tvSubBottom.setText("已收藏");

            isSubscription = true;
        } else {
            //没有收藏
            leftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_unfavorite);
            Objects.requireNonNull(leftDrawable).setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvSub.setCompoundDrawables(null, leftDrawable, null, null);

            Drawable bLeftDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_school_unfavorite_bottom);
            Objects.requireNonNull(bLeftDrawable).setBounds(0, 0, bLeftDrawable.getMinimumWidth(), bLeftDrawable.getMinimumHeight());
            tvSubBottom.setCompoundDrawables(null, bLeftDrawable, null, null);

            tvSub.setText("收藏");
            tvSubBottom.setText("收藏");

            isSubscription = false;
        }

        // The label row is set up only when labels exist; with none it keeps whatever adapter it
        // had.
        if (album_bean.getLabels() != null && album_bean.getLabels().size() > 0) {
            AlbumLabelTipsAdapter albumLabelTipsAdapter = new AlbumLabelTipsAdapter(album_bean.getLabels());
            rvLabelTips.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rvLabelTips.setAdapter(albumLabelTipsAdapter);
        }

        //分享信息

        share = new Share.ShareBuilder(SchoolVideoPlayActivity.this)
                //分享链接
                .setShareUrl(ShareUtils.getAlbumShareUrl(getActivity(), album_bean.getAlbum_id()))
                //分享标题
                .setShareTitle(album_bean.getAlbum_name())
                //分享副标题
                .setShareContent(album_bean.getAlbum_description())
                //分享封面
                .setShareImg(album_bean.getAlbum_cover_origin_url())
                //分享监听
                .setShareListener(mShareListener)
                //分享平台展示
                .setShareAction(null)
                .build();


        //原价
        album_price = album_bean.getAlbum_price();
        //拼单价
        album_group_price = album_bean.getAlbum_group_price();
        //vip价
        album_vip_price = album_bean.getAlbum_vip_price();
        //是否是vip用户
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfoBean();
        // An is_vip value of 1 marks a VIP; null user info counts as not VIP.
        isVipUser = userInfo != null && userInfo.getIs_vip() == 1;

        // The free test is an exact string match: "0.00" is free, while "0" or "0.0" count as paid
        // unless the purchase list below marks the album bought.
        if ("0.00".equals(album_price)) {
            //免费的视频专辑
            VideoListManager.getInstance().setBuyAlbum(true);
        } else {
            VideoListManager.getInstance().setBuyAlbum(false);
        }

        if (userInfo != null) {
            // An albumId in the user's purchase list marks the album bought even when it has a
            // price; a paid album with no matching entry stays unbought.
            if ((userInfo.getBuy_album_id_list() != null) && (userInfo.getBuy_album_id_list().size() > 0) && (userInfo.getBuy_album_id_list().contains(albumId))) {
                VideoListManager.getInstance().setBuyAlbum(true);
            }
        }

        if (isVipUser) {
            tvUnitPrice.setText(String.format("￥%s", album_price));
        } else {
            tvUnitPrice.setText(String.format("￥%s", album_price));
        }

        tvGroupPrice.setText(String.format("￥%s", album_group_price));

        // Order details kept for the payment screen opened by preBuySuccess.
        orderTagAlbumBean.setAlbum_id(album_bean.getAlbum_id());
        orderTagAlbumBean.setAlbum_name(album_bean.getAlbum_name());
        orderTagAlbumBean.setAlbum_cover_origin_url(album_bean.getAlbum_cover_origin_url());
        orderTagAlbumBean.setAlbum_price(album_bean.getAlbum_price());

        // Unbought: the group-buying banner slides in and its countdown starts. Bought or free:
        // both the bottom buy bar and the banner are hidden.
        if (!VideoListManager.getInstance().isBuyAlbum()) {
            startAnimator();
        } else {
            mClBottom.setVisibility(View.GONE);
            mClGroupBuying.setVisibility(View.GONE);
        }
    }

    @Override
    public void preBuySuccess(int appPayId, String price) {

        // The pay id is stored in PayListenerUtils and also copied into the order bean as a
        // string, so 1024 becomes "1024".
        PayListenerUtils.getInstance().setAppPayId(appPayId);

        orderAlbumPayBean.setApp_pay_id(appPayId + "");
        // The same price is used as both the paid and the planned amount.
        orderAlbumPayBean.setApp_pay_money(price);
        orderAlbumPayBean.setApp_pay_plan_money(price);

        //跳转
        PayUtils.getInstance(getActivity()).setAlbumPayBean(orderAlbumPayBean);
        // Both beans are handed to the PayUtils singleton before PaymentPopActivity starts, so
        // that screen can read them.
        PayUtils.getInstance(getActivity()).setTagAlbumBean(orderTagAlbumBean);
        startActivity(new Intent(getActivity(), PaymentPopActivity.class));
    }

    @Override
    public void prePaySuccess(int payChannel, String orderInfo, int appPayId) {
        PayListenerUtils.getInstance().setAppPayId(appPayId);
        // Passes the channel and the order string from the presenter to PayUtils, which starts the
        // payment.
        PayUtils.getInstance(getActivity()).pay(payChannel, orderInfo);
    }

    @Override
    public void paySuccess() {
        // Posts the integer 3001 on the app event bus, then hides the bottom buy bar and slides
        // the banner out.
        EventBusManager.getInstance().post(3001);
        mClBottom.setVisibility(View.GONE);
        stopAnimator();
    }

    @Override
    public void loadAvatar(String url) {
        // Loads the avatar URL as a circle into the group head image; placeholder, fallback and
        // error all use the same icon.
        mappComponent.imageLoader().loadImage(getActivity(),
                ImageConfigImpl
                        .builder()
                        .isCircle(true)
                        .imageView(iv_group_head)
                        .url(url)
                        .placeholder(R.mipmap.home_top_icon)
                        .fallback(R.mipmap.home_top_icon)
                        .errorPic(R.mipmap.home_top_icon)
                        .build());
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Stored in VideoListManager before the views are changed, so the shared state matches the
        // player mode.
        VideoListManager.getInstance().setPlayerStatus(playerState);

        switch (playerState) {

            case VideoView.PLAYER_NORMAL:
                //小屏
                mVideoController.mIvLock.setVisibility(View.GONE);
                mVideoController.mLlTitleContainer.setVisibility(View.GONE);
                mVideoController.mTvFull.setText("全屏");
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                //全屏播放
                if (mVideoController.isShowing()) {
                    mVideoController.mIvLock.setVisibility(View.VISIBLE);
                    mVideoController.mLlTitleContainer.setVisibility(View.VISIBLE);
                } else {
                    mVideoController.mIvLock.setVisibility(View.GONE);
                    mVideoController.mLlTitleContainer.setVisibility(View.GONE);
                }
                mVideoController.mTvFull.setText("小屏");
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Message message;
        // Stored before the switch, so the toggle in Massage always reads the latest status.
        VideoListManager.getInstance().setPlayStatus(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                mVideoController.mLlLoading.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PREPARING:
                mVideoController.mLlLoading.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                // A play report keyed by the current video's id is uploaded once the video is
                // prepared, when a current video exists.
                if (VideoListManager.getInstance().getCurrentVideo() != null) {
                    mPresenter.upLoadPlayReport(VideoListManager.getInstance().getCurrentVideo().getVideo_id());
                }
                break;
            case VideoView.STATE_PLAYING:
                //正在播放
                message = new Message();
                // Code 3 with the current position goes to the list fragment; the paused case
                // sends code 4 with -1 instead of a position.
                message.what = 3;
                message.arg1 = VideoListManager.getInstance().getCurrentPos();
                mSchoolVideoListFragment.notifyAdapter(message);
                // Unlike the PREPARED case, getCurrentVideo() is read here with no null check, so
                // a current video must be set whenever playback starts; playVideo sets it before
                // starting.
                mDetailsFragment.notifyAdapter(VideoListManager.getInstance().getCurrentVideo().getVideo_description());
                isPause = false;
                mVideoController.mLlLoading.setVisibility(View.GONE);
                mVideoController.startProgress();
                mVideoController.startFadeOut();
                mVideoController.mIvPlay.setImageResource(R.mipmap.icon_video_pause);
                // Every STATE_PLAYING writes the history record again.
                updatePlayRecord(VideoListManager.getInstance().getCurrentPos());
                break;
            case VideoView.STATE_PAUSED:
                //暂停播放
                message = new Message();
                message.what = 4;
                message.arg1 = -1;
                mSchoolVideoListFragment.notifyAdapter(message);
                isPause = true;
                mVideoController.mIvPlay.setImageResource(R.mipmap.icon_video_start);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                //播放结束
                if (!mVideoController.mIsSingleLooping) {
                    mVideoView.release();
                    playVideo(VideoListManager.getInstance().getNextVideoPos());
                }
                break;
        }
    }

    public void playVideo(int position) {

        // Bounds check: with 5 videos, positions 0 to 4 play, while 5 or -1 do nothing at all.
        if (VideoListManager.getInstance().getVideoList() != null && VideoListManager.getInstance().getVideoList().size() > position && position >= 0) {

            // The current video is set in VideoListManager first and then read back, so the shared
            // position and this method agree.
            VideoListManager.getInstance().setCurrentVideo(position);

            VideoHomeBean videoHomeBean = VideoListManager.getInstance().getCurrentVideo();

            String videoUrl = videoHomeBean.getVideo_origin_url();

            mVideoView.setUrl(videoUrl);

            // The download record is looked up by the video id, and only the first match is
            // checked.
            List<VideoDownRecord> recordList = LitePal.where("songId = ?", videoHomeBean.getVideo_id())
                    .find(VideoDownRecord.class);

            // start(false) is used only when that first record has the done status and a path; any
            // other case, including no record, uses start().
            if (recordList != null && recordList.size() > 0 && recordList.get(0) != null && recordList.get(0).getStatus() == DownManager.STATUS_DONE && recordList.get(0).getPath() != null) {
                mVideoView.start(false);
            } else {
                mVideoView.start();
            }


            tvVideoName.setText(videoHomeBean.getVideo_name());

            mVideoController.setTitle(videoHomeBean.getVideo_name());
            // The loading indicator is shown now; onPlayStateChanged hides it on STATE_PLAYING or
            // STATE_IDLE.
            mVideoController.mLlLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so a running countdown is shared by every instance of this screen; true halts the
     * tick chain.
     */
    private static boolean terminateCount;
    /**
     * Current countdown value in milliseconds, lowered by 100 on each tick.
     */
    private static long time;
    private static final String startTime = "2021-01-01 24:00:00", stopTime = "2021-01-01 00:00:00";
    /**
     * Starts as 1000 × 60 × 60 × 16 = 57,600,000 ms and is overwritten by startAnimator before
     * each countdown begins.
     */
    private static long finalTime = 1000 * 60 * 60 * 16;//停止时间戳
    @SuppressLint("HandlerLeak")
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Negative values are clamped to 0 before formatting.
            if (time < 0) {
                time = 0;
            }
            // Formats time as a Date with pattern HH:mm:ss,S, so milliseconds show after the
            // comma; SimpleDateFormat applies the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss,S", Locale.CHINA);
            String timeText = sdf.format(new Date(time));
            if (tvRemainTime != null) {
                tvRemainTime.setText(timeText);
            }
            // Each tick starts a new thread while time is still above finalTime and the count has
            // not been stopped; otherwise the banner slides out. Example: a gap of 1,000 ms gives
            // ten ticks of 100 ms.
            if (time > finalTime && !terminateCount) {
                new CountDownThread().start();
            } else {
                stopAnimator();
            }

        }
    };

    @Override
    public void onNextVideo() {
        // The controller's next request uses the same position as automatic advance; an
        // out-of-range position is ignored by playVideo.
        playVideo(VideoListManager.getInstance().getNextVideoPos());
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        try {
            // Two board entries are matched by their shown label: one copies the share title as
            // plain text, the other the share URL as a URI; any other entry shares the web page to
            // the chosen platform.
            if (snsPlatform.mShowWord.equals("复制文本")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", share.getShareTitle()));
                ArmsUtils.snackbarText("已复制");
            } else if (snsPlatform.mShowWord.equals("复制链接")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(share.getShareUrl())));
                ArmsUtils.snackbarText("已复制");
            } else
                //创建分享对象
                new ShareAction(this)
                        //分享的内容
                        .withMedia(share.createWeb())
                        //分享的平台
                        .setPlatform(share_media)
                        //分享监听
                        .setCallback(mShareListener)
                        //分享
                        .share();
        } catch (Exception e) {
            // Any exception is caught and printed here, including the one raised when share is
            // still null because loadAlbumInfo has not run.
            e.printStackTrace();
        }
    }


    @Override
    public void onPaySuccess(int appPayId) {
        // The pay id comes from the shared PayListenerUtils listener list, which initData joined.
        LogUtil.e("支付 onPaySuccess " + appPayId);
        // A success callback is not taken as final; the order status is queried with the pay id.
        mPresenter.queryStatus(1, appPayId);
    }


    @Override
    public void onPayError(int appPayId) {
        LogUtil.e("支付 onPayError " + appPayId);
        // Failure and cancel only show a snackbar; the buy views stay as they were.
        ArmsUtils.snackbarText("支付失败");
    }

    @Override
    public void onPayCancel(int appPayId) {
        LogUtil.e("支付 onPayCancel" + appPayId);
        ArmsUtils.snackbarText("支付取消");
    }

    public void updatePlayRecord(int pos) {
        // Same bounds rule as playVideo; an out-of-range position writes nothing.
        if (VideoListManager.getInstance().getVideoList() != null && VideoListManager.getInstance().getVideoList().size() > pos && pos >= 0) {
            VideoHomeBean videoHomeBean = VideoListManager.getInstance().getVideoList().get(pos);

            // Works as an upsert keyed by the video id in songId: the first match is updated in
            // place by its row id, otherwise a new row is saved.
            List<SchoolPlayRecord> recordList = LitePal.where("songId = ?", videoHomeBean.getVideo_id())
                    .find(SchoolPlayRecord.class);
            if (recordList != null && recordList.size() > 0) {
                SchoolPlayRecord schoolPlayRecord = recordList.get(0);
                int days = ArmsUtils.getToday();

                schoolPlayRecord.setSongId(videoHomeBean.getVideo_id());
                schoolPlayRecord.setData(days);
                schoolPlayRecord.setPic(videoHomeBean.getVideo_cover_origin_url());
                schoolPlayRecord.setName(videoHomeBean.getVideo_name());
                schoolPlayRecord.setTime(videoHomeBean.getVideo_duration());
                schoolPlayRecord.setUrl(videoHomeBean.getVideo_origin_url());
                schoolPlayRecord.setVideoCount(videoHomeBean.getVideo_play_count());
                schoolPlayRecord.setVideoId(videoHomeBean.getVideo_id());
                // Album name and id come from the video's own album when present, otherwise from
                // this screen's albumId and the albumName set in loadAlbumInfo, which is still
                // null if that reply has not arrived.
                if (videoHomeBean.getAlbum() != null) {
                    schoolPlayRecord.setDuration(videoHomeBean.getAlbum().getAlbum_name());
                    schoolPlayRecord.setAlbumId(videoHomeBean.getAlbum().getAlbum_id());
                } else {
                    schoolPlayRecord.setAlbumId(albumId);
                    schoolPlayRecord.setDuration(albumName);
                }
                schoolPlayRecord.update(schoolPlayRecord.getId());
            } else {
                SchoolPlayRecord schoolPlayRecord = new SchoolPlayRecord();
                int days = ArmsUtils.getToday();

                schoolPlayRecord.setSongId(videoHomeBean.getVideo_id());
                schoolPlayRecord.setData(days);
                schoolPlayRecord.setPic(videoHomeBean.getVideo_cover_origin_url());
                schoolPlayRecord.setName(videoHomeBean.getVideo_name());
                schoolPlayRecord.setTime(videoHomeBean.getVideo_duration());
                schoolPlayRecord.setUrl(videoHomeBean.getVideo_origin_url());
                schoolPlayRecord.setVideoCount(videoHomeBean.getVideo_play_count());
                schoolPlayRecord.setVideoId(videoHomeBean.getVideo_id());
                if (videoHomeBean.getAlbum() != null) {
                    schoolPlayRecord.setDuration(videoHomeBean.getAlbum().getAlbum_name());
                    schoolPlayRecord.setAlbumId(videoHomeBean.getAlbum().getAlbum_id());
                } else {
                    schoolPlayRecord.setAlbumId(albumId);
                    schoolPlayRecord.setDuration(albumName);
                }
                schoolPlayRecord.save();
            }
        }
    }


    /**
     * Each thread is one tick: it checks, sleeps 100 ms, lowers time by 100 and posts to
     * countDownHandler, which starts the next thread. Because the check comes before the sleep, a
     * stop during the sleep still sends one last message.
     */
    class CountDownThread extends Thread {
        @Override
        public void run() {
            try {
                if (time > finalTime && !terminateCount) {
                    time -= 100;
                    Thread.sleep(100);
                    Message msg = new Message();
                    msg.obj = time;
                    countDownHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Slides the banner in from one parent width to the left over 800 ms, resets the static
     * countdown from the two fixed strings parsed by DateFormatUtils, starts the first tick and
     * asks the presenter for a random avatar, which arrives in loadAvatar.
     */
    public void startAnimator() {
        TranslateAnimation tranAni = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        tranAni.setDuration(800);
        mClGroupBuying.startAnimation(tranAni);
        mClGroupBuying.setVisibility(View.VISIBLE);

        time = DateFormatUtils.str2Long(startTime);
        finalTime = DateFormatUtils.str2Long(stopTime);
        LogUtil.e("zzc", "start time " + time);
        LogUtil.e("zzc", "stop time " + finalTime);
        terminateCount = false;
        new CountDownThread().start();

        mPresenter.getRandomAvatar();
    }

    public void stopAnimator() {
        // Runs only while the banner is visible, so repeated calls from later ticks or paySuccess
        // do nothing; it slides the banner out to the left over 800 ms.
        if (mClGroupBuying != null && mClGroupBuying.getVisibility() == View.VISIBLE) {
            TranslateAnimation tranAni = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, -1.0f,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0);
            tranAni.setDuration(800);
            mClGroupBuying.startAnimation(tranAni);
            mClGroupBuying.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
