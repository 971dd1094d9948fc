/*
 * Shows one album's details screen: a collapsing header with cover, owner and subscribe button,
 * and a three-tab pager of intro, track list and similar albums. initData reads the album id from
 * the intent, builds the pager, and asks the presenter for album data and the first page of
 * tracks. The presenter answers through the loading callbacks, which fill the header and hand data
 * to the three MusicListFragment pages. VIP state lives partly in static fields that other code
 * can read and write, and it decides whether the open-VIP banner shows and whether the pager is
 * padded above it. Event-bus subscribers refresh the album on event 3002 and reload tracks on
 * download events, and an ad slot is filled by one of two ad paths chosen by a preference and a
 * switch constant.
 */
package com.beldetro.yuerfm.audio_details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lx.EventBusManager;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.msusic.download.event.DownloadEvent;
import com.lx.music.LogUtil;
import com.lx.music.MusicPlayerManager;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DisplayUtil;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_details.dageger.DaggerAudioDetailsConmponent;
import com.beldetro.yuerfm.audio_details.fragment.MusicListFragment;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.audio_details.mvp.presenter.AudioDetailsPersenter;
import com.beldetro.yuerfm.constant.AppConstants;
import com.beldetro.yuerfm.constant.AppFun;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.share.CustomShareListener;
import com.beldetro.yuerfm.share.Share;
import com.beldetro.yuerfm.share.ShareUtils;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.utils.TTNativeAdManager;
import com.beldetro.yuerfm.web.WebViewVipCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 音频相关的界面
 */

