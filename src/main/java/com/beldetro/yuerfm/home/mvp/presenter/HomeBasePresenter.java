/*
 * Fetches home-screen data through the model and shows it as a stack of section adapters in the
 * injected DelegateAdapter, one for each banner, icon grid, channel list, block title, grid or
 * feed. On the recommend tab (category id "0"), initData fires three requests whose callbacks each
 * set a flag and call loadData, which rebuilds the list once all three have answered. tuiJian then
 * feeds loadMoreData, which appends the paged feed below. Category tabs go through
 * switchCateTitleSingle or switchCateTitleDouble, which clear and rebuild the list. Success
 * callbacks that change the list first compare their category with the view's current one and drop
 * stale results.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.music.DownManager;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DisplayUtil;
import com.lx.utils.RxLifecycleUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.app.MyApp;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_details.api.bean.AudioBean;
import com.beldetro.yuerfm.classification.AudioAlbumListActivity;
import com.beldetro.yuerfm.classification.ClassFicationAtivity;
import com.beldetro.yuerfm.home.adapeter.HomeRecommendedAdapter;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.adapeter.HomeTopIconAdapter;
import com.beldetro.yuerfm.home.adapeter.hoder.NetViewHolder;
import com.beldetro.yuerfm.home.adapeter.hoder.NetworkImageHolderView;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomPicBntTitle;
import com.beldetro.yuerfm.home.bean.HomeAudioCateBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.bean.SutitleBean;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.sleep_wake.adapter.HomeSleepWakeAdapter;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelManager;
import com.beldetro.yuerfm.tv.bean.LineTitleBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.utils.ThemeColorUtils;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * Activity-scoped, so one presenter and its fields serve every tab switch and refresh within the
 * hosting activity. The feed fields and flags below carry over between calls.
 */
@ActivityScope
public class HomeBasePresenter extends BasePresenter<HomeBaseContract.Model, HomeBaseContract.View> {


    @Inject
    LoadingHandler<HomeTabSharBean> loadingHandler;
    @Inject
    HomeBabyAgePopWindow homeBabyAgePopWindow;
    /**
     * Top-level vlayout adapter that holds every section. The rebuild paths clear it and then call
     * addAdapter in display order, so the order of those calls is the order on screen. Each later
     * section is appended after the ones already there.
     */
    @Inject
    DelegateAdapter delegateAdapter;

    /**
     * Passed to every ErrorHandleSubscriber together with the view and the caller's type value.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only for its application context when sizing grid and feed cells from the screen width.
     */
    @Inject
    Application mApplication;

    /**
     * Placeholder row built by getNoDataAdapter. While it is non-null it is taken to be already in
     * delegateAdapter, so getNoDataAdapter adds nothing. loadCateTitleSingle,
     * switchCateTitleDouble and page 1 of loadMoreData reset it, so a new placeholder can be added
     * after they rebuild.
     */
    private VLDefaultAdapter noDataAdapter;

    /**
     * linearLayoutHelper, homeRecommend and homeRecommendedAdapter together form the
     * recommendation feed section. getRecommendAdapter appends to homeRecommend and notifies
     * homeRecommendedAdapter, so both must be set first. loadData and loadCateTitleSingle null all
     * three after clearing the list, and page 1 of loadMoreData or cateTuiJian creates them again
     * below the new sections.
     */
    private LinearLayoutHelper linearLayoutHelper;
    private ArrayList<HomPicBntTitle> picBntTitleArrayList;
    private VLDefaultAdapter<HomPicBntTitle> picBntTitleVLDefaultAdapter;
    private HomeRecommendedAdapter homeRecommendedAdapter;
    ArrayList<HomPicBntTitle> homeRecommend = new ArrayList<>();
    /**
     * Tab-bar adapter. It is notified after titlelist is refilled, and setCateTitle tells it which
     * index is selected.
     */
    @Inject
    HomeTitleAdapter homeTitleAdapter;
    /**
     * Tab-bar data shared with homeTitleAdapter. It is refilled in place with clear and addAll and
     * never reassigned, so the adapter keeps reading the same list. Its first entry is the
     * synthetic recommend tab with id "0".
     */
    @Inject
    ArrayList<HomeTabSharBean.CateBean> titlelist;
    @Inject
    AppManager mAppManager;
    /**
     * Assigned only by the first title response that carries search keys. Once it is set, later
     * responses skip the scroller setup, and setCateTitle passes it back into initData.
     */
    AutoVerticalScrollTextView mTvSearch;
    /**
     * Tab-bar list given by setTitleHome. setCateTitle scrolls it to the chosen tab when it is set
     * and skips the scroll when it is null.
     */
    private RecyclerView titleHome;

    /**
     * Replaced by every initData and switch call. When initData receives null, the title callback
     * fills it with the generation flagged as default. Later requests and click intents read this
     * field.
     */
    private String mAppGenerationId;  //当前年龄段
    /**
     * Last category banner pager that was configured. getHomeCateBanner compares it with the bound
     * view to choose between full setup and a list swap, and onDestroy stops its loop.
     */
    private  BannerViewPager<HomeTabSharBean.ImageBannerBean, NetViewHolder> bannerViewPager;
    /**
     * Top banner view. Non-null means setup has already run, so binds skip it. loadData sets it to
     * null before adding a new banner section, so the new row gets configured.
     */
    private ConvenientBanner<HomeTabSharBean.ImageBannerBean>  banner;
    private ConvenientBanner<HomeTabSharBean.ImageBannerBean> cateBanner;

    // 当前分类页是否有推荐数据
    private boolean isRecommendShow = false;

    /**
     * View-type ids given to the section adapters built below. The home feed uses
     * HomeRecommendedType, while cateTuiJian passes 602 for the category feed.
     */
    private final int HomeBannerType = 6;
    private final int HomeCateBannerType = 8;
    private final int HomeTopIconType = 1;
    private final int HomeSleepWakeType = 2;
    private final int HomeSutitleType = 403;
    private final int RecycleViewType = 303;
    private final int SupposeHearType = 304;
    private final int CustomLayoutSecondType = 203;
    private final int CustomLayoutThreeType = 103;
    private final int HomeRecommendedType = 7;
    private final int NoDataType = 101;
    private final int HomeLineType = 102;
    private final int HorizontalType = 603;
    private final int DoubleCateType = 604;

    private ArrayList earAllList;
    /**
     * Kept from the first initData call. The banner passes it to ThemeColorUtils.asBitmap together
     * with the banner background image.
     */
    private ConstraintLayout mClMainNavBg;

    /**
     * The three response flags gate loadData. Each request clears its flag before it starts and
     * sets it on success or error, so loadData runs its body once the last of the three answers. A
     * success that arrives while another tab is shown returns early and leaves its flag false.
     */
    private boolean isHomeTitleResponse; //分类回调
    private boolean isHomeRecommendResponse; //推荐页回调
    /**
     * Set by loadData when it rebuilds, so extra calls in the same round do nothing. initData
     * clears it for the next round.
     */
    private boolean isLoadData;
    /**
     * Stops loadMoreData from running twice for one tuiJian response. Only tuiJian clears it.
     */
    private boolean isLoadMoreData;
    private boolean isChannelListResponse;  //睡眠唤醒回调
    private boolean isAudioMiddleResponse;  //音频中间数据回调

    /**
     * Collects pieces from separate responses: banners and icons from the title call, recommend
     * blocks from the audio call, and the feed list from tuiJian. initData swaps in a fresh object
     * first, so a failed title call leaves banners and icons empty for that round.
     */
    private HomeTabSharBean homeRecommendAllBean = new HomeTabSharBean();  //首页分类推荐

    @Inject
    public HomeBasePresenter(HomeBaseContract.Model model, HomeBaseContract.View rootView) {
        super(model, rootView);

    }