public class AyduiDetailsActivity extends BaseActivity<AudioDetailsPersenter, AudioDetailsContract.View> implements AudioDetailsContract.View, ShareBoardlistener {

    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shard)
    ImageView ivShard;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_shard)
    TextView tvShard;
    @BindView(R.id.tv_adio_title)
    TextView tvAdioTitle;
    @BindView(R.id.adio_tabs)
    TabLayout adioTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Slot for the native ad path; showNativeAd looks it up again by id if it is null when an ad
     * arrives.
     */
    @BindView(R.id.adContent)
    ATNativeAdView adView;
    /**
     * Divider that is shown and hidden together with express_container on the express ad path.
     */
    @BindView(R.id.vad_line)
    View viewAdLine;
    /**
     * Open-VIP banner; whenever it is shown, the pager gets 50 px of bottom padding so the banner
     * does not cover the last rows.
     */
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    /**
     * Album VIP flag kept in a static so every instance sees the last value any of them wrote:
     * need_vip and initPager read it at creation, loadingAlbum overwrites it, and onDestroy resets
     * it to 0.
     */
    public static int is_neet_vip = 0;
    /**
     * This screen's own VIP flag: the shared one as its opener set it, then its album's.
     */
    private int need_vip = is_neet_vip;
    /**
     * Container for the express ad path; it receives the rendered ad view and is hidden on error
     * or cancel.
     */
    @BindView(R.id.express_container)
    RelativeLayout express_container;
    /**
     * Static VIP state of the current user, set in onEvent: 1 for a VIP, 0 otherwise. Together
     * with the album's VIP flag it decides whether the open-VIP banner shows.
     */
    public static int is_vip_user = 0;

    public ImageView getIvBack() {
        return ivBack;
    }

    /**
     * Tab titles, matched by index with fragments: 0 intro, 1 track list, 2 similar albums.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pager pages in tab order, filled once in initPager; the adapter returns them by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Intro page; loadingAlbum passes it the album description.
     */
    private MusicListFragment destFragment;
    /**
     * Track list page; it gets the album id as an argument and the VIP flag, and loadingMusicList
     * feeds it each page of tracks.
     */
    private MusicListFragment musicListFragment;
    /**
     * Similar-albums page, fed by loadingAlbumList.
     */
    private MusicListFragment similarityFragment;
    /**
     * Album id as returned by loadingAlbum; it stays null until the album has loaded, and onEvent
     * checks that before refreshing.
     */
    private String album_id;
    private String app_user_id;
    /**
     * Subscription state where 1 means subscribed; it sets the button label and decides whether a
     * click asks for subscribe or unsubscribe.
     */
    private int is_subscribe;
    private UMShareListener mShareListener;
    /**
     * Share data built in loadingShareData; it is null until then, which the share icon click
     * checks.
     */
    private Share share;
    /**
     * Tracks requested per page, used both for the first load and for reorder reloads.
     */
    private int page_size = 40;
    /**
     * Id taken from the intent extra album_id; every presenter request on this screen uses it.
     */
    public String audio_id;
    /**
     * Track order last taken from a download event; the first load uses 0.
     */
    public int orderType = 0;
    ATNative atNatives;
    AppComponent appComponent;
    private int is_false_user;//是否是马甲Id

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_audio_detail;
    }

    /**
     * Keeps the app component for image loading later, then injects the presenter and view into
     * this activity through the audio-details component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerAudioDetailsConmponent
                .builder()
                .activity(this)
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The order matters here. The pager must exist before the presenter is asked for data, because
     * the loading callbacks write straight into its fragments. The share listener must exist
     * before loadingShareData runs. With no album id in the intent, nothing is requested and the
     * pages stay empty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MusicPlayerManager.get().registerMediaPlayListener(this);
        audio_id = getIntent().getStringExtra("album_id");
        initPager();
        mShareListener = new CustomShareListener(this);
        if (audio_id != null) {
            mPresenter.initData(audio_id, page_size);
            mPresenter.getAudioList(audio_id, orderType, 1, page_size);
        }
        // Posts 3001 on the app event bus as the screen opens; checkUser posts the same value
        // after a subscription change.
        EventBusManager.getInstance().post(3001);
        // The header tint grows as the header collapses: scale is |offset| divided by the total
        // scroll range, and alpha is scale times the parsed colour's alpha of 255. For example, an
        // offset of -150 in a 300 range gives 0.5 and alpha 127; fully expanded gives 0 and fully
        // collapsed gives 255.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // 按折叠比例计算标题栏背景透明度
            float scale = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            LogUtil.e("scale", "scale:" + scale + "verticalOffset:" + verticalOffset);
            int alpha = (int) (scale * Color.alpha(Color.parseColor("#ff0eb2be")));
            if (toolbar != null) {
                toolbar.setBackgroundColor(Color.argb(alpha, 14, 178, 190));
            }

        });
        // The enable_show_ad preference, default false, gates the ads and the share icon. Switch
        // value 2 uses the express container, 0 shows no ad, and any other value uses the native
        // ad view. When the preference is off, no ad path runs and the share icon is hidden.
        if (SharedXmlUtil.getInstance(this).read("enable_show_ad", false)) {
            if (AppConstants.AppAdSwitchId == 2) {
                adView.setVisibility(View.GONE);
                loadTTSDKAd();
            } else if (AppConstants.AppAdSwitchId == 0) {
            } else {
                adView.setVisibility(View.VISIBLE);
                express_container.setVisibility(View.GONE);
                initNativeAd();
            }
            ivShard.setVisibility(View.VISIBLE);
        } else {
            ivShard.setVisibility(View.GONE);
        }
    }


    /**
     * Only event 3002 is handled. It reloads the album if one has already loaded, then recomputes
     * VIP state from the current user info. A VIP user gets the banner hidden and is_vip_user set
     * to 1. A non-VIP or missing user gets is_vip_user 0, and the banner with 50 px of pager
     * padding shows only when this album's need_vip is 1.
     */
    @Subscriber
    public void onEvent(int type) {
        if (type == 3002) {
            if (audio_id != null && album_id != null) {
                mPresenter.initData(audio_id, page_size);
            }
            UserInfoBean bean = UserInfoManager.getInstance().getUserInfoBean();
            if (bean != null) {
                if (bean.getIs_vip() == 1) {
                    //会员
                    if (tvOpenVip != null) {
                        tvOpenVip.setVisibility(View.GONE);
                        if (viewPager != null) {
                            viewPager.setPadding(0, 0, 0, 0);
                        }
                    }
                    is_vip_user = 1;
                } else {
                    tvOpenVip.setText("1元开通会员试听");
                    is_vip_user = 0;
                    if (need_vip == 1) {
                        if (tvOpenVip != null) {
                            tvOpenVip.setVisibility(View.VISIBLE);
                            if (viewPager != null) {
                                viewPager.setPadding(0, 0, 0, 50);
                            }
                        }
                    } else {
                        if (tvOpenVip != null) {
                            tvOpenVip.setVisibility(View.GONE);
                            if (viewPager != null) {
                                viewPager.setPadding(0, 0, 0, 0);
                            }
                        }
                    }
                }
            } else {
                tvOpenVip.setText("1元开通会员试听");
                is_vip_user = 0;
                if (need_vip == 1) {
                    if (tvOpenVip != null) {
                        tvOpenVip.setVisibility(View.VISIBLE);
                        if (viewPager != null) {
                            viewPager.setPadding(0, 0, 0, 50);
                        }
                    }
                } else {
                    if (tvOpenVip != null) {
                        tvOpenVip.setVisibility(View.GONE);
                        if (viewPager != null) {
                            viewPager.setPadding(0, 0, 0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts only to download events with status 1024 and a non-zero position. It remembers the
     * event's order type for later loads, then reloads tracks in that order, passing the position
     * where initData passes page 1.
     */
    @Subscriber
    public void Masege(DownloadEvent event) {
        if (null == event) {
            return;
        }
        if (event.getDownloadStatus() == 1024) {
            if (event.getPosition() != 0) {
                orderType = event.getOrderType();
                mPresenter.getAudioList(audio_id, event.getOrderType(), event.getPosition(), page_size);
            }
        }
    }

    /**
     * Hands a subscribe check for the given album to the presenter, passing the text view along.
     */
    public void cheackAlbum(int is_subscribe, String album_id, TextView text) {
        mPresenter.checkAlbum(is_subscribe, album_id, text);
    }

    /**
     * Builds the three pages in tab order, gives the track page its arguments and VIP flag, and
     * shows or hides the open-VIP banner from the static flags. Then it wires the tabs to the
     * pager. Titles and fragments must be added in the same order, because the adapter indexes
     * both by position.
     */
    private void initPager() {
        destFragment = pagerFragment(0);
        fragments.add(destFragment);
        musicListFragment = pagerFragment(1);
        Bundle b = new Bundle();
        b.putString("album_id", audio_id);
        musicListFragment.setArguments(b);
        musicListFragment.setIs_Vip(is_neet_vip);
        LogUtil.e("initPager", "is_neet_vip" + is_neet_vip);
        // The banner shows only for a VIP album and a non-VIP user, for example is_neet_vip 1 and
        // is_vip_user 0; any other pair hides it and removes the padding.
        if (tvOpenVip != null) {
            if (is_neet_vip == 1 && is_vip_user != 1) {
                tvOpenVip.setVisibility(View.VISIBLE);
                if (viewPager != null) {
                    viewPager.setPadding(0, 0, 0, 50);
                }
            } else {
                tvOpenVip.setVisibility(View.GONE);
                if (viewPager != null) {
                    viewPager.setPadding(0, 0, 0, 0);
                }
            }
        }

        fragments.add(musicListFragment);
        similarityFragment = pagerFragment(2);
        fragments.add(similarityFragment);
        titles.add("简介");
        titles.add("儿歌列表");
        titles.add("找相似");
        for (int i = 0; i < titles.size(); i++) {
            adioTabs.addTab(adioTabs.newTab());
            adioTabs.getTabAt(i).setText(titles.get(i));
        }

        // A limit of 3 with three pages keeps every page attached beside the visible one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        adioTabs.setupWithViewPager(viewPager, true);
        // Selected after binding, so the screen opens on the track list rather than the intro.
        adioTabs.getTabAt(1).select();
    }

    /**
     * After a recreation the pager shows the fragments restored under its tags, not new ones, so
     * the restored one at position is taken when there is one.
     */
    private MusicListFragment pagerFragment(int position) {
        // The tag is built from the pager's id, so viewPager must already be bound. For a pager
        // with id 7 at position 1 the tag is android:switcher:7:1; a missing fragment or one of
        // another type yields a new instance.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return restored instanceof MusicListFragment ? (MusicListFragment) restored : new MusicListFragment();
    }

    /**
     * Back closes the screen, and the share icon opens the share board once share data exists.
     * Subscribe and open-VIP both send a logged-out user to login and stop there.
     */
    @OnClick({R.id.iv_back, R.id.iv_shard, R.id.tv_open_vip, R.id.tv_shard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shard:
                //分享
                if (share != null) {
                    share.getShareAction().open();
                }
                break;
            case R.id.tv_shard:
                if (!LoginManager.getInstance().isLogin(this)) {
                    ArmsUtils.snackbarText("请先登录");
                    LoginManager.getInstance().login(this);
                    return;
                }
                // Requests the opposite of the current state: subscribed (1) asks for 0 and
                // anything else asks for 1. checkUser later stores the value it gets back.
                int type = is_subscribe == 1 ? 0 : 1;
                mPresenter.checkUser(type, audio_id);
                break;
            case R.id.tv_open_vip:
                if (!LoginManager.getInstance().isLogin(this)) {
                    LoginManager.getInstance().login(this);
                    return;
                }
                WebViewVipCenterActivity.startWebViewVipCenterActivity(this, AppFun.getOpenVipUrl(this), "VIP会员中心", true, false, true,"","");
                break;
            default:
                break;
        }
    }

    @Override
    public void loadingAdBeanList(List<AudioAdConfBean.AdSecondList> adSecondLists) {

    }

    /**
     * Album data from the presenter. First the album's VIP flag replaces both the static and the
     * instance flag and goes to the track page; then the header, subscription label, intro text
     * and cover are filled. It reads the album's user, so albumBean and its user must be non-null.
     */
    @Override
    public void loadingAlbum(AudioAumdBean.AlbumBean albumBean, int size) {
        //简介 描述 专辑名称
        need_vip = is_neet_vip = albumBean.getAlbum_need_vip();
        if (musicListFragment != null) {
            musicListFragment.setIs_Vip(is_neet_vip);
        }

        String album_name = albumBean.getAlbum_name();
        album_id = albumBean.getAlbum_id();
        app_user_id = albumBean.getUser().getApp_user_id();
        is_subscribe = albumBean.getAlbum_is_subscription();
        setSubscribeUI();
        tvAdioTitle.setText(album_name);
        destFragment.setData(albumBean.getAlbum_description());
        // Cover with corner radius 20, showing a placeholder until the image loads.
        appComponent.imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .imageRadius(20)
                        .imageView(ivCover)
                        .url(albumBean.getAlbum_cover_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .build());
    }

    @Override
    public void loadingMusicList(List<AudioAumdBean.ListBean> list, int page, int page_count) {
        // Each loaded page goes to the track page with its page number and total page count.
        musicListFragment.setData(list, page, page_count);
    }

    @Override
    public int setMusicLayout() {
        return R.id.fl_music_layout;
    }

    /**
     * Shows the owner's name and round avatar, makes the avatar visible only once the load is
     * started, and stores the owner's is_false_user flag.
     */
    @Override
    public void loadingUser(AudioAumdBean.UserBean userBean) {
        is_false_user = userBean.getIs_false_user();
        TextUtils.setText(tvUserName, userBean.getApp_user_nickname());
        appComponent.imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .imageView(ivHead)
                        .isCircle(true)
                        .url(userBean.getApp_user_avatar_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .build());
        ivHead.setVisibility(View.VISIBLE);
    }

    /**
     * Result of a subscribe toggle: stores the new state, relabels the button and posts 3001
     * again.
     */
    @Override
    public void checkUser(int type) {
        this.is_subscribe = type;
        setSubscribeUI();
        EventBusManager.getInstance().post(3001);
    }

    /**
     * Only 1 counts as subscribed; any other value shows the plain subscribe label.
     */
    private void setSubscribeUI() {
        if (is_subscribe == 1) {
            tvShard.setText("已订阅");
        } else {
            tvShard.setText("订阅");
        }
    }

    @Override
    public void loadingAlbumList(List<AudioAumdBean.AlbumBean> children) {
        similarityFragment.setData(children);
    }

    /**
     * Builds the share payload from the album: a link made from its id, plus its title,
     * description and cover.
     */
    @Override
    public void loadingShareData(AudioAumdBean data) {
        share = new Share.ShareBuilder(this)
                .setShareUrl(ShareUtils.getAlbumShareUrl(getBaseContext(), data.getAlbum().getAlbum_id()))
                .setShareTitle(data.getAlbum().getAlbum_name())
                .setShareContent(data.getAlbum().getAlbum_description())
                .setShareImg(data.getAlbum().getAlbum_cover_origin_url())
                .setShareListener(mShareListener)
                .setShareAction(null)
                .build();
    }

    @Override
    public void onSongPlayModelChanged(int playModel) {

    }

    @Override
    public void onSongChanged(Song playingSong, Song newSong) {
        LogUtil.e("zzc", "AyduiDetailsActivity" + newSong.getTitle());
    }

    /**
     * Share-board clicks are told apart by the entry's display word. One entry copies the share
     * title as plain text, another copies the share link as a URI, and any other entry shares the
     * web page to the chosen platform through the share listener. Any exception is printed, and
     * the click does nothing more.
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
        try {
            if (snsPlatform.mShowWord.equals("复制文本")) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", share.getShareTitle());
                cm.setPrimaryClip(mClipData);
                ArmsUtils.snackbarText("已复制");
            } else if (snsPlatform.mShowWord.equals("复制链接")) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(share.getShareUrl()));
                cm.setPrimaryClip(mClipData);
                ArmsUtils.snackbarText("已复制");
            } else {
                new ShareAction(this).withMedia(share.createWeb())
                        .setPlatform(platform)
                        .setCallback(mShareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Unregisters from the player before the base teardown, then resets the static VIP flag so the
     * next screen starts from 0 unless its opener sets the flag.
     */
    protected void onDestroy() {
        MusicPlayerManager.get().unregisterMediaPlayListener(this);
        super.onDestroy();
        AyduiDetailsActivity.is_neet_vip = 0;
    }


    /**
     * Creates the native ad loader with a listener that shows the ad as soon as it loads and only
     * logs failures, then requests the first ad.
     */
    public void initNativeAd() {

        ATNativeNetworkListener listener = new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                showNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.e(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        };

        atNatives = new ATNative(this, "YOUR_NATIVE_PLACEMENT_ID", listener);
        loadNativeAd();

    }

    public void loadNativeAd() {
        if (atNatives != null) {
            // Asks for an ad as wide as the screen less 10 dp on each side and 50 dp tall. Where
            // 10 dp is 30 px, a 1080 px screen gives 1080 - 60 = 1020 px.
            int margin = ArmsUtils.dip2px(this, 10);
            int adWidth = getResources().getDisplayMetrics().widthPixels - margin * 2;
            int adHeight = ArmsUtils.dip2px(this, 50);
            Map<String, Object> localParam = new HashMap<String, Object>();
            localParam.put("key_width", adWidth);
            localParam.put("key_height", adHeight);
            atNatives.setLocalExtra(localParam);
            atNatives.makeAdRequest();
        }

    }

    /**
     * Takes the loaded ad if there is one; with none ready, it requests another. For a ready ad it
     * attaches logging listeners and a close handler, renders the ad into adView and prepares
     * clicks on the renderer's click view.
     */
    public void showNativeAd() {


        if (atNatives == null) {
            return;
        }

        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd != null) {
            if (adView == null) {
                adView = findViewById(R.id.adContent);
            }

            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    LogUtil.e(TAG, "native ad onAdImpressed:\n" + entity.toString());

                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {

                    LogUtil.e(TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    LogUtil.e(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    LogUtil.e(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int process) {
                    LogUtil.e(TAG, "native ad onAdVideoProgress:" + process);
                }
            });

            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {

                    LogUtil.e(TAG, "native ad onAdCloseButtonClick");

                    // Removing the view from its parent is how the close button hides the ad; a
                    // view that is already detached is left alone.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });

            NativeDemoRender nativeRender = new NativeDemoRender(getApplicationContext());
            nativeAd.renderAdView(adView, nativeRender);
            nativeAd.prepare(adView, nativeRender.getClickView(), null);
        } else {
            loadNativeAd();
        }
    }

    /**
     * Shows the express container and divider, then loads an express ad 50 tall, sized to the
     * screen width less 20 dp. Errors and cancel hide the container and divider. A render success
     * replaces any old view with the new one. Dislike and selection empty the container but leave
     * it visible.
     */
    public void loadTTSDKAd() {


        express_container.setVisibility(View.VISIBLE);
        viewAdLine.setVisibility(View.VISIBLE);


        int widthPixels = getWindowManager().getDefaultDisplay().getWidth();
        int adWidthPixels = widthPixels - DisplayUtil.dp2px(this, 20);
        // The width is converted back to dp for the load call; where 20 dp is 60 px, a 1080 px
        // screen leaves 1020 px, or 340 dp.
        int width = DisplayUtil.px2dp(this, adWidthPixels);
        TTNativeAdManager.getTTNative().initTTSDKConfig(this);
        // The manager is shared, so it is configured with this activity and has its onDestroy run
        // before the new load starts.
        TTNativeAdManager.getTTNative().onDestroy();
        TTNativeAdManager.getTTNative().loadExpressAd("YOUR_EXPRESS_AD_CODE_ID", width, 50, this, new TTNativeAdManager.TTNativeListener() {
            @Override
            public void onError(int code, String message) {
                if (express_container != null) {
                    express_container.removeAllViews();
                    express_container.setVisibility(View.GONE);
                    viewAdLine.setVisibility(View.GONE);
                }

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (express_container != null) {
                    express_container.removeAllViews();
                    express_container.addView(view);
                }

            }

            @Override
            public void onDislikeItemClick(FilterWord filterWord) {
                if (express_container != null) {
                    express_container.removeAllViews();
                }
            }

            @Override
            public void onSelected(int position, String value) {
                if (express_container != null) {
                    express_container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
                if (express_container != null) {
                    express_container.setVisibility(View.GONE);
                    viewAdLine.setVisibility(View.GONE);
                }

            }
        });
    }

}