    /**
     * Starts a full recommend-tab load: it stores the generation, resets loadData's gate and the
     * collected bean, then fires the title, channel and middle-audio requests. The channel and
     * audio requests read mAppGenerationId as stored here, before the title callback may fill a
     * null value with the default generation. type is only forwarded to the subscribers.
     */
    public void initData(AutoVerticalScrollTextView tvSearch, int type, String appGenerationId, ConstraintLayout clMainNavBg) {
        this.mAppGenerationId = appGenerationId;
        // Only the first non-null layout is kept. Later calls, including the restart from
        // setCateTitle, keep the one already stored.
        if (mClMainNavBg == null) {
            mClMainNavBg = clMainNavBg;
        }
        isLoadData = false;
        homeRecommendAllBean = new HomeTabSharBean();
        // Cleared here, while the other two flags are cleared inside getChannelList and
        // getAudioMiddle as those requests start.
        isHomeTitleResponse = false;
        //获取首页顶部数据
        mModel.getHomeTitle(appGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NotNull HomeTabSharBean entity) {
                // When another tab is shown, the data is dropped but the refresh spinner is still
                // ended. isHomeTitleResponse stays false, so loadData cannot build this round.
                if (!"0".equals(mRootView.getCate_id())) {
                    mRootView.onRefreshFinish();
                    return;
                }
                // Only banners and icons are copied into the shared bean. loadData reads them once
                // the other responses are in.
                homeRecommendAllBean.setImage_banner(entity.getImage_banner());
                homeRecommendAllBean.setIcon_banner(entity.getIcon_banner());
                isHomeTitleResponse = true;
                // The rotating search hint is set up once: after mTvSearch is assigned, later
                // responses skip this block even if their keys differ. Scrolling stops before the
                // list is swapped and starts again after the timing is set.
                if (mTvSearch == null && entity.getCommon_search_keys() != null){
                    mTvSearch = tvSearch;
                    List<HomeTabSharBean.CommonSearchKeysBean> list = entity.getCommon_search_keys();
                    tvSearch.stopAutoScroll();
                    tvSearch.setList(list);
                    tvSearch.setTextStillTime(3000);
                    tvSearch.setAnimTime(300);
                    tvSearch.startAutoScroll();
                }
                List<HomeTabSharBean.CateBean> cate = entity.getCate();
                // Prepends a synthetic 推荐 entry with id "0" to the response's own list, so the bar
                // starts with the recommend tab that the "0" checks elsewhere test for. An empty
                // or null list leaves the current bar as it is.
                if (cate != null && !cate.isEmpty()) {
                    titlelist.clear();
                    HomeTabSharBean.CateBean cateBean = new HomeTabSharBean.CateBean();
                    cateBean.setCate_cn_name("推荐");
                    cateBean.setCate_id("0");
                    cate.add(0, cateBean);
                    titlelist.addAll(cate);
                    homeTitleAdapter.notifyDataSetChanged();
                }
                if (entity.getGeneration() != null && !entity.getGeneration().isEmpty()){
                    List<HomeTabSharBean.GenerationBean> generationList = entity.getGeneration();
                    // Runs only when no generation was given. It takes the first entry whose
                    // default flag is "1", and the field stays null if none is flagged. Example:
                    // entries flagged 0, 1, 1 give the second entry's id.
                    if (mAppGenerationId == null){
                        HomeTabSharBean.GenerationBean generationBean;
                        for (int i = 0; i < generationList.size(); i++) {
                            generationBean = generationList.get(i);
                            if (generationBean.getApp_generation_default().equals("1")){
                                mAppGenerationId = generationBean.getApp_generation_id();
                                break;
                            }
                        }
                    }
                    mRootView.setBabayGen(generationList);
                }
                // The title flag is now set, but loadData still waits for the channel and audio
                // flags.
                loadData();
            }

            // A failed title request still counts as answered, so the page can show channel and
            // audio sections without banners or icons.
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                isHomeTitleResponse = true;
                loadData();
            }
        });
        //获取睡眠唤醒频道
        getChannelList(type);
        //获取中间音频数据
        getAudioMiddle(type);


    }

    /**
     * Builds the recommend tab from top to bottom once all three responses are in: banner, icon
     * grid, sleep/wake channels, then a subtitle row and a layout for each recommend block, chosen
     * by column count. It nulls the feed fields after clearing, so the next page 1 of loadMoreData
     * adds the feed below these sections. Both spinners end when it is done.
     */
    private void loadData() {
        // Example: title and channel have answered and audio is pending, so nothing happens. The
        // audio callback then finds all three flags set, flips isLoadData and builds, and any
        // later call in the same round returns.
        if (isAudioMiddleResponse && isChannelListResponse && isHomeTitleResponse && !isLoadData) {
            isLoadData = true;
            delegateAdapter.clear();
            linearLayoutHelper = null;
            homeRecommend = null;
            homeRecommendedAdapter = null;

            if (homeRecommendAllBean.getImage_banner() != null && !homeRecommendAllBean.getImage_banner().isEmpty()) {
                // Makes the banner holder run its setup on the new row.
                banner = null;
                VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> homeBanner = getHomeBanner(homeRecommendAllBean.getImage_banner(), mClMainNavBg);
                delegateAdapter.addAdapter(homeBanner);
            }
            if (homeRecommendAllBean.getIcon_banner() != null && !homeRecommendAllBean.getIcon_banner().isEmpty()) {
                HomeTopIconAdapter homeTopIconAdapter = getHomeTopIconAdapter(homeRecommendAllBean.getIcon_banner());
                delegateAdapter.addAdapter(homeTopIconAdapter);
            }
            // Channels come from the ChannelManager singleton that getChannelList fills. After a
            // channel error, whatever list it held before is shown.
            List<ChannelBean> channelBeanList = ChannelManager.getInstance().getChannelBeanList();
            if (channelBeanList != null && channelBeanList.size() > 0) {
                HomeSleepWakeAdapter homeSleepWakeAdapter = new HomeSleepWakeAdapter(channelBeanList, new LinearLayoutHelper(), HomeSleepWakeType);
                delegateAdapter.addAdapter(homeSleepWakeAdapter);
            }
            //添加中间数据
            isRecommendShow = false;
            // Blocks without items are skipped. For a block with items, a count of 0 adds nothing
            // and any other count adds a subtitle row. Then a count above 3 adds a horizontal row
            // three cells wide, 2 adds a two-column grid, and 3 adds a three-column grid. A count
            // of 1, or a negative count, adds no item layout.
            if (homeRecommendAllBean.getRecommend_blocks_list() != null) {
                List<HomeTabSharBean.RecommendBlocksBean> recommendBlocksBeans = homeRecommendAllBean.getRecommend_blocks_list();
                for (int index = 0; index < recommendBlocksBeans.size(); index++) {
                    HomeTabSharBean.RecommendBlocksBean blocksBean = recommendBlocksBeans.get(index);
                    String app_recommend_name = blocksBean.getApp_recommend_name();
                    String app_recommend_icon_url = blocksBean.getApp_recommend_icon_url();
                    int app_recommend_column_count = blocksBean.getApp_recommend_column_count();
                    String app_recommend_id = blocksBean.getApp_recommend_id();
                    List<HomeItemBean> homeItemBeanList = blocksBean.getListX();
                    if (homeItemBeanList != null && homeItemBeanList.size() > 0) {
                        if (app_recommend_column_count != 0) {
                            // The subtitle carries the block's id and name, so its 更多 link opens
                            // that block's album list.
                            SutitleBean sutitle = SutitleBean.getInstance().BuildTitle()
                                    .setTitle(app_recommend_name)
                                    .setTitleColor("#4C4C4C")
                                    .setStartTitleIconUrl(app_recommend_icon_url)
                                    .buidSu()
                                    .setSuTitle("更多")
                                    .setSuTitleColor("#A4A4A4")
                                    .setSuRightTitleIcon(R.mipmap.icon_more)
                                    .setClass_id(app_recommend_id)
                                    .setClass_title(app_recommend_name).build();
                            VLDefaultAdapter<SutitleBean> homeSutitleAdapter = getHomeSutitle(sutitle);
                            delegateAdapter.addAdapter(homeSutitleAdapter);
                            //根据布局类型找到对应布局
                            if (app_recommend_column_count > 3) {
                                VLDefaultAdapter adaperSimle = getRecycleView(homeItemBeanList, 3, RecycleViewType);
                                delegateAdapter.addAdapter(adaperSimle);
                            } else if (app_recommend_column_count == 2) {
                                VLDefaultAdapter<HomPicBntTitle> adaperSecond = getCustomLayoutSecond(homeItemBeanList, CustomLayoutSecondType);
                                delegateAdapter.addAdapter(adaperSecond);
                            } else if (app_recommend_column_count == 3) {
                                VLDefaultAdapter<HomPicBntTitle> adaperThree = getCustomLayoutThree(homeItemBeanList, CustomLayoutThreeType);
                                delegateAdapter.addAdapter(adaperThree);
                            }

                        }
                    }

                }

            }
            // One notify after all sections are added, then both spinners are ended.
            delegateAdapter.notifyDataSetChanged();
            mRootView.onRefreshFinish();
            mRootView.onLoadMoreFinish();
        }
    }

    /**
     * Appends the home recommendation feed after tuiJian has answered. Page 1 adds the 为你推荐 title,
     * a fresh feed adapter and its items; an empty or null list there adds the no-data row
     * instead. Later pages append items and advance the page only when items arrived. Example:
     * page 3 with 10 items sets page 4, while page 3 with none leaves it at 3.
     */
    public void loadMoreData(int page) {
        // Nothing happens until tuiJian's callback sets the response flag. isLoadMoreData then
        // stops a second call from adding the same items.
        if (isHomeRecommendResponse) {
            if (isLoadMoreData) {
                return;
            }
            isLoadMoreData = true;
            if (page == 1) {
                // Forgets any earlier placeholder, so a new one can be added if this page is
                // empty.
                noDataAdapter = null;
                if (  homeRecommendAllBean.getList()!=null&& homeRecommendAllBean.getList().size()>0){
                    //添加为你推荐标题
                    VLDefaultAdapter<SutitleBean> homeSutitleAdapter = getHomeSutitle(SutitleBean.getInstance().BuildTitle()
                            .setTitle("为你推荐")
                            .setTitleColor("#4C4C4C")
                            .build());
                    delegateAdapter.addAdapter(homeSutitleAdapter);
                    // A fresh feed section is created for each page 1 and placed after the
                    // sections loadData added.
                    linearLayoutHelper = new LinearLayoutHelper();
                    homeRecommend = new  ArrayList<HomPicBntTitle>();
                    homeRecommendedAdapter = new HomeRecommendedAdapter(homeRecommend, linearLayoutHelper, HomeRecommendedType);
                    delegateAdapter.addAdapter(homeRecommendedAdapter);
                    getRecommendAdapter(homeRecommendAllBean.getList(), 0);
                    // The next request is page 2, since page 1 has just been shown.
                    mRootView.setPage(2);
                    delegateAdapter.notifyDataSetChanged();
                }else {
                    getNoDataAdapter();
                }
            } else {
                // Later pages rely on the feed fields created on page 1. A null list here adds the
                // no-data row through getRecommendAdapter.
                getRecommendAdapter(homeRecommendAllBean.getList(), 0);
                if ( homeRecommendAllBean.getList()!=null&& homeRecommendAllBean.getList().size()>0){
                    mRootView.setPage(page + 1);
                }
            }
            mRootView.onRefreshFinish();
            mRootView.onLoadMoreFinish();
        }
    }

    /**
     * Fetches sleep/wake channels for the current generation and stores them in ChannelManager,
     * where loadData reads them. It clears its flag first, so loadData waits for this response.
     */
    public void getChannelList(int type) {
        isChannelListResponse = false;
        mModel.getChannelList(mAppGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ListResponse<ChannelBean>>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NonNull ListResponse<ChannelBean> channelBeanListResponse) {
                // When another tab is shown, the result is dropped and the flag stays false.
                if (!"0".equals(mRootView.getCate_id())) {
                    return;
                }
                ChannelManager.getInstance().setChannelBeanList(channelBeanListResponse.getList());
                isChannelListResponse = true;
                loadData();
            }

            // Errors count as answered, so loadData is not blocked. The channels held before stay
            // in ChannelManager.
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                isChannelListResponse = true;
                loadData();
            }
        });
    }

    /**
     * Fetches the middle recommend blocks and copies only their block list into the shared bean.
     * Like getChannelList, it clears its flag first and sets it on success or error.
     */
    public void getAudioMiddle(int type) {
        isAudioMiddleResponse = false;
        mModel.getHomeAudio(mAppGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NotNull HomeTabSharBean homeTabSharBean) {
                if (!"0".equals(mRootView.getCate_id())) {
                    return;
                }
                isAudioMiddleResponse = true;
                homeRecommendAllBean.setRecommend_blocks_list(homeTabSharBean.getRecommend_blocks_list());
                loadData();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                isAudioMiddleResponse = true;
                loadData();
            }
        });
    }

    /**
     * Opens a single-layout category tab. With type 286 it first refetches the title data, so the
     * tab bar is rebuilt and the category confirmed, then continues in loadCateTitleSingle. Any
     * other type goes straight to loadCateTitleSingle. isRecommendShow is reset here and set again
     * by loadCateTitleSingle when the category has a banner or a grid block.
     */
    public void switchCateTitleSingle(String cate_id, String app_generation_id, int page, int type) {
        mAppGenerationId = app_generation_id;
        isRecommendShow = false; //重置
        if (type == 286) {
            mModel.getHomeTitle(app_generation_id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
                @Override
                public void onDataSuccess(@NonNull HomeTabSharBean entity) {
                    // The spinner is ended before the stale check, so it stops even when the user
                    // has moved to another tab.
                    mRootView.onRefreshFinish();
                    if (!cate_id.equals(mRootView.getCate_id())) { //判断是否还是当前分类
                        return;
                    }

                    List<HomeTabSharBean.CateBean> cate = entity.getCate();
                    // -1 means the category is no longer listed: setCateTitle has already moved to
                    // the recommend tab and restarted initData, so this load stops. A null or
                    // empty title list returns 0 and the load goes on.
                    if (setCateTitle(cate, cate_id) == -1) {
                        return;
                    }
                    loadCateTitleSingle(cate_id, app_generation_id, page, type);
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                    mRootView.onRefreshFinish();
                }
            });
        } else {
            loadCateTitleSingle(cate_id, app_generation_id, page, type);
        }
    }

    /**
     * Rebuilds the list for one category: a banner when present, then a subtitle row plus a grid
     * or horizontal row for each block with a column count above 1, and finally cateTuiJian for
     * the category feed.
     */
    public void loadCateTitleSingle(String cate_id, String app_generation_id, int page, int type) {
        // The generation id is parsed so it can be folded into the per-block type values passed
        // below. A null, empty or non-numeric id leaves it at 0.
        int genId = 0;
        if (app_generation_id != null && app_generation_id.length() > 0) {
            try {
                genId = Integer.parseInt(app_generation_id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        final int finalGenId = genId;
        mModel.getCateCustomList(cate_id, app_generation_id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<CateCustomBean>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NotNull CateCustomBean entity) {
                mRootView.onRefreshFinish();
                if (!cate_id.equals(mRootView.getCate_id())) { //判断是否还是当前分类
                    return;
                }

                // Clearing the list and nulling the feed fields makes page 1 of cateTuiJian add a
                // new feed section below these blocks, and lets a fresh placeholder be added.
                delegateAdapter.clear();
                noDataAdapter = null;
                linearLayoutHelper = null;
                homeRecommend = null;
                homeRecommendedAdapter = null;
                VLDefaultAdapter<HomPicBntTitle> gridAdapter;
                if (entity.getImage_banner_list() != null && entity.getImage_banner_list().size() > 0) {
                    // A banner alone is enough for cateTuiJian to add the 为你推荐 title instead of a
                    // hidden divider.
                    isRecommendShow = true;
                    //有banner就加入banner
                    delegateAdapter.addAdapter(getHomeCateBanner(entity.getImage_banner_list()));
                }
                if (entity.getRecommend_list() != null) {
                    List<HomeTabSharBean.RecommendBlocksBean> recommendBlocksBeans = entity.getRecommend_list();
                    for (int index = 0; index < recommendBlocksBeans.size(); index++) {
                        HomeTabSharBean.RecommendBlocksBean blocksBean = recommendBlocksBeans.get(index);
                        String app_recommend_name = blocksBean.getApp_recommend_name();
                        String app_recommend_icon_url = blocksBean.getApp_recommend_icon_url();
                        int app_recommend_column_count = blocksBean.getApp_recommend_column_count();
                        String app_recommend_id = blocksBean.getApp_recommend_id();

                        List<HomeItemBean> homeItemBeanList = blocksBean.getListX();
                        if (homeItemBeanList != null && homeItemBeanList.size() > 0) {
                            // Counts of 0 or 1 add nothing here, not even a subtitle row.
                            if (app_recommend_column_count > 1) {
                                isRecommendShow = true;
                                SutitleBean sutitle = SutitleBean.getInstance().BuildTitle()
                                        .setTitle(app_recommend_name)
                                        .setTitleColor("#4C4C4C")
                                        .setStartTitleIconUrl(app_recommend_icon_url)
                                        .buidSu()
                                        .setSuTitle("更多")
                                        .setSuTitleColor("#A4A4A4")
                                        .setSuRightTitleIcon(R.mipmap.icon_more)
                                        .setClass_id(app_recommend_id)
                                        .setClass_title(app_recommend_name).build();
                                VLDefaultAdapter<SutitleBean> homeSutitleAdapter = getHomeSutitle(sutitle);
                                delegateAdapter.addAdapter(homeSutitleAdapter);
                                //根据布局类型找到对应布局
                                if (app_recommend_column_count == 2) {
                                    // Example: block index 2 with generation "5" gives 2 * 10 +
                                    // 203 + 5 = 228 for a two-column block, or 2 * 10 + 103 + 5 =
                                    // 128 for three columns.
                                    gridAdapter = getCustomLayoutSecond(homeItemBeanList, index * 10 + CustomLayoutSecondType + finalGenId);
                                } else if (app_recommend_column_count == 3) {
                                    gridAdapter = getCustomLayoutThree(homeItemBeanList, index * 10 + CustomLayoutThreeType + finalGenId);
                                } else {
                                    // The else branch covers column counts above 3. continue is
                                    // needed because gridAdapter has no value on this path.
                                    VLDefaultAdapter adaperSimle = getRecycleView(homeItemBeanList, 3, index * 10 + RecycleViewType + finalGenId);
                                    delegateAdapter.addAdapter(adaperSimle);
                                    continue;
                                }
                                delegateAdapter.addAdapter(gridAdapter);
                            }
                        }
                    }
                }
                // Chained after the blocks so the feed lands beneath them. It receives the same
                // page.
                cateTuiJian(cate_id, app_generation_id, page, type);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.onRefreshFinish();
            }

        });
    }


    /**
     * Must be called for setCateTitle to scroll the bar; without it, only the adapter's selection
     * changes.
     */
    public void setTitleHome(RecyclerView titleHome) {
        this.titleHome = titleHome;
    }

    /**
     * Refills the tab bar from fresh title data and selects cate_id. It returns 0 when the id is
     * found, or when cate is null or empty, which leaves the bar unchanged. It returns -1 when
     * cate_id is missing, after selecting tab 0, setting the view's category to "0" and restarting
     * initData with type 286. Example: server tabs with ids 12 and 15 and cate_id "15" give [推荐,
     * 12, 15] with index 2 selected.
     */
    private int setCateTitle(List<HomeTabSharBean.CateBean> cate, String cate_id) {
        if ((cate != null && !cate.isEmpty())) {
            titlelist.clear();
            HomeTabSharBean.CateBean cateBean = new HomeTabSharBean.CateBean();
            cateBean.setCate_cn_name("推荐");
            cateBean.setCate_id("0");
            cate.add(0, cateBean);
            titlelist.addAll(cate);
            int index = 0;
            // index is declared outside the loop so the check below can tell a break from running
            // off the end.
            for (; index < cate.size(); index++) {
                HomeTabSharBean.CateBean cateBean1 = cate.get(index);
                if (cateBean1.getCate_id().equals(cate_id)) { //判断是否还是当前分类
                    if (titleHome != null) {
                        titleHome.scrollToPosition(index);
                    }
                    homeTitleAdapter.setNewsposition(index);
                    homeTitleAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (index >= cate.size()) {
                if (titleHome != null) {
                    titleHome.scrollToPosition(0);
                }
                homeTitleAdapter.setNewsposition(0);
                homeTitleAdapter.notifyDataSetChanged();
                mRootView.setCate_id("0");
                initData(mTvSearch, 286, mAppGenerationId, mClMainNavBg);
                return -1;
            }
            homeTitleAdapter.notifyDataSetChanged();
        }
        return 0;
    }


    /**
     * Opens a two-level category tab made of horizontal album rows. The request map is built first
     * and captured, so the type 286 path can send it after refetching the title data. It asks for
     * cate_page_size 6 and album_page_size 10, with the sub-category page and album page given by
     * the caller.
     */
    public void switchCateTitleDouble(String cate_id, String app_generation_id, int cate_page, int album_page, int type) {
        mAppGenerationId = app_generation_id;

        final HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "2");
        map.put("cate_id", "" + cate_id);
        map.put("app_generation_id", "" + app_generation_id);
        map.put("cate_page", "" + cate_page);
        map.put("cate_page_size", "6");
        map.put("album_page", "" + album_page);
        map.put("album_page_size", "10");
        if (type == 286) {
            mModel.getHomeTitle(app_generation_id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
                @Override
                public void onDataSuccess(@NonNull HomeTabSharBean entity) {
                    mRootView.onRefreshFinish();
                    if (!cate_id.equals(mRootView.getCate_id())) { //判断是否还是当前分类
                        return;
                    }

                    List<HomeTabSharBean.CateBean> cate = entity.getCate();
                    if (setCateTitle(cate, cate_id) == -1) {
                        return;
                    }
                    switchCateTitleDouble(map, type);
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                    mRootView.onRefreshFinish();
                }
            });
        } else {
            switchCateTitleDouble(map, type);
        }
    }

    /**
     * Requests the category rows and adds one horizontal-row section for each sub-category that
     * has albums. Types 286 and 266 clear the list first; other types add rows after those already
     * shown. A response with no rows adds the no-data row.
     */
    private void switchCateTitleDouble(final HashMap<String, String> map, int type) {
        mModel.getCateDoubleList(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeAudioCateBean<HomeAudioCateBean.CateDoubleBean>>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(HomeAudioCateBean<HomeAudioCateBean.CateDoubleBean> listResponse) {
                // Both spinners end before the stale and null checks, so they stop whatever the
                // outcome.
                mRootView.onRefreshFinish();
                mRootView.onLoadMoreFinish();
                if (!map.get("cate_id").equals(mRootView.getCate_id())) { //判断是否还是当前分类
                    return;
                }
                if (listResponse == null) {
                    return;
                }
                // Types 286 and 266 start the list over. The first notify removes the old rows at
                // once, before the new ones are added.
                if (type == 286 || type == 266) {
                    delegateAdapter.clear();
                    delegateAdapter.notifyDataSetChanged();
                    // Cleared along with the list, so an empty answer can add a new placeholder.
                    if (noDataAdapter != null) {
                        noDataAdapter = null;
                    }
                }
                if (listResponse.getList() != null && listResponse.getList().size() > 0) {
                    for (int index = 0; index < listResponse.getList().size(); index ++) {
                        HomeAudioCateBean.CateDoubleBean cateDoubleBean = listResponse.getList().get(index);
                        if (cateDoubleBean != null && cateDoubleBean.getList() != null && cateDoubleBean.getList().size() > 0) {
                            VLDefaultAdapter<HomeAudioCateBean.CateDoubleBean> horizontalLayout = getHorizontalLayout(cateDoubleBean);
                            delegateAdapter.addAdapter(horizontalLayout);
                            // Notified inside the loop, once for each added row.
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    getNoDataAdapter();
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.onRefreshFinish();
                mRootView.onLoadMoreFinish();
            }
        });
    }

    /**
     * Pages the albums of one sub-category into a row's own list and adapter, both created in
     * getHorizontalLayout. Type 266 is a refresh that clears the list before filling; other types
     * are load-more and only end the footer. The tab id is read when the request starts, so a late
     * answer after a tab switch only ends the spinners.
     */
    public void loadCateAlbumDouble(String cate_id, int album_page, int type, List<HomPicBntTitle> picBntTitleArrayList, VLDefaultAdapter<HomPicBntTitle> picBntTitleVLDefaultAdapter, RefreshLayout ref_list) {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "2");
        map.put("cate_id", "" + cate_id);
        map.put("app_generation_id", "" + mAppGenerationId);
        map.put("page", "" + album_page);
        map.put("page_size", "10");
        String tab_id = mRootView.getCate_id();

        mModel.getCateSingleList(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeAudioCateBean<HomeItemBean>>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NotNull HomeAudioCateBean<HomeItemBean> entity) {
                if (!tab_id.equals(mRootView.getCate_id())) { //判断是否还是当前分类
                    ref_list.finishRefresh();
                    ref_list.finishLoadMore();
                    return;
                }

                // On refresh the list is emptied before the result is checked, so an empty answer
                // leaves the row with no albums.
                if (type == 266) {
                    ref_list.finishRefresh();
                    picBntTitleArrayList.clear();
                    picBntTitleVLDefaultAdapter.notifyDataSetChanged();
                } else {
                    ref_list.finishLoadMore();
                }

                if (entity.getList() != null && entity.getList().size() > 0) {

                    for (int index = 0; index < entity.getList().size(); index ++){
                        //循环数据
                        HomeItemBean homeItemBean = entity.getList().get(index);
                        HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
                        // Each cell is square, with a side of a third of the screen width less 72
                        // dp. Example: at 1080 px and density 3, (1080 − 216) / 3 = 288 px.
                        homPicBntTitlerecommend.setWidth((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 72)) / 3);
                        homPicBntTitlerecommend.setHeight((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 72)) / 3);
                        homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 10));
                        homPicBntTitlerecommend.setId(homeItemBean.getAlbum_id());
                        homPicBntTitlerecommend.setIsShowVip(homeItemBean.getAlbum_need_vip());
                        homPicBntTitlerecommend.setIs_lock(homeItemBean.getIs_lock());
                        homPicBntTitlerecommend.setPic(homeItemBean.getAlbum_cover_origin_url());
                        homPicBntTitlerecommend.setConnum(homeItemBean.getAlbum_media_count());
                        homPicBntTitlerecommend.setLabel(homeItemBean.getLabel());
                        // The subtitle falls back to the album name when the description is empty.
                        homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(TextUtils.isEmpty(homeItemBean.getAlbum_description()) ? homeItemBean.getAlbum_name() : homeItemBean.getAlbum_description()).BuildTitle().setTitle(homeItemBean.getAlbum_name()).build());
                        picBntTitleArrayList.add(homPicBntTitlerecommend);

                    }
                    picBntTitleVLDefaultAdapter.notifyDataSetChanged();
                } else {
                    // An empty page shows a 没有更多 snackbar and keeps the albums already in the row.
                    ArmsUtils.snackbarText("没有更多");
                }

            }

            // Errors end the view's load-more and both spinners of the row.
            @Override
            public void onError(@androidx.annotation.NonNull Throwable t) {
                super.onError(t);
                mRootView.onLoadMoreFinish();
                ref_list.finishRefresh();
                ref_list.finishLoadMore();
            }
        });
    }

    /**
     * Requests one page of the home feed. It clears the load-more gate, the response flag and the
     * stored list first, so loadMoreData sees only this answer. Errors also count as answered, and
     * loadMoreData then treats the null list as empty.
     */
    public void tuiJian(int page, int type) {
        //重置加载状态
        isLoadMoreData = false;
        isHomeRecommendResponse = false;
        homeRecommendAllBean.setList(null);
        mModel.getalbumsforyou(mAppGenerationId, page).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NotNull HomeTabSharBean homeTabSharBean) {
                // Load-more ends before the tab check, so the footer stops even when the result is
                // dropped.
                mRootView.onLoadMoreFinish();
                // When another tab is shown, the flag stays false, so loadMoreData does nothing
                // until tuiJian runs again.
                if (!"0".equals(mRootView.getCate_id())) {
                    return;
                }
                isHomeRecommendResponse = true;
                homeRecommendAllBean.setList(homeTabSharBean.getList());
                loadMoreData(page);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                isHomeRecommendResponse = true;
                loadMoreData(page);
            }
        });
    }

    //推荐页
    public void cateTuiJian(String cate_id, String app_generation_id, int page, int type) {

        // Fetches one page of the category feed. When page 1 has items, it adds the feed section
        // if loadCateTitleSingle reset it, then empties the feed list and fills it. Any page with
        // items sets the next page to page + 1, and no items adds the no-data row. Load-more ends
        // on every path.
        mModel.getCateAlbumsForYou(cate_id, app_generation_id, page).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@androidx.annotation.NonNull HomeTabSharBean entity) {
                if (!cate_id.equals(mRootView.getCate_id())) { //判断是否还是当前分类
                    mRootView.onLoadMoreFinish();
                    return;
                }
                if (entity.getList() != null && entity.getList().size() > 0) {
                    if (page == 1) {
                        // Any missing piece means the list was rebuilt since the last page 1, so
                        // the header and feed are added again. Otherwise the feed stays in place
                        // and is emptied below before refilling.
                        if (linearLayoutHelper == null || homeRecommend == null || homeRecommendedAdapter == null) {
                            // The title shows when the category had a banner or a grid block;
                            // otherwise a hidden divider row is added instead.
                            if (isRecommendShow) {
                                //添加为你推荐标题
                                SutitleBean sutitle = SutitleBean.getInstance().BuildTitle()
                                        .setTitle("为你推荐")
                                        .setTitleColor("#4C4C4C")
                                        .build();
                                VLDefaultAdapter<SutitleBean> homeSutitleAdapter = getHomeSutitle(sutitle);
                                delegateAdapter.addAdapter(homeSutitleAdapter);
                            } else {
                                //插入分割线
                                LineTitleBean lineTitleBean = new LineTitleBean();
                                lineTitleBean.setVisible(false);
                                VLDefaultAdapter<LineTitleBean> adaperTitle = getHomeLine(lineTitleBean);
                                delegateAdapter.addAdapter(adaperTitle);
                            }

                            linearLayoutHelper = new LinearLayoutHelper();
                            homeRecommend = new ArrayList<HomPicBntTitle>();
                            // 602 is passed as the view type here, not HomeRecommendedType.
                            homeRecommendedAdapter = new HomeRecommendedAdapter(homeRecommend, linearLayoutHelper, 602);
                            delegateAdapter.addAdapter(homeRecommendedAdapter);
                        }

                        homeRecommend.clear();
                    }
                    // For pages above 1, this skips appending when no feed section exists yet,
                    // while the page number still advances.
                    if (homeRecommend != null && homeRecommendedAdapter != null) {
                        getRecommendAdapter(entity.getList(), 0);
                    }

                    mRootView.setPage(page + 1);
                } else {
                    getNoDataAdapter();
                }
                mRootView.onLoadMoreFinish();

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.onLoadMoreFinish();
            }
        });
    }

    //首页顶部banner
    public VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> getHomeBanner(List<HomeTabSharBean.ImageBannerBean> imageBanner, ConstraintLayout clMainNavBg) {

        // The whole banner list is wrapped as one entry, so the section has a single row and
        // setData receives every banner.
        ArrayList dataList = new ArrayList();
        dataList.add(imageBanner);
        return new VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>>(dataList, new LinearLayoutHelper(), HomeBannerType) {

            @NonNull
            @Override
            public BaseHolder<List<HomeTabSharBean.ImageBannerBean>> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<List<HomeTabSharBean.ImageBannerBean>>(view) {
                    @Override
                    public void setData(@NonNull List<HomeTabSharBean.ImageBannerBean> homeBannersDatas, int position) {
                        // Setup runs only while banner is null. The first bind wires the view, and
                        // later binds skip setup and keep the first list. loadData nulls the field
                        // before each rebuild.
                        if (banner == null) {
                            banner = view.findViewById(R.id.banner);
                            ImageView iv_bg = view.findViewById(R.id.iv_bg); //背景
                            iv_bg.setVisibility(View.VISIBLE);
                            // The first banner's image becomes the theme path. The tint is applied
                            // only when ThemeColorUtils.isAudioBannerSwitch is on and the activity
                            // is available.
                            ThemeColorUtils.getInstance().setAudioBannerPath(homeBannersDatas.get(0).getApp_banner_icon_origin_url());
                            if (ThemeColorUtils.isAudioBannerSwitch && mRootView != null && mRootView.getActivity() != null) {
                                ThemeColorUtils.asBitmap(mRootView.getActivity(), homeBannersDatas.get(0).getApp_banner_icon_origin_url(), clMainNavBg, iv_bg);
                            }
                            // Sets 15 dp side padding, 10 dp top padding and a fixed 129 dp
                            // height.
                            banner.setPadding(ArmsUtils.dip2px(view.getContext(), 15), ArmsUtils.dip2px(view.getContext(), 10), ArmsUtils.dip2px(view.getContext(), 15), 0);
                            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                            layoutParams.height = ArmsUtils.dip2px(view.getContext(), 129);
                            banner.setLayoutParams(layoutParams);

                            banner.setPages(NetworkImageHolderView::new, homeBannersDatas);
                            banner.setCanLoop(true);
                            // 设置指示器
                            banner.setPageIndicator(new int[]{R.drawable.home_point_unfocused, R.drawable.home_point_focused});
                            banner.setManualPageable(true);
                            banner.setScrollDuration(800);
                            // The banner loops with indicators and manual paging, turning every
                            // 4000 with an 800 scroll duration.
                            banner.startTurning(4000);
                            banner.setOnItemClickListener(bannerPosition -> {
                                Intent intent = new Intent();
                                // Clamps a position past the end to the last banner. Example: with
                                // 3 banners, position 3 maps to index 2.
                                HomeTabSharBean.ImageBannerBean imageBannerBean = homeBannersDatas.get(bannerPosition >= homeBannersDatas.size() ? homeBannersDatas.size() - 1 : bannerPosition);
                                // Clicks are routed by banner type. Type 2 opens album details
                                // with FLAG_ACTIVITY_NEW_TASK, and type 3 fetches and plays an
                                // audio item. Type 1 asks the view to open a category, using form
                                // 2 when UI is "2" and form 1 otherwise. Type 5 opens the album
                                // list with the generation, and any other type opens the
                                // classification screen.
                                if (imageBannerBean.getApp_banner_type() == 2) {
                                    //专辑
                                    intent.putExtra("album_id", imageBannerBean.getApp_banner_type_index());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
                                    mRootView.getActivity().startActivity(intent);
                                } else if (imageBannerBean.getApp_banner_type() == 3) {
                                    //获取音频id
                                    toAudioMusicActivity(imageBannerBean.getApp_banner_type_index());
                                } else if (imageBannerBean.getApp_banner_type() == 1) {
                                    if ("2".equals(imageBannerBean.getUI())) {
                                        mRootView.onCateClick(2, imageBannerBean.getApp_banner_type_index());
                                        return;
                                    }
                                    mRootView.onCateClick(1, imageBannerBean.getApp_banner_type_index());
                                } else if (imageBannerBean.getApp_banner_type() == 5) {
                                    //分类跳转专辑列表
                                    intent.setClass(mRootView.getActivity(), AudioAlbumListActivity.class);
                                    intent.putExtra("class_title", imageBannerBean.getApp_banner_cn_name());
                                    intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                                    intent.putExtra("class_type", imageBannerBean.getApp_banner_type());
                                    intent.putExtra("class_gen", mAppGenerationId);
                                    mRootView.getActivity().startActivity(intent);
                                } else {
                                    intent.setClass(mRootView.getActivity(), ClassFicationAtivity.class);
                                    intent.putExtra("class_title", "" + imageBannerBean.getApp_banner_cn_name());
                                    intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                                    mRootView.getActivity().startActivity(intent);
                                    //跳转 其他类别
                                }
                            });
                            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each page change moves the theme path and tint to the
                                    // selected banner's image, under the same conditions as the
                                    // first bind.
                                    ThemeColorUtils.getInstance().setAudioBannerPath(homeBannersDatas.get(position).getApp_banner_icon_origin_url());
                                    if (ThemeColorUtils.isAudioBannerSwitch && mRootView != null && mRootView.getActivity() != null) {
                                        ThemeColorUtils.asBitmap(mRootView.getActivity(), homeBannersDatas.get(position).getApp_banner_icon_origin_url(), clMainNavBg, iv_bg);
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }

                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.banner;
            }
        };
    }

    /**
     * Category-page banner. The BannerViewPager is configured on the first bind of each row view.
     * Later binds of that view stop the loop and recreate it with the new list, and every bind
     * restarts the loop. The interval is 3000, with
     * a 7dp page margin and a 2dp indicator radius.
     */
    public VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> getHomeCateBanner(List<HomeTabSharBean.ImageBannerBean> imageBanner) {

        ArrayList dataList = new ArrayList();
        // One entry holds the whole list, as in getHomeBanner.
        dataList.add(imageBanner);
        return new VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>>(dataList, new LinearLayoutHelper(), HomeCateBannerType) {

            @NonNull
            @Override
            public BaseHolder<List<HomeTabSharBean.ImageBannerBean>> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<List<HomeTabSharBean.ImageBannerBean>>(view) {
                    @Override
                    public void setData(@NonNull List<HomeTabSharBean.ImageBannerBean> imageBannerBeans, int position) {
                        // Identity check against the remembered pager: a different view gets the
                        // full setup, while the same view only swaps lists. Because it is a single
                        // field, it tracks only the most recently bound category banner.
                        if (bannerViewPager != view.findViewById(R.id.banner)) {
                            bannerViewPager = view.findViewById(R.id.banner);
                            bannerViewPager
                                    .showIndicator(true) //是否显示指示器
                                    .setPageStyle(3) //设置banner的样式
                                    .setPageMargin(ArmsUtils.dip2px(view.getContext(), 7))  //设置margin
                                    .setInterval(3000) //设置轮播间隔时间
                                    .setCanLoop(true)  //设置是否支持轮播
                                    .setAutoPlay(true)                         //是否自动轮播
                                    .setIndicatorColor(ContextCompat.getColor(view.getContext(), R.color.color_DEDEDE), ContextCompat.getColor(view.getContext(), R.color.white))
                                    .setIndicatorRadius(ArmsUtils.dip2px(view.getContext(), 2))
                                    .setIndicatorGravity(0) //设置指示器的位置
                                    .setScrollDuration(1000)
                                    .setHolderCreator(NetViewHolder::new)
                                    .setOnPageClickListener(bannerPosition -> {
                                        //banner点击
                                        HomeTabSharBean.ImageBannerBean imageBannerBean = bannerViewPager.getList().get(bannerPosition);

                                        Intent intent = new Intent();
                                        // Routes each type to the same destinations as the top
                                        // banner.
                                        if (imageBannerBean.getApp_banner_type() == 1) {
                                            if ("2".equals(imageBannerBean.getUI())) {
                                                mRootView.onCateClick(2, imageBannerBean.getApp_banner_type_index());
                                                return;
                                            } else {
                                                mRootView.onCateClick(1, imageBannerBean.getApp_banner_type_index());
                                            }
                                        } else if (imageBannerBean.getApp_banner_type() == 2) {
                                            //专辑
                                            intent.putExtra("album_id", imageBannerBean.getApp_banner_type_index());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
                                            mRootView.getActivity().startActivity(intent);
                                        } else if (imageBannerBean.getApp_banner_type() == 3) {
                                            //获取音频id
                                            toAudioMusicActivity(imageBannerBean.getApp_banner_type_index());
                                        } else if (imageBannerBean.getApp_banner_type() == 5) {
                                            //分类跳转专辑列表
                                            intent.setClass(mRootView.getActivity(), AudioAlbumListActivity.class);
                                            intent.putExtra("class_title", imageBannerBean.getApp_banner_cn_name());
                                            intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                                            intent.putExtra("class_type", imageBannerBean.getApp_banner_type());
                                            intent.putExtra("class_gen", mAppGenerationId);
                                            mRootView.getActivity().startActivity(intent);
                                        } else {
                                            intent.setClass(mRootView.getActivity(), ClassFicationAtivity.class);
                                            intent.putExtra("class_title", "" + imageBannerBean.getApp_banner_cn_name());
                                            intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                                            mRootView.getActivity().startActivity(intent);
                                            //跳转 其他类别
                                        }
                                    })
                                    .create(imageBannerBeans);
                        } else {
                            bannerViewPager.stopLoop();
                            bannerViewPager.create(imageBannerBeans);
                        }
                        bannerViewPager.startLoop();

                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.banner_view_page;
            }
        };
    }

    /**
     * Five-column icon grid with 10 dp side margins and auto-expand off. Clicks use the banners'
     * type routing, except that the fallback also sends the current tab list to the classification
     * screen.
     */
    public HomeTopIconAdapter getHomeTopIconAdapter(List<HomeTabSharBean.ImageBannerBean> imageBanner) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setMarginLeft(ArmsUtils.dip2px(MyApp.getContext() , 10));
        gridLayoutHelper.setMarginRight(ArmsUtils.dip2px(MyApp.getContext() , 10));
        gridLayoutHelper.setAutoExpand(false);
        HomeTopIconAdapter homeTopIconAdapter = new HomeTopIconAdapter(imageBanner, gridLayoutHelper, HomeTopIconType);
        homeTopIconAdapter.setOnItemClickListener((view, viewType, imageBannerBean, position) -> {
            // Null items are ignored.
            if (imageBannerBean == null) {
                return;
            }
            Intent intent = new Intent();
            if (imageBannerBean.getApp_banner_type() == 2) {
                //专辑
                intent.putExtra("album_id", imageBannerBean.getApp_banner_type_index());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
                mRootView.getActivity().startActivity(intent);
            } else if (imageBannerBean.getApp_banner_type() == 5) {
                //分类跳转专辑列表
                intent.setClass(mRootView.getActivity(), AudioAlbumListActivity.class);
                intent.putExtra("class_title", imageBannerBean.getApp_banner_cn_name());
                intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                intent.putExtra("class_type", imageBannerBean.getApp_banner_type());
                intent.putExtra("class_gen", mAppGenerationId);
                mRootView.getActivity().startActivity(intent);
            } else if (imageBannerBean.getApp_banner_type() == 1) {
                if ("2".equals(imageBannerBean.getUI())) {
                    mRootView.onCateClick(2, imageBannerBean.getApp_banner_type_index());
                    return;
                }
                mRootView.onCateClick(1, imageBannerBean.getApp_banner_type_index());
            } else if (imageBannerBean.getApp_banner_type() == 3) {
                //获取音频id
                toAudioMusicActivity(imageBannerBean.getApp_banner_type_index());
            } else {
                intent.setClass(mRootView.getActivity(), ClassFicationAtivity.class);
                intent.putExtra("class_title", imageBannerBean.getApp_banner_cn_name());
                intent.putExtra("class_id", imageBannerBean.getApp_banner_type_index());
                if (getTitlelist() != null) {
                    intent.putParcelableArrayListExtra("titlelist", getTitlelist());
                }

                mRootView.getActivity().startActivity(intent);
            }
        });
        return homeTopIconAdapter;

    }

    public ArrayList<HomeTabSharBean.CateBean> getTitlelist() {
        return titlelist;
    }

    /**
     * Builds one row per sub-category: its name, a more link, and a horizontal album list inside
     * its own refresh layout. The bean keeps the album page counter, so load-more and refresh
     * continue from the bean.
     */
    public VLDefaultAdapter<HomeAudioCateBean.CateDoubleBean> getHorizontalLayout(HomeAudioCateBean.CateDoubleBean cateDoubleBean) {
        List<HomeAudioCateBean.CateDoubleBean> list = new ArrayList<>();

        // The page is reset to 1 whenever this section is rebuilt, so paging for the sub-category
        // starts over.
        cateDoubleBean.setAlbum_page(1);
        list.add(cateDoubleBean);
        return new VLDefaultAdapter<HomeAudioCateBean.CateDoubleBean>(list, new LinearLayoutHelper(), HorizontalType) {
            @NonNull
            @Override
            public BaseHolder<HomeAudioCateBean.CateDoubleBean> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<HomeAudioCateBean.CateDoubleBean>(view) {
                    @Override
                    public void setData(@NonNull HomeAudioCateBean.CateDoubleBean data, int positon) {
                        // Sub-categories without albums return before any view is touched.
                        if (data.getList() == null || data.getList().size() <= 0) {
                            return;
                        }
                        TextView tv_album_name = view.findViewById(R.id.tv_album_name);
                        TextView tv_album_more = view.findViewById(R.id.tv_album_more);
                        RecyclerView rv_suppose_list = view.findViewById(R.id.rv_suppose_list);
                        RefreshLayout ref_list = view.findViewById(R.id.ref_list);
                        // Both header and footer use MaterialHeader, with the footer wrapped by
                        // RefreshFooterWrapper.
                        ref_list.setRefreshHeader(new MaterialHeader(view.getContext()));
                        ref_list.setRefreshFooter(new RefreshFooterWrapper(new MaterialHeader(view.getContext())), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        com.lx.utils.TextUtils.setText(tv_album_name, data.getCate_cn_name());

                        // The more link opens the album list with class_type 6, the sub-category
                        // id and the current generation.
                        tv_album_more.setOnClickListener(view1 -> {
                            Intent intent = new Intent();
                            intent.setClass(mRootView.getActivity(), AudioAlbumListActivity.class);
                            intent.putExtra("class_title", data.getCate_cn_name());
                            intent.putExtra("class_id", data.getCate_id());
                            intent.putExtra("class_type", 6);
                            intent.putExtra("class_gen", mAppGenerationId);
                            mRootView.getActivity().startActivity(intent);
                        });
                        // Each bind makes a new list and inner adapter from data.getList(). The
                        // listeners below capture them, so loadCateAlbumDouble adds to exactly
                        // what this row shows.
                        ArrayList<HomPicBntTitle> picBntTitleArrayList = new ArrayList<>();
                        rv_suppose_list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
                        VLDefaultAdapter<HomPicBntTitle> picBntTitleVLDefaultAdapter = getDoubleCateLayout(picBntTitleArrayList, data.getList(), 3, DoubleCateType);
                        rv_suppose_list.setAdapter(picBntTitleVLDefaultAdapter);
                        ref_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                            @Override
                            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                                // Example: at page 1, load-more asks for page 2 with type 276,
                                // which appends. Refresh resets to page 1 and uses 266, which
                                // clears and refills.
                                data.setAlbum_page(data.getAlbum_page() + 1);
                                loadCateAlbumDouble(data.getCate_id(), data.getAlbum_page(), 276, picBntTitleArrayList, picBntTitleVLDefaultAdapter, refreshLayout);
                            }

                            @Override
                            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                                data.setAlbum_page(1);
                                loadCateAlbumDouble(data.getCate_id(), data.getAlbum_page(), 266, picBntTitleArrayList, picBntTitleVLDefaultAdapter, refreshLayout);
                            }
                        });
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_horizontal_layout;
            }
        };
    }


    /**
     * Fills the caller's list (the parameter, not the feed field), so loadCateAlbumDouble can
     * later append to the same list and notify this adapter. Each cell is square, with side
     * (screen − (lineNum + 1) × 18 dp) / lineNum. For lineNum 3 at 1080 px and density 3, that is
     * (1080 − 216) / 3 = 288 px.
     */
    public VLDefaultAdapter<HomPicBntTitle> getDoubleCateLayout(List<HomPicBntTitle> homeRecommend, List<HomeItemBean> homeBottomDatas, int lineNum, int type) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        VLDefaultAdapter<HomPicBntTitle> picBntTitleVLDefaultAdapter = new VLDefaultAdapter<HomPicBntTitle>(homeRecommend, linearLayoutHelper, DoubleCateType) {
            @NonNull
            @Override
            public BaseHolder<HomPicBntTitle> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<HomPicBntTitle>(view) {
                    @Override
                    public void setData(@NonNull HomPicBntTitle data, int position) {

                        view.setOnClickListener(view1 -> {
                            // Stores the item's VIP flag in the details activity's static field
                            // before opening it.
                            AyduiDetailsActivity.is_neet_vip = data.IsShowVip();
                            toAudioDetails(data.getId());
                        });
                        ImageView iv_pic = view.findViewById(R.id.iv_pic);
                        TextView tv_pic_name = view.findViewById(R.id.tv_pic_name);

                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_su_title = view.findViewById(R.id.tv_su_title);

                        TextView tv_label1 = view.findViewById(R.id.tv_label1);
                        TextView tv_label2 = view.findViewById(R.id.tv_label2);
                        ImageView iv_vip = view.findViewById(R.id.iv_vip);

                        // Only a flag of 1 shows the VIP badge.
                        if (data.IsShowVip() == 1){
                            iv_vip.setVisibility(View.VISIBLE);
                        }else {
                            iv_vip.setVisibility(View.GONE);
                        }

                        com.lx.utils.TextUtils.setText(tv_title, data.getSutitleBean().getTitle().getTitle());

                        // The subtitle and both labels are hidden in this layout, and the pic name
                        // shows the item count as 共N首.
                        tv_su_title.setVisibility(View.GONE);
                        com.lx.utils.TextUtils.setText(tv_pic_name, "共" + data.getConnum() + "首");
                        tv_label1.setVisibility(View.GONE);
                        tv_label2.setVisibility(View.GONE);

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_pic.getLayoutParams();
                        layoutParams.width = data.getWidth();
                        layoutParams.height = data.getHeight();
                        layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 15);
                        // Only the last cell gets a 15 dp right margin, matching the 15 dp left
                        // inset at the row's end. The position is checked against the list size at
                        // bind time.
                        if (position == homeRecommend.size() - 1){
                            layoutParams.rightMargin = ArmsUtils.dip2px(view.getContext(), 15);
                        }else {
                            layoutParams.rightMargin = ArmsUtils.dip2px(view.getContext(), 0);
                        }
                        iv_pic.setLayoutParams(layoutParams);

                        //加载图片
                        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                                .loadImage(view.getContext(), ImageConfigImpl.builder().imageRadius(data.getRadius()).imageView(iv_pic).url(data.getPic()).fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei).build());


                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_horizontal_list;
            }
        };
        // Cells are built after the adapter exists, into the list it already holds, followed by
        // one notify.
        for (int index = 0; index < homeBottomDatas.size(); index++) {
            HomeItemBean homeItemBean = homeBottomDatas.get(index);
            HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
            homPicBntTitlerecommend.setWidth((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), (lineNum + 1) * 18)) / lineNum);
            homPicBntTitlerecommend.setHeight((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), (lineNum + 1) * 18)) / lineNum);
            homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 10));
            homPicBntTitlerecommend.setId(homeItemBean.getAlbum_id());
            homPicBntTitlerecommend.setIsShowVip(homeItemBean.getAlbum_need_vip());
            homPicBntTitlerecommend.setIs_lock(homeItemBean.getIs_lock());
            homPicBntTitlerecommend.setPic(homeItemBean.getAlbum_cover_origin_url());
            homPicBntTitlerecommend.setConnum(homeItemBean.getAlbum_media_count());
            homPicBntTitlerecommend.setLabel(homeItemBean.getLabel());

            homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(TextUtils.isEmpty(homeItemBean.getAlbum_description()) ? homeItemBean.getAlbum_name() : homeItemBean.getAlbum_description()).BuildTitle().setTitle(homeItemBean.getAlbum_name()).build());
            homeRecommend.add(homPicBntTitlerecommend);
        }
        picBntTitleVLDefaultAdapter.notifyDataSetChanged();
        return picBntTitleVLDefaultAdapter;
    }


    /**
     * Wraps one block's items in a single-row adapter that hosts a horizontal RecyclerView. Each
     * holder fills its own inner list from the items it is bound to. A later bind with the same
     * items returns early without touching it; a reused view bound to other items is refilled.
     */
    public VLDefaultAdapter<List<HomeItemBean>> getRecycleView(List<HomeItemBean> homeBottomDatas, int lineNum, int type) {
        // lineNum is captured for the cell sizing in getSupposeHearLayout.
        List<List<HomeItemBean>> list = new ArrayList<>();
        list.add(homeBottomDatas);
        // One entry holds the block's whole item list, so the section is a single row.
        return new VLDefaultAdapter<List<HomeItemBean>>(list, new LinearLayoutHelper(), RecycleViewType) {
            @NonNull
            @Override
            public BaseHolder<List<HomeItemBean>> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<List<HomeItemBean>>(view) {
                    @Override
                    public void setData(@NonNull List<HomeItemBean> data, int position) {
                        RecyclerView rvList = view.findViewById(R.id.rv_suppose_list);
                        // Compared by identity, so a new list with equal contents still rebuilds
                        // the inner adapter.
                        if (rvList.getTag() == data) {
                            return;
                        }
                        rvList.setTag(data);
                        // A new layout manager and adapter are created on each refill.
                        rvList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
                        rvList.setAdapter(getSupposeHearLayout(data, lineNum, SupposeHearType));
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.itme_home_recycleview;
            }
        };
    }

    /**
     * Builds the inner adapter of a horizontal row, converting items to cells up front. Cell sizes
     * match getDoubleCateLayout; every cell gets a 15 dp left margin and no right margin, and the
     * subtitle and labels are hidden.
     */
    public VLDefaultAdapter<HomPicBntTitle> getSupposeHearLayout(List<HomeItemBean> homeBottomDatas, int lineNum, int type) {
        List<HomPicBntTitle> homeRecommend = new ArrayList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        VLDefaultAdapter<HomPicBntTitle> picBntTitleVLDefaultAdapter = new VLDefaultAdapter<HomPicBntTitle>(homeRecommend, linearLayoutHelper, SupposeHearType) {
            @NonNull
            @Override
            public BaseHolder<HomPicBntTitle> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<HomPicBntTitle>(view) {
                    @Override
                    public void setData(@NonNull HomPicBntTitle data, int position) {
                        view.setOnClickListener(view1 -> {
                            AyduiDetailsActivity.is_neet_vip = data.IsShowVip();
                            toAudioDetails(data.getId());
                        });
                        ImageView iv_pic = view.findViewById(R.id.iv_pic);
                        TextView tv_pic_name = view.findViewById(R.id.tv_pic_name);

                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_su_title = view.findViewById(R.id.tv_su_title);

                        TextView tv_label1 = view.findViewById(R.id.tv_label1);
                        TextView tv_label2 = view.findViewById(R.id.tv_label2);
                        ImageView iv_vip = view.findViewById(R.id.iv_vip);

                        if (data.IsShowVip() == 1){
                            iv_vip.setVisibility(View.VISIBLE);
                        }else {
                            iv_vip.setVisibility(View.GONE);
                        }

                        com.lx.utils.TextUtils.setText(tv_title, data.getSutitleBean().getTitle().getTitle());

                        tv_su_title.setVisibility(View.GONE);
                        com.lx.utils.TextUtils.setText(tv_pic_name, "共" + data.getConnum() + "首");
                        tv_label1.setVisibility(View.GONE);
                        tv_label2.setVisibility(View.GONE);

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_pic.getLayoutParams();
                        layoutParams.width = data.getWidth();
                        layoutParams.height = data.getHeight();
                        layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 15);
                        iv_pic.setLayoutParams(layoutParams);

                        //加载图片
                        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                                .loadImage(view.getContext(), ImageConfigImpl.builder().imageRadius(data.getRadius()).imageView(iv_pic).url(data.getPic()).fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei).build());


                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_new_layout;
            }
        };
        for (int index = 0; index < homeBottomDatas.size(); index++) {
            HomeItemBean homeItemBean = homeBottomDatas.get(index);
            HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
            homPicBntTitlerecommend.setWidth((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), (lineNum + 1) * 18)) / lineNum);
            homPicBntTitlerecommend.setHeight((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), (lineNum + 1) * 18)) / lineNum);
            homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 10));
            homPicBntTitlerecommend.setId(homeItemBean.getAlbum_id());
            homPicBntTitlerecommend.setIsShowVip(homeItemBean.getAlbum_need_vip());
            homPicBntTitlerecommend.setIs_lock(homeItemBean.getIs_lock());
            homPicBntTitlerecommend.setPic(homeItemBean.getAlbum_cover_origin_url());
            homPicBntTitlerecommend.setConnum(homeItemBean.getAlbum_media_count());
            homPicBntTitlerecommend.setLabel(homeItemBean.getLabel());

            homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(TextUtils.isEmpty(homeItemBean.getAlbum_description()) ? homeItemBean.getAlbum_name() : homeItemBean.getAlbum_description()).BuildTitle().setTitle(homeItemBean.getAlbum_name()).build());
            homeRecommend.add(homPicBntTitlerecommend);
        }
        picBntTitleVLDefaultAdapter.notifyDataSetChanged();
        return picBntTitleVLDefaultAdapter;
    }

    /**
     * Two-column grid with a 15 dp vertical gap. Each cell is square, with side (screen − 45 dp) /
     * 2. At 1080 px and density 3, that is (1080 − 135) / 2 = 472 px after integer division.
     */
    public VLDefaultAdapter<HomPicBntTitle> getCustomLayoutSecond(List<HomeItemBean> list, int type) {
        List<HomPicBntTitle> customSingle = new ArrayList<>();
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 15));
        gridLayoutHelper.setAutoExpand(false);
        VLDefaultAdapter<HomPicBntTitle> homPicBntTitleVLDefaultAdapter = new VLDefaultAdapter<HomPicBntTitle>(customSingle, gridLayoutHelper, CustomLayoutSecondType) {
            @NonNull
            @Override
            public BaseHolder<HomPicBntTitle> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<HomPicBntTitle>(view) {
                    @Override
                    public void setData(@NonNull HomPicBntTitle data, int position) {
                        //跳转
                        view.setOnClickListener(view1 -> {
                            AyduiDetailsActivity.is_neet_vip = data.IsShowVip();
                            toAudioDetails(data.getId());
                        });
                        ImageView iv_pic = view.findViewById(R.id.iv_pic);
                        TextView tv_pic_name = view.findViewById(R.id.tv_pic_name);

                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_su_title = view.findViewById(R.id.tv_su_title);

                        TextView tv_label1 = view.findViewById(R.id.tv_label1);
                        TextView tv_label2 = view.findViewById(R.id.tv_label2);
                        ImageView iv_vip = view.findViewById(R.id.iv_vip);

                        if (data.IsShowVip() == 1){
                            iv_vip.setVisibility(View.VISIBLE);
                        }else {
                            iv_vip.setVisibility(View.GONE);
                        }

                        // The title comes from the built subtitle bean. The subtitle line falls
                        // back to the album name when the description is empty.
                        com.lx.utils.TextUtils.setText(tv_title, data.getSutitleBean().getTitle().getTitle());

                        com.lx.utils.TextUtils.setText(tv_su_title, data.getSutitleBean().getSuTitle().getSuTitle());
                        com.lx.utils.TextUtils.setText(tv_pic_name, "共" + data.getConnum() + "首");

                        //获取label1 label2
                        if (data.getLabel() != null && data.getLabel().size() > 0 && data.getLabel().get(0) != null && data.getLabel().get(0).length() > 0) {
                            tv_label1.setVisibility(View.VISIBLE);

                            com.lx.utils.TextUtils.setText(tv_label1, data.getLabel().get(0));
                            if (data.getLabel().size() > 1 && data.getLabel().get(1) != null && data.getLabel().get(1).length() > 0) {
                                tv_label2.setVisibility(View.VISIBLE);
                                com.lx.utils.TextUtils.setText(tv_label2, data.getLabel().get(1));
                            } else {
                                tv_label2.setVisibility(View.GONE);
                            }

                        } else {
                            tv_label1.setVisibility(View.GONE);
                            tv_label2.setVisibility(View.GONE);
                        }


                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_pic.getLayoutParams();
                        layoutParams.width = data.getWidth();
                        layoutParams.height = data.getHeight();
                        // Even positions get a 15 dp left margin and odd positions 8 dp.
                        if (position%2 == 0){
                            layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 15);
                        }else {
                            layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 8);
                        }

                        iv_pic.setLayoutParams(layoutParams);

                        //加载图片
                        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                                .loadImage(view.getContext(), ImageConfigImpl.builder().imageRadius(data.getRadius()).imageView(iv_pic).url(data.getPic()).fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei).build());


                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_new_layout;
            }
        };
        //设置数据
        for (int index = 0; index < list.size(); index++) {
            //循环数据
            HomeItemBean homeItemBean = list.get(index);
            HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
            homPicBntTitlerecommend.setWidth((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 45)) / 2);
            homPicBntTitlerecommend.setHeight((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 45)) / 2);
            homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 10));
            homPicBntTitlerecommend.setId(homeItemBean.getAlbum_id());
            homPicBntTitlerecommend.setIsShowVip(homeItemBean.getAlbum_need_vip());
            homPicBntTitlerecommend.setIs_lock(homeItemBean.getIs_lock());
            homPicBntTitlerecommend.setPic(homeItemBean.getAlbum_cover_origin_url());
            homPicBntTitlerecommend.setConnum(homeItemBean.getAlbum_media_count());
            homPicBntTitlerecommend.setLabel(homeItemBean.getLabel());
            homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(TextUtils.isEmpty(homeItemBean.getAlbum_description()) ? homeItemBean.getAlbum_name() : homeItemBean.getAlbum_description()).BuildTitle().setTitle(homeItemBean.getAlbum_name()).build());
            customSingle.add(homPicBntTitlerecommend);
        }

        homPicBntTitleVLDefaultAdapter.notifyDataSetChanged();
        return homPicBntTitleVLDefaultAdapter;
    }

    /**
     * Three-column grid with a 15 dp vertical gap. Each cell is square, with side (screen − 60 dp)
     * / 3. At 1080 px and density 3, that is (1080 − 180) / 3 = 300 px.
     */
    public VLDefaultAdapter<HomPicBntTitle> getCustomLayoutThree(List<HomeItemBean> list, int type) {
        List<HomPicBntTitle> customSingle = new ArrayList<>();
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 15));
        gridLayoutHelper.setAutoExpand(false);
        VLDefaultAdapter<HomPicBntTitle> homPicBntTitleVLDefaultAdapter = new VLDefaultAdapter<HomPicBntTitle>(customSingle, gridLayoutHelper, CustomLayoutThreeType) {
            @NonNull
            @Override
            public BaseHolder<HomPicBntTitle> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<HomPicBntTitle>(view) {
                    @Override
                    public void setData(@NonNull HomPicBntTitle data, int position) {
                        //跳转
                        view.setOnClickListener(view1 -> {
                            AyduiDetailsActivity.is_neet_vip = data.IsShowVip();
                            toAudioDetails(data.getId());
                        });
                        ImageView iv_pic = view.findViewById(R.id.iv_pic);
                        TextView tv_pic_name = view.findViewById(R.id.tv_pic_name);

                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_su_title = view.findViewById(R.id.tv_su_title);

                        TextView tv_label1 = view.findViewById(R.id.tv_label1);
                        TextView tv_label2 = view.findViewById(R.id.tv_label2);
                        ImageView iv_vip = view.findViewById(R.id.iv_vip);

                        if (data.IsShowVip() == 1){
                            iv_vip.setVisibility(View.VISIBLE);
                        }else {
                            iv_vip.setVisibility(View.GONE);
                        }

                        com.lx.utils.TextUtils.setText(tv_title, data.getSutitleBean().getTitle().getTitle());

                        com.lx.utils.TextUtils.setText(tv_su_title, data.getSutitleBean().getSuTitle().getSuTitle());
                        com.lx.utils.TextUtils.setText(tv_pic_name, "共" + data.getConnum() + "首");

                        //获取label1 label2
                        if (data.getLabel() != null && data.getLabel().size() > 0 && data.getLabel().get(0) != null && data.getLabel().get(0).length() > 0) {
                            tv_label1.setVisibility(View.VISIBLE);

                            com.lx.utils.TextUtils.setText(tv_label1, data.getLabel().get(0));

                        } else {
                            tv_label1.setVisibility(View.GONE);

                        }
                        tv_label2.setVisibility(View.GONE);


                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_pic.getLayoutParams();
                        layoutParams.width = data.getWidth();
                        layoutParams.height = data.getHeight();
                        // Left margins by column: 15 dp, 10 dp, then 5 dp for positions 0, 1 and 2
                        // modulo 3.
                        if (position%3 == 0){
                            layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 15);
                        }else if (position%3 == 1){
                            layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 10);
                        }else {
                            layoutParams.leftMargin = ArmsUtils.dip2px(view.getContext(), 5);
                        }
                        iv_pic.setLayoutParams(layoutParams);

                        //加载图片
                        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                                .loadImage(view.getContext(), ImageConfigImpl.builder().imageRadius(data.getRadius()).imageView(iv_pic).url(data.getPic()).fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei).build());


                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_new_layout;
            }
        };
        //设置数据
        for (int index = 0; index < list.size(); index++) {
            //循环数据
            HomeItemBean homeItemBean = list.get(index);
            HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
            homPicBntTitlerecommend.setWidth((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 60)) / 3);
            homPicBntTitlerecommend.setHeight((DisplayUtil.getScreenWidth(mApplication.getApplicationContext()) - ArmsUtils.dip2px(mApplication.getApplicationContext(), 60)) / 3);
            homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 10));
            homPicBntTitlerecommend.setId(homeItemBean.getAlbum_id());
            homPicBntTitlerecommend.setIsShowVip(homeItemBean.getAlbum_need_vip());
            homPicBntTitlerecommend.setIs_lock(homeItemBean.getIs_lock());
            homPicBntTitlerecommend.setPic(homeItemBean.getAlbum_cover_origin_url());
            homPicBntTitlerecommend.setConnum(homeItemBean.getAlbum_media_count());
            homPicBntTitlerecommend.setLabel(homeItemBean.getLabel());

            homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(TextUtils.isEmpty(homeItemBean.getAlbum_description()) ? homeItemBean.getAlbum_name() : homeItemBean.getAlbum_description()).BuildTitle().setTitle(homeItemBean.getAlbum_name()).build());
            customSingle.add(homPicBntTitlerecommend);
        }

        homPicBntTitleVLDefaultAdapter.notifyDataSetChanged();
        return homPicBntTitleVLDefaultAdapter;
    }

    /**
     * Appends items to the feed list field and notifies homeRecommendedAdapter, so both must
     * exist. Items with neither a name nor a cover are skipped. A null list adds the no-data row;
     * an empty list only notifies.
     */
    public void getRecommendAdapter(List<HomeItemBean> list, int type) {
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                //循环数据
                if (!TextUtils.isEmpty(list.get(index).getAlbum_name()) || !TextUtils.isEmpty(list.get(index).getAlbum_cover_origin_url())) {
                    HomPicBntTitle homPicBntTitlerecommend = new HomPicBntTitle();
                    // Each cell is square, with side equal to half the screen width minus 100
                    // pixels (not dp). Example: 1080 px gives 440 px.
                    homPicBntTitlerecommend.setHeight(ArmsUtils.getScreenWidth(mApplication.getApplicationContext()) / 2 - 100);
                    homPicBntTitlerecommend.setWidth(ArmsUtils.getScreenWidth(mApplication.getApplicationContext()) / 2 - 100);
                    homPicBntTitlerecommend.setRadius(ArmsUtils.dip2px(mApplication.getApplicationContext(), 7));
                    homPicBntTitlerecommend.setConnum(list.get(index).getAlbum_media_count());
                    homPicBntTitlerecommend.setPlaynum(list.get(index).getAlbum_play_volume());
                    homPicBntTitlerecommend.setIsShowVip(list.get(index).getAlbum_need_vip());
                    homPicBntTitlerecommend.setIs_lock(list.get(index).getIs_lock());
                    homPicBntTitlerecommend.setId(list.get(index).getAlbum_id());
                    homPicBntTitlerecommend.setPic(list.get(index).getAlbum_cover_origin_url());
                    // Unlike the grids, the description is used as is, with no fallback to the
                    // name.
                    homPicBntTitlerecommend.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(list.get(index).getAlbum_description()).BuildTitle().setTitle(list.get(index).getAlbum_name()).build());
                    homeRecommend.add(homPicBntTitlerecommend);

                }

            }

            homeRecommendedAdapter.notifyDataSetChanged();

        } else {
            //没有数据
            getNoDataAdapter();
        }
    }

    /**
     * Opens album details for the id without FLAG_ACTIVITY_NEW_TASK, unlike the banner and icon
     * paths.
     */
    public void toAudioDetails(String id) {
        Intent intent = new Intent();
        intent.putExtra("album_id", id);
        intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
        mRootView.getActivity().startActivity(intent);
    }

    /**
     * Single-row heading section built from one SutitleBean.
     */
    public VLDefaultAdapter<SutitleBean> getHomeSutitle(SutitleBean sutitleBean) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<SutitleBean> sutitleBeans = new ArrayList<>();
        sutitleBeans.add(sutitleBean);
        return new VLDefaultAdapter<SutitleBean>(sutitleBeans, linearLayoutHelper, HomeSutitleType) {
            @NonNull
            @Override
            public BaseHolder<SutitleBean> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<SutitleBean>(view) {
                    // 图标在多次绑定之间保留
                    private Drawable suRightDrawable = null;
                    private Drawable suLeftDrawable = null;
                    private Drawable rightDrawable = null;
                    private Drawable leftDrawable = null;

                    @Override
                    public void setData(@NonNull SutitleBean data, int position) {
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_su_title = view.findViewById(R.id.tv_su_title);
                        ImageView iv_icon_start = view.findViewById(R.id.iv_icon_start);

                        tv_title.setOnClickListener(view1 -> {

                        });
                        // The click listener is set only when a subtitle part exists. It opens the
                        // album list with class_type 0 and the subtitle's class id and title.
                        // Otherwise a reused view keeps any earlier listener.
                        if (data.getSuTitle() != null) {
                            tv_su_title.setOnClickListener(view1 -> {
                                Intent intent = new Intent();
                                intent.setClass(mRootView.getActivity(), AudioAlbumListActivity.class);
                                intent.putExtra("class_title", data.getSuTitle().getClass_title());
                                intent.putExtra("class_id", data.getSuTitle().getClass_id());
                                intent.putExtra("class_type", 0);
                                intent.putExtra("class_gen", mAppGenerationId);
                                mRootView.getActivity().startActivity(intent);
                            });
                        }
                        SutitleBean.Title title = data.getTitle();
                        SutitleBean.SuTitle suTitle = data.getSuTitle();
                        if (title != null) {
                            com.lx.utils.TextUtils.setText(tv_title, title.getTitle());
                            com.lx.utils.TextUtils.setTextColor(tv_title, title.getTitleColor());
                            // Resource id 0 means no icon. A positive id is loaded and given its
                            // minimum bounds, which setCompoundDrawables needs in order to draw
                            // it.
                            if (title.getLeftTitleIcon() > 0) {
                                leftDrawable = view.getContext().getResources().getDrawable(title.getLeftTitleIcon());
                                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                            }
                            if (title.getRightTitleIcon() > 0) {
                                rightDrawable = view.getContext().getResources().getDrawable(title.getRightTitleIcon());
                                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            }
                            // The start icon is shown and loaded only when a URL is present;
                            // nothing here hides it for a bean without one.
                            if (title.getStartTitleIconUrl() != null && title.getStartTitleIconUrl().length() > 0) {
                                iv_icon_start.setVisibility(View.VISIBLE);
                                ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader()
                                        .loadImage(view.getContext(), ImageConfigImpl.builder().imageView(iv_icon_start).url(title.getStartTitleIconUrl()).placeholder(R.mipmap.icon_zhanwei).build());
                            }


                            // Padding and text size apply only when positive, so 0 keeps the
                            // layout's values.
                            if (title.getDrawPadin() > 0) {
                                tv_title.setCompoundDrawablePadding(title.getDrawPadin());
                            }
                            if (title.getTitleSize() > 0) {
                                tv_title.setTextSize(title.getTitleSize());
                            }
                            tv_title.setCompoundDrawables(leftDrawable, null, rightDrawable, null);

                        }
                        if (suTitle != null) {
                            com.lx.utils.TextUtils.setText(tv_su_title, suTitle.getSuTitle());
                            com.lx.utils.TextUtils.setTextColor(tv_su_title, suTitle.getSuTitleColor());
                            if (suTitle.getSuDrawPadin() > 0) {
                                tv_su_title.setCompoundDrawablePadding(suTitle.getSuDrawPadin());
                            }
                            if (suTitle.getSuLeftTitleIcon() > 0) {
                                suLeftDrawable = view.getContext().getResources().getDrawable(suTitle.getSuLeftTitleIcon());
                                suLeftDrawable.setBounds(0, 0, suLeftDrawable.getMinimumWidth(), suLeftDrawable.getMinimumHeight());
                            }
                            if (suTitle.getSuRightTitleIcon() > 0) {
                                suRightDrawable = view.getContext().getResources().getDrawable(suTitle.getSuRightTitleIcon());
                                suRightDrawable.setBounds(0, 0, suRightDrawable.getMinimumWidth(), suRightDrawable.getMinimumHeight());
                            }
                            tv_su_title.setCompoundDrawables(suLeftDrawable, null, suRightDrawable, null);
                        }


                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_sutitle;
            }
        };
    }

    /**
     * Fetches one audio item, plays it as a one-song queue and then opens the player screen. If
     * the same URL is already playing, playback is left alone and only the screen opens.
     */
    private void toAudioMusicActivity(String id) {
        mModel.initAudioData(id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<AudioBean>(mErrorHandler, mRootView, 0) {
            @Override
            public void onDataSuccess(@NonNull AudioBean audioBean) {
                AudioBean.MediaBean media = audioBean.getMedia();
                // A response without media plays and opens nothing.
                if (media != null) {
                    MusicPlaylist playlist = new MusicPlaylist();
                    playlist.clear();
                    Song song = new Song();
                    // A finished download with a non-empty path supplies the local file and its
                    // stored metadata; otherwise the network fields are used.
                    List<AudioDownRecord> audioDownRecordBeans = LitePal.where("songId = ?", media.getAudio_id()).find(AudioDownRecord.class);
                    if (audioDownRecordBeans != null && audioDownRecordBeans.size() > 0 && audioDownRecordBeans.get(0).getStatus() == DownManager.STATUS_DONE && !TextUtils.isEmpty(audioDownRecordBeans.get(0).getPath())) {
                        AudioDownRecord downloadRecordBean = audioDownRecordBeans.get(0);
                        song.setCoverUrl(downloadRecordBean.getPic());
                        song.setTitle(downloadRecordBean.getName());
                        song.setUrl(downloadRecordBean.getPath());
                        song.setId(downloadRecordBean.getSongId());
                        song.setAudio_id(downloadRecordBean.getSongId());
                        song.setDescription(downloadRecordBean.getTime());
                        song.setAlbumName(downloadRecordBean.getDuration());
                    } else {
                        song.setCoverUrl(media.getAudio_cover_origin_url());
                        song.setTitle(media.getAudio_name());
                        song.setUrl(media.getAudio_origin_url());
                        song.setId(media.getAudio_id());
                        song.setAudio_id(media.getAudio_id());
                        song.setShare_url(media.getShare_url());
                        song.setDescription(media.getAudio_duration());
                        song.setAlbumName(media.getAudio_description());
                    }
                    // The album id is set only when the response carries one.
                    if (audioBean.getAlbumBean() != null && audioBean.getAlbumBean().getAlbum_id() != null) {
                        song.setAlbum_id(audioBean.getAlbumBean().getAlbum_id());
                    }
                    // Set again after both branches, so the id always comes from the server
                    // response.
                    song.setAudio_id(media.getAudio_id());
                    // 未加锁或VIP用户才加入播放列表
                    if (media.getIs_lock() != 1 || UserInfoManager.getInstance().getUserInfoBean() != null && UserInfoManager.getInstance().getUserInfoBean().getIs_vip() == 1) {
                        playlist.addSong(song);
                    }

                    // A locked song for a non-VIP user leaves the queue empty, so nothing plays or
                    // opens.
                    if (playlist.getQueue() == null || playlist.getQueue().size() == 0) return;
                    Song playingSong = MusicPlayerManager.get().getPlayingSong();
                    // A downloaded song's URL is the local path, so it matches only when that
                    // local file is what is playing.
                    if (playingSong != null && playingSong.getUrl() != null && song.getUrl() != null && song.getUrl().equals(playingSong.getUrl()) && MusicPlayerManager.get().isPlaying()) {
                        Intent intent = new Intent(mRootView.getActivity(), AudioMusicActivity.class);
                        mRootView.getActivity().startActivity(intent);
                    } else {
                        // Otherwise the new one-song queue starts at index 0 in place of what
                        // played before.
                        MusicPlayerManager.get().playQueue(playlist, 0);
                        Intent intent = new Intent(mRootView.getActivity(), AudioMusicActivity.class);
                        mRootView.getActivity().startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Adds a placeholder row at the end of delegateAdapter, at most once until noDataAdapter is
     * reset to null. Its holder binds nothing, so the row only shows the item_phion_height layout.
     */
    public void getNoDataAdapter() {
        if (noDataAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            List<LineTitleBean> lineTitleBeanArrayList = new ArrayList<>();
            lineTitleBeanArrayList.add(new LineTitleBean());
            // Assigned before it is added, so the null check above blocks repeats.
            noDataAdapter = new VLDefaultAdapter<LineTitleBean>(lineTitleBeanArrayList, linearLayoutHelper, NoDataType) {
                @NonNull
                @Override
                public BaseHolder<LineTitleBean> getHolder(@NonNull View view, int viewType) {
                    return new BaseHolder<LineTitleBean>(view) {
                        @Override
                        public void setData(@NonNull LineTitleBean data, int position) {
                        }
                    };
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_phion_height;
                }
            };
            delegateAdapter.addAdapter(noDataAdapter);
            delegateAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Divider row: a visible bean shows the line, colored when a color string is set. cateTuiJian
     * passes an invisible bean, so the row is added with the line hidden.
     */
    public VLDefaultAdapter<LineTitleBean> getHomeLine(LineTitleBean lineTitleBean) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<LineTitleBean> sutitleBeans = new ArrayList<>();
        sutitleBeans.add(lineTitleBean);
        return new VLDefaultAdapter<LineTitleBean>(sutitleBeans, linearLayoutHelper, HomeLineType) {
            @NonNull
            @Override
            public BaseHolder<LineTitleBean> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<LineTitleBean>(view) {
                    @Override
                    public void setData(@NonNull LineTitleBean data, int position) {
                        View v_line = view.findViewById(R.id.v_line);
                        if (data.isVisible()) {
                            v_line.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getLineColor())) {
                                // Color.parseColor accepts forms such as #RRGGBB and throws
                                // IllegalArgumentException on a string it cannot parse.
                                v_line.setBackgroundColor(Color.parseColor(data.getLineColor()));
                            }
                        } else {
                            v_line.setVisibility(View.GONE);
                        }
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_video_sutitle;
            }
        };
    }


    /**
     * Resets the shared ThemeColorUtils banner state that the banner binds set, and stops the
     * category banner loop before the base teardown.
     */
    @Override
    public void onDestroy() {
        ThemeColorUtils.getInstance().setAudioBannerPath(null);
        ThemeColorUtils.isAudioBannerSwitch = false;

        if (bannerViewPager != null){
            bannerViewPager.stopLoop();
        }
        super.onDestroy();
    }

}
