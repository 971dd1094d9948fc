/*
 * A presenter that builds a tabbed video home screen as rows of one vlayout DelegateAdapter, where
 * the order of addAdapter calls is the order on screen. For the tab with cate id "0", initData
 * sends two requests at once. loadData builds the banner, the icon grid and the recommend-block
 * grids only after both have answered, and cateTuiJian with loadMoreData then appends a
 * single-column list page by page. For other tabs, switchCateTitle and loadCateTitleSingle rebuild
 * the page in stages: first the category banner and icons, then the category blocks, then an album
 * or video list chosen by list_type and isConfigShow. Most replies are dropped when mRootView
 * reports a cate id other than the one requested, and each page build clears the rows and nulls
 * the cached list adapters so that the next page-1 load creates them again.
 */
package com.beldetro.yuerfm.tv.mvp.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.RxLifecycleUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.app.MyApp;
import com.beldetro.yuerfm.classification.VideoAlbumListActivity;
import com.beldetro.yuerfm.classification.api.bean.ClassFicaListBean;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.adapeter.hoder.NetViewHolder;
import com.beldetro.yuerfm.home.adapeter.hoder.NetworkImageHolderView;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.bean.SutitleBean;
import com.beldetro.yuerfm.tv.adapter.CateTopIconAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoAlbumListSingleAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoCateListAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoHomeListAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoHomeTopIconAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoListDoubleAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoListTripleAdapter;
import com.beldetro.yuerfm.tv.bean.CateTopIconBean;
import com.beldetro.yuerfm.tv.bean.LineTitleBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;
import com.beldetro.yuerfm.utils.ThemeColorUtils;
import com.beldetro.yuerfm.video.VideoDetailsActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Injected under ActivityScope with the model and view contract. mModel and mRootView are not
 * declared here and come from BasePresenter, and mRootView supplies the current cate id, the page
 * counter and the refresh and load-more callbacks that every request path ends with.
 */
@ActivityScope
public class TvFrgmentPresenter extends BasePresenter<TvFrgmentContract.Model, TvFrgmentContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber created below, together with mRootView and the
     * caller's position or type argument.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Holds every row of the page. Page builds call clear() and then add sub-adapters, and each
     * later list step appends below what is already there, so rows appear in the order their
     * adapters were added.
     */
    @Inject
    DelegateAdapter delegateAdapter;
    /**
     * Tab strip adapter. It is notified after titlelist is rebuilt, and setCateTitle sets its
     * selected index.
     */
    @Inject
    HomeTitleAdapter homeTitleAdapter;
    /**
     * Set only on the first home-title reply that carries search keys. After that, the scroll text
     * is not reinstalled, and setCateTitle passes this reference back into initData.
     */
    AutoVerticalScrollTextView mTvSearch;
    /**
     * Cached by the home banner holder on its first bind. loadData nulls it before adding a new
     * banner row, so the next bind configures the new view instead of skipping set-up.
     */
    private ConvenientBanner<HomeTabSharBean.ImageBannerBean> banner;
    /**
     * The grid helper, the list and the adapter on the next lines of the category album grid are
     * created together by getCateVideoAlbumList and treated as one unit: if any of the three is
     * null, all three are rebuilt.
     */
    private GridLayoutHelper gridLayoutHelper;
    List<ClassFicaListBean.ListBean> classFicaListBeans;
    /**
     * Assigned inline when a video list adapter is built. getCateVideoList requires it,
     * videoHomeBeans and videoHomeListAdapter to be non-null before it sends a request.
     */
    private LinearLayoutHelper linearLayoutHelper;
    private VideoCateListAdapter videoCateListAdapter;
    /**
     * Set by getCateTopIconAdapter. getCateTopIconList refills cateTopIconBeans in place and
     * notifies this adapter, so it expects getCateTopIconAdapter to have run first.
     */
    private CateTopIconAdapter cateTopIconAdapter;
    /**
     * The video list adapter and its backing list on the next line are built on page 1 of a video
     * list and nulled by loadCateTitleSingle when a category page is rebuilt.
     */
    private VideoHomeListAdapter videoHomeListAdapter;
    List<VideoHomeBean> videoHomeBeans;
    /**
     * The spacer row of the current page. A non-null value means the row is already added, so
     * getNoDataAdapter adds at most one per page build.
     */
    private VLDefaultAdapter noDataAdapter;
    /**
     * Single-column album list. It is built on page 1 of loadMoreData or cateTuiJianAlbumList over
     * vAlbumItemBeans, and both page builders null it.
     */
    private VideoAlbumListSingleAdapter videoListSingleAdapter;
    private List<CateTopIconBean> cateTopIconBeans;
    /**
     * Optional tab strip view. When it is null, setCateTitle only updates the adapter and does not
     * scroll.
     */
    private RecyclerView titleHome;
    /**
     * Style type of the current category tab. -1 means not resolved yet, and switchCateTitle
     * resets it to -1. A value of 2 sends loadCateTitleSingle down the video list path; any other
     * value, including -1, leads to the album list.
     */
    public int list_type = -1;
    /**
     * The first two flags gate loadData, which builds only when both home requests have answered,
     * in either order. The third flag gates loadMoreData until cateTuiJian's reply arrives.
     */
    private boolean isHomeTitleResponse, isAudioMiddleResponse, isHomeRecommendResponse;
    /**
     * Once-guards. isLoadData is reset by initData and isLoadMoreData by cateTuiJian, so each
     * request round builds its rows at most once.
     */
    private boolean isLoadData = false, isLoadMoreData = false;
    /**
     * The BannerViewPager last bound by the category banner row. Comparing it with the view found
     * in a bound row decides between first set-up and refresh.
     */
    private BannerViewPager<HomeTabSharBean.ImageBannerBean, NetViewHolder> bannerViewPager;
    /**
     * Each adapter builder below passes one of these as its item view type.
     */
    private final int HomeBannerType = 6, HomeCateBannerType = 8, HomeTopIconType = 1, CateTopIconType = 2, HomeSutitleType = 403,
            RecycleViewType = 303, SupposeHearType = 304, CustomLayoutSecondType = 105, CustomLayoutThreeType = 104, CustomLayoutOneType = 103,
            CustomLayoutVideoType = 106,
            HomeRecommendedType = 7, NoDataType = 101, HomeLineType = 102, HorizontalType = 603, DoubleCateType = 604;
    /**
     * Backing list of videoListSingleAdapter. Page 1 clears it, and later pages append to it.
     */
    List<HomeItemBean> vAlbumItemBeans;
    /**
     * Tab list returned by getTitlelist. When a reply carries categories, it is rebuilt with a
     * synthetic first entry whose cate id is "0", so tab indexes count that entry.
     */
    @Inject
    ArrayList<HomeTabSharBean.CateBean> titlelist;
    /**
     * Collects the home page's data: the banners and icons from getHomeTitle, the blocks from
     * getHomeVideoNew and the list page from cateTuiJian. initData replaces it with a fresh
     * instance before either home request is sent.
     */
    private HomeTabSharBean homeRecommendAllBean = new HomeTabSharBean();
    /**
     * Generation id sent with later requests and passed as "class_gen" when an album list screen
     * is opened. initData, switchCateTitle and a default generation in the title reply can set it.
     */
    private String mAppGenerationId;
    public int column = 2;//判断布局多少列
    /**
     * Set when at least one 2- or 3-column recommend grid is added to the current page. Page 1 of
     * a list then gets a titled header row; the album lists otherwise get a hidden line row, and
     * the video lists get no header.
     */
    public boolean isRecommendShow = false;
    /**
     * Set when a category page adds a banner, icons or a recommend grid. For style-2 tabs it
     * chooses cateTuiJianVideoList over cateNoConfigVideoList, and switchCateTitle resets it.
     */
    public boolean isConfigShow = false;
    /**
     * Navigation background passed to the home banner for recolouring. Only the first non-null
     * value given to initData is kept.
     */
    private ConstraintLayout mClMainNavBg;

    /**
     * Dagger builds this presenter with the contract's model and view; the superclass stores them
     * as mModel and mRootView.
     */
    @Inject
    public TvFrgmentPresenter(TvFrgmentContract.Model model, TvFrgmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts a home page load by sending getHomeTitle here and getHomeVideoNew through
     * getVideoMiddle. Each reply, or each error, sets its own flag and calls loadData, and only
     * the second of the two actually builds the page. position is passed to each
     * ErrorHandleSubscriber.
     */
    public void initData(AutoVerticalScrollTextView tvSearch, int position, String appGenerationId, ConstraintLayout clMainNavBg) {
        mAppGenerationId = appGenerationId;
        // Later calls keep the first background view; setCateTitle passes this same field back in.
        if (mClMainNavBg == null) mClMainNavBg = clMainNavBg;
        isLoadData = false;
        // Replaced before getVideoMiddle is called below, so the blocks reply writes into the same
        // new instance that the title reply fills and loadData reads.
        homeRecommendAllBean = new HomeTabSharBean();
        isHomeTitleResponse = false;
        mModel.getHomeTitle(mAppGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, position) {
                    @Override
                    public void onDataSuccess(@NotNull HomeTabSharBean homeItemBeans) {
                        // A reply that arrives after the user has left cate "0" only ends the
                        // refresh. isHomeTitleResponse stays false, so loadData cannot build from
                        // this round.
                        if (!"0".equals(mRootView.getCate_id())) {
                            mRootView.onRefreshFinish();
                            return;
                        }

                        //推荐的图片切换
                        homeRecommendAllBean.setImage_banner(homeItemBeans.getImage_banner());
                        homeRecommendAllBean.setIcon_banner(homeItemBeans.getIcon_banner());

                        // Set before loadData is called below, so that call sees this request as
                        // answered.
                        isHomeTitleResponse = true;
                        // Installed only once: after mTvSearch is set, later replies leave the
                        // running scroll text as it is. The view is stopped, given the keys, timed
                        // and restarted.
                        if (mTvSearch == null && homeItemBeans.getCommon_search_keys() != null) {
                            mTvSearch = tvSearch;
                            List<HomeTabSharBean.CommonSearchKeysBean> commonSearchKeysBeans = homeItemBeans.getCommon_search_keys();
                            tvSearch.stopAutoScroll();
                            tvSearch.setList(commonSearchKeysBeans);
                            tvSearch.setTextStillTime(3000);
                            tvSearch.setAnimTime(600);
                            tvSearch.startAutoScroll();
                        }

                        // The server's categories gain a synthetic first entry with cate id "0".
                        // For example, a reply of [A, B] becomes [synthetic, A, B], so A sits at
                        // tab index 1. The reply's own list is changed by the insert.
                        List<HomeTabSharBean.CateBean> cates = homeItemBeans.getCate();
                        if (cates != null && !cates.isEmpty()) {
                            titlelist.clear();
                            //增加推荐
                            HomeTabSharBean.CateBean cateBean = new HomeTabSharBean.CateBean();
                            cateBean.setCate_cn_name("推荐");
                            cateBean.setCate_id("0");
                            cates.add(0, cateBean);
                            titlelist.addAll(cates);
                            homeTitleAdapter.notifyDataSetChanged();
                        }

                        if (homeItemBeans.getGeneration() != null && !homeItemBeans.getGeneration().isEmpty()) {
                            List<HomeTabSharBean.GenerationBean> generationBeans = homeItemBeans.getGeneration();
                            // The default generation is looked up only when no id was passed. The
                            // first entry whose app_generation_default equals "1" wins. For
                            // example, [{id a, "0"}, {id b, "1"}] picks b.
                            if (mAppGenerationId == null)
                                for (HomeTabSharBean.GenerationBean generationBean : generationBeans) {
                                    if (generationBean.getApp_generation_default().equals("1")) {
                                        mAppGenerationId = generationBean.getApp_generation_id();
                                        break;
                                    }
                                }

                            // The whole generation list is handed to the view through setBabayGen
                            // whenever it is non-empty.
                            mRootView.setBabayGen(generationBeans);
                        }


                        loadData();
                    }

                    // A failed title request still counts as answered, so the page is built from
                    // the blocks alone, without banner or icon rows.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        isHomeTitleResponse = true;
                        loadData();
                    }
                });

        // Sent right after the title request rather than after its reply, with the generation id
        // as it stands at this point.
        getVideoMiddle(mAppGenerationId, position);

    }

    /**
     * Builds the home page once both home requests have answered and the page has not been built
     * yet. Rows are added as the banner, then the icon grid, then, for each usable block, a title
     * row followed by its grid. The appended list comes later, from loadMoreData.
     */
    private void loadData() {
        if (isAudioMiddleResponse && isHomeTitleResponse && !isLoadData) {
            isLoadData = true;
            // Clearing the delegate also detaches the single-column list, the category video grid
            // and the no-data row. Their references are dropped so the next page-1 load creates
            // new ones instead of re-adding adapters that were removed.
            delegateAdapter.clear();
            if (noDataAdapter != null) noDataAdapter = null;
            vAlbumItemBeans = null;
            videoListSingleAdapter = null;
            videoCateListAdapter = null;


            //首页banner轮播
            if (homeRecommendAllBean.getImage_banner() != null && !homeRecommendAllBean.getImage_banner().isEmpty()) {
                banner = null;
                delegateAdapter.addAdapter(getHomeBanner(homeRecommendAllBean.getImage_banner(), mAppGenerationId, mClMainNavBg));
            }

            //首页banner下面的分类入口
            if (homeRecommendAllBean.getIcon_banner() != null && !homeRecommendAllBean.getIcon_banner().isEmpty())
                delegateAdapter.addAdapter(getHomeTopIconAdapter(homeRecommendAllBean.getIcon_banner(), mAppGenerationId));

            // Reset before the blocks are scanned, so the header chosen for the list below
            // reflects only this build.
            isRecommendShow = false;
            if (homeRecommendAllBean.getRecommend_blocks_list() != null) {
                List<HomeTabSharBean.RecommendBlocksBean> recommendBlocksList = homeRecommendAllBean.getRecommend_blocks_list();
                for (int i = 0; i < recommendBlocksList.size(); i++) {
                    HomeTabSharBean.RecommendBlocksBean recommendBlocksBean = recommendBlocksList.get(i);
                    String app_recommend_name = recommendBlocksBean.getApp_recommend_name();
                    String app_recommend_icon_url = recommendBlocksBean.getApp_recommend_icon_url();
                    int app_recommend_column_count = recommendBlocksBean.getApp_recommend_column_count();
                    String app_recommend_id = recommendBlocksBean.getApp_recommend_id();

                    List<HomeItemBean> listX = recommendBlocksBean.getListX();
                    // Blocks without items, or with a column count of 0, are skipped, and counts
                    // other than 2 and 3 build a title bean that is never added. For example,
                    // blocks (2 columns, 5 items) and (1 column, 4 items) add one title row and
                    // one 2-column grid, and isRecommendShow becomes true.
                    if (listX != null && listX.size() > 0 && app_recommend_column_count != 0) {
                        // The title row shows the block's name and icon, and its sub-title opens
                        // VideoAlbumListActivity with this block's id and name through
                        // getHomeSutitle.
                        SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle(app_recommend_name).setTitleColor("#4C4C4C")
                                .setStartTitleIconUrl(app_recommend_icon_url)
                                .buidSu()
                                .setSuTitle("更多").setSuTitleColor("#A4A4A4").setSuRightTitleIcon(R.mipmap.icon_more)
                                .setClass_id(app_recommend_id).setClass_title(app_recommend_name)
                                .build();
                        VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                        if (app_recommend_column_count == 2) {
                            isRecommendShow = true;
                            delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                            GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(2);
                            // Rows are 10dp apart. With auto-expand off, a short last row keeps
                            // the column width; for example, 5 items in 2 columns leave a final
                            // item at half width.
                            gridLayoutHelper2.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 10));
                            gridLayoutHelper2.setAutoExpand(false);
                            VideoListDoubleAdapter videoListDoubleAdapter = new VideoListDoubleAdapter(listX, gridLayoutHelper2, CustomLayoutSecondType);
                            delegateAdapter.addAdapter(videoListDoubleAdapter);
                        } else if (app_recommend_column_count == 3) {
                            isRecommendShow = true;
                            delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                            GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
                            gridLayoutHelper2.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 10));
                            gridLayoutHelper2.setAutoExpand(false);
                            VideoListTripleAdapter videoListTripleAdapter = new VideoListTripleAdapter(listX, gridLayoutHelper2, CustomLayoutThreeType);
                            delegateAdapter.addAdapter(videoListTripleAdapter);
                        }
                    }
                }
            }

            // A single notify follows all the adds. Both indicators are then ended, because this
            // build may follow either a refresh or a load-more.
            delegateAdapter.notifyDataSetChanged();
            mRootView.onRefreshFinish();
            mRootView.onLoadMoreFinish();
        }
    }

    /**
     * Applies cateTuiJian's reply, held in homeRecommendAllBean's list, as one page of the home
     * list. The two flags make it run once per reply and do nothing before the reply arrives.
     */
    public void loadMoreData(int page) {
        if (isHomeRecommendResponse && !isLoadMoreData) {
                isLoadMoreData = true;
            if (homeRecommendAllBean.getList() != null && homeRecommendAllBean.getList().size() > 0) {
                // Page 1 adds a header row and then the list below it. The header is titled when
                // recommend grids are shown and is a hidden line row otherwise.
                if (page == 1) {
                    if (isRecommendShow) {
                        SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle("宝宝都在看").setTitleColor("#4C4C4C")
                                .setStartTitleIconUrl(null)
                                .build();
                        VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                        delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                    } else {
                        LineTitleBean lineTitleBean =new LineTitleBean();
                        lineTitleBean.setVisible(false);
                        VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeLine(lineTitleBean);
                        delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                    }


                    // After loadData has nulled the list and adapter, page 1 creates new ones.
                    // Clearing then empties a list that is reused.
                    if (vAlbumItemBeans == null || videoListSingleAdapter == null) {
                        vAlbumItemBeans = new ArrayList<>();
                        videoListSingleAdapter = new VideoAlbumListSingleAdapter(vAlbumItemBeans, new LinearLayoutHelper(), CustomLayoutOneType);
                    }
                    vAlbumItemBeans.clear();
                    delegateAdapter.addAdapter(videoListSingleAdapter);

                    delegateAdapter.notifyDataSetChanged();
                }
                // Later pages append to the list set up on page 1, and the view's page counter
                // moves to the next page; for example, a reply for page 3 sets 4.
                vAlbumItemBeans.addAll(homeRecommendAllBean.getList());
                videoListSingleAdapter.notifyDataSetChanged();
                mRootView.setPage(page + 1);

            } else {
                // An empty or missing list adds the spacer row once and does not advance the page.
                getNoDataAdapter();
            }
            mRootView.onRefreshFinish();
            mRootView.onLoadMoreFinish();
        }
    }

    /**
     * The second home request. Its blocks are copied into homeRecommendAllBean for loadData, and
     * isRecommendShow is cleared until loadData sets it again.
     */
    public void getVideoMiddle(String appGenerationId, int position) {
        isAudioMiddleResponse = false;
        isRecommendShow = false;
        mModel.getHomeVideoNew(appGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, position) {
                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean homeTabSharBean) {
                        // A stale reply is dropped without setting the flag and without ending the
                        // refresh.
                        if (!"0".equals(mRootView.getCate_id())) {
                            return;
                        }

                        homeRecommendAllBean.setRecommend_blocks_list(homeTabSharBean.getRecommend_blocks_list());
                        isAudioMiddleResponse = true;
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
     * Builds a category page in chained stages: the banner and icons reply clears the page and
     * shows them, its success then requests the category blocks, and the blocks reply starts page
     * 1 of a list. Each stage drops a reply whose cate_id is no longer current.
     */
    public void loadCateTitleSingle(String cate_id, String appGenerationId, int position) {
        mModel.getCateIconBanner(cate_id, appGenerationId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CateCustomBean>(mErrorHandler, mRootView, position) {
                    @Override
                    public void onDataSuccess(@NonNull CateCustomBean cateCustomBean) {
                        if (!cate_id.equals(mRootView.getCate_id())) {
                            mRootView.onRefreshFinish();
                            return;
                        }
                        // The whole page is cleared, and the cached list adapters are dropped so
                        // that the list step below builds new ones under the new rows.
                        delegateAdapter.clear();
                        if (noDataAdapter != null) noDataAdapter = null;
                        vAlbumItemBeans = null;
                        videoListSingleAdapter = null;
                        videoHomeBeans = null;
                        videoHomeListAdapter = null;
                        videoCateListAdapter = null;

                        // Any banner or icon row marks the page as configured. switchCateTitle
                        // resets the flag to false before it calls here.
                        if (cateCustomBean.getBanner_list() != null && cateCustomBean.getBanner_list().size() > 0) {
                            isConfigShow = true;
                            delegateAdapter.addAdapter(getHomeCateBanner(cateCustomBean.getBanner_list()));
                        }

                        if (cateCustomBean.getIcon_list() != null && cateCustomBean.getIcon_list().size() > 0) {
                            isConfigShow = true;
                            delegateAdapter.addAdapter(getCateTopIconAdapter(cateCustomBean.getIcon_list()));
                        }
                        // Shown now, so the list matches its adapters whether the blocks request
                        // below succeeds, fails or is dropped as stale.
                        delegateAdapter.notifyDataSetChanged();

                        mModel.getCateCustomList(cate_id, appGenerationId)
                                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                .subscribe(new ErrorHandleSubscriber<CateCustomBean>(mErrorHandler, mRootView, position) {
                                    @Override
                                    public void onDataSuccess(@NonNull CateCustomBean cateCustomBean) {
                                        if (!cate_id.equals(mRootView.getCate_id())) {
                                            mRootView.onRefreshFinish();
                                            return;
                                        }

                                        // Category blocks need more than one column, so counts of
                                        // 0 and 1 are skipped, and only 2 and 3 add a title row
                                        // and a grid. A block added here also marks the page as
                                        // configured.
                                        if (cateCustomBean.getRecommend_list() != null) {
                                            List<HomeTabSharBean.RecommendBlocksBean> recommendBlocksList = cateCustomBean.getRecommend_list();
                                            for (int i = 0; i < recommendBlocksList.size(); i++) {
                                                HomeTabSharBean.RecommendBlocksBean recommendBlocksBean = recommendBlocksList.get(i);
                                                String app_recommend_name = recommendBlocksBean.getApp_recommend_name();
                                                String app_recommend_icon_url = recommendBlocksBean.getApp_recommend_icon_url();
                                                int app_recommend_column_count = recommendBlocksBean.getApp_recommend_column_count();
                                                String app_recommend_id = recommendBlocksBean.getApp_recommend_id();

                                                List<HomeItemBean> listX = recommendBlocksBean.getListX();
                                                if (listX != null && listX.size() > 0 && app_recommend_column_count > 1) {
                                                    SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle(app_recommend_name).setTitleColor("#4C4C4C")
                                                            .setStartTitleIconUrl(app_recommend_icon_url)
                                                            .buidSu()
                                                            .setSuTitle("更多").setSuTitleColor("#A4A4A4").setSuRightTitleIcon(R.mipmap.icon_more)
                                                            .setClass_id(app_recommend_id).setClass_title(app_recommend_name)
                                                            .build();
                                                    VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                                                    if (app_recommend_column_count == 2) {
                                                        isRecommendShow = true;
                                                        isConfigShow = true;
                                                        delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                                        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(2);
                                                        gridLayoutHelper2.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 10));
                                                        gridLayoutHelper2.setAutoExpand(false);
                                                        VideoListDoubleAdapter videoListDoubleAdapter = new VideoListDoubleAdapter(listX, gridLayoutHelper2, CustomLayoutSecondType);
                                                        delegateAdapter.addAdapter(videoListDoubleAdapter);
                                                    } else if (app_recommend_column_count == 3) {
                                                        isRecommendShow = true;
                                                        isConfigShow = true;
                                                        delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                                        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
                                                        gridLayoutHelper2.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 10));
                                                        gridLayoutHelper2.setAutoExpand(false);
                                                        VideoListTripleAdapter videoListTripleAdapter = new VideoListTripleAdapter(listX, gridLayoutHelper2, CustomLayoutThreeType);
                                                        delegateAdapter.addAdapter(videoListTripleAdapter);
                                                    }
                                                }
                                            }
                                        }

                                        delegateAdapter.notifyDataSetChanged();




                                        // The refresh ends here. The list that follows only ends
                                        // load-more.
                                        mRootView.onRefreshFinish();
                                        // When list_type is unresolved, the style type of the
                                        // titlelist entry with this cate_id is used. For example,
                                        // an entry with cate "12" and style type 2 selects the
                                        // video path. It stays -1 when nothing matches.
                                        if (list_type == -1 && titlelist != null && titlelist.size() > 0) {
                                            for (int i = 0; i < titlelist.size(); i++) {
                                                if (titlelist.get(i).getCate_id().equals(cate_id)) {
                                                    list_type = titlelist.get(i).getStyle_type();
                                                    break;
                                                }
                                            }
                                        }
                                        // Style 2 loads videos: configured pages use
                                        // cateTuiJianVideoList, which falls back to
                                        // cateNoConfigVideoList when page 1 returns no list, and
                                        // other pages go straight to the fallback. Any other style
                                        // loads albums. Each starts at page 1 with the field
                                        // mAppGenerationId, which switchCateTitle sets to the same
                                        // value it passes here.
                                        if (list_type == 2) {
                                            if (isConfigShow) {
                                                cateTuiJianVideoList(cate_id, mAppGenerationId, 1, position);
                                            } else {
                                                cateNoConfigVideoList(cate_id,mAppGenerationId, 1, position);
                                            }

                                        } else {
                                            cateTuiJianAlbumList(cate_id, mAppGenerationId, 1, position);
                                        }


                                    }

                                    // If the blocks request fails, the page keeps the banner and
                                    // icons that were already shown, and no list is requested.
                                    @Override
                                    public void onError(@NonNull Throwable t) {
                                        super.onError(t);
                                        mRootView.onRefreshFinish();
                                    }
                                });
                    }

                    // If the first stage fails, the page is not cleared, so the previous rows
                    // stay.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshFinish();
                    }
                });
    }


    /**
     * A one-row adapter whose single item is the whole banner list, shown in a BannerViewPager.
     */
    public VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> getHomeCateBanner(List<HomeTabSharBean.ImageBannerBean> list) {
        List<List<HomeTabSharBean.ImageBannerBean>> objects = new ArrayList<>();
        objects.add(list);
        LinearLayoutHelper helper = new LinearLayoutHelper();
        VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> adapter = new VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>>(objects, helper, HomeCateBannerType) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.banner_view_page;
            }

            @NonNull
            @Override
            public BaseHolder<List<HomeTabSharBean.ImageBannerBean>> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<List<HomeTabSharBean.ImageBannerBean>>(v) {
                    @Override
                    public void setData(@NonNull final List<HomeTabSharBean.ImageBannerBean> data, int position) {
                        // The BannerViewPager is looked up and configured on the first bind of
                        // each row view. Later binds of that view stop the loop and recreate it
                        // with the new list, so the click handler below always reads the list
                        // now shown.
                        if (bannerViewPager != v.findViewById(R.id.banner)) {
                            bannerViewPager = v.findViewById(R.id.banner);
                            // A click resolves its banner from the pager's current list by page
                            // index and branches on the banner type. Type 2 opens the album detail
                            // list, 3 opens one video by id, 1 asks the view to switch category
                            // with mode 2 when UI is "2" and mode 1 otherwise, and 5 opens the
                            // album list with the current generation. Other types do nothing.
                            bannerViewPager.showIndicator(true).setPageStyle(3)//设置page样式
                                    .setPageMargin(ArmsUtils.dip2px(v.getContext(), 7f))
                                    .setInterval(3000)//设置滚动时间
                                    .setCanLoop(true)
                                    .setAutoPlay(true)
                                    .setIndicatorColor(ContextCompat.getColor(v.getContext(), R.color.color_DEDEDE), ContextCompat.getColor(v.getContext(), R.color.white))
                                    .setIndicatorRadius(ArmsUtils.dip2px(v.getContext(), 2f))
                                    .setIndicatorGravity(0)
                                    .setScrollDuration(1000)
                                    .setHolderCreator(NetViewHolder::new)
                                    .setOnPageClickListener(bannerPosition -> {
                                        //点击事件
                                        HomeTabSharBean.ImageBannerBean bannerBean = bannerViewPager.getList().get(bannerPosition);
                                        Intent intent = new Intent();
                                        if (bannerBean.getApp_banner_type() == 2) {
                                            intent.putExtra("album_id", bannerBean.getApp_banner_type_index());
                                            intent.putExtra("album_name", bannerBean.getApp_banner_cn_name());
                                            intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
                                            mRootView.getActivity().startActivity(intent);
                                        } else if (bannerBean.getApp_banner_type() == 3) {
                                            getVideoInfo(bannerBean.getApp_banner_type_index());
                                        } else if (bannerBean.getApp_banner_type() == 1) {
                                            if("2".equals(bannerBean.getUI())){
                                                mRootView.onCateClick(2, bannerBean.getApp_banner_type_index());
                                            }else {
                                                mRootView.onCateClick(1, bannerBean.getApp_banner_type_index());
                                            }
                                        }else if (bannerBean.getApp_banner_type() == 5) {
                                            intent.setClass(mRootView.getActivity(), VideoAlbumListActivity.class);
                                            intent.putExtra("class_title", bannerBean.getApp_banner_cn_name());
                                            intent.putExtra("class_id", bannerBean.getApp_banner_type_index());
                                            intent.putExtra("class_type", bannerBean.getApp_banner_type());
                                            intent.putExtra("class_gen", mAppGenerationId);
                                            mRootView.getActivity().startActivity(intent);
                                        }
                                    })
                                    .create(data);
                        } else {
                            bannerViewPager.stopLoop();
                            bannerViewPager.create(data);
                        }
                        // Runs after both the set-up and the refresh branch, so every bind leaves
                        // the loop running.
                        bannerViewPager.startLoop();

                    }
                };
            }
        };

        return adapter;
    }

    /**
     * Switches to a category tab and resets the flags that the previous page set. With position
     * 286, it first re-fetches the title list so that setCateTitle can check that the tab still
     * exists. Any other position builds the page straight away.
     */
    public void switchCateTitle(String cate_id, String appGenerationId, int position) {
        mAppGenerationId = appGenerationId;
        isRecommendShow = false;
        isConfigShow = false;
        list_type = -1;
        if (position == 286) {
            mModel.getHomeTitle(appGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, position) {
                        @Override
                        public void onDataSuccess(HomeTabSharBean homeItemBeans) {
                            // A null reply only ends the refresh.
                            if (homeItemBeans != null) {
                                if (!cate_id.equals(mRootView.getCate_id())) {
                                    mRootView.onRefreshFinish();
                                    return;
                                }
                                List<HomeTabSharBean.CateBean> cates = homeItemBeans.getCate();
                                // A result of -1 means the tab is gone, and setCateTitle has
                                // already moved to cate "0" and started initData, so nothing more
                                // happens here.
                                int index = setCateTitle(cates, cate_id);
                                if (index == -1) {
                                    mRootView.onRefreshFinish();
                                    return;
                                }
                                loadCateTitleSingle(cate_id, appGenerationId, position);

                            } else {
                                mRootView.onRefreshFinish();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            super.onError(t);
                            mRootView.onRefreshFinish();
                        }
                    });

        } else {
            loadCateTitleSingle(cate_id, appGenerationId, position);
        }
    }

    /**
     * Optional. Without it, setCateTitle selects the tab without scrolling to it.
     */
    public void setTitleHome(RecyclerView titleHome) {
        this.titleHome = titleHome;
    }

    /**
     * Rebuilds titlelist with the synthetic first entry, selects the tab matching cate_id and
     * copies its style type into list_type. It returns 0 when the tab is found or when cates is
     * null or empty, in which case titlelist is left as it was, and -1 after falling back to the
     * home tab. For example, cates [A(5), B(9)] with cate_id "9" gives index 2, because the
     * synthetic entry takes index 0.
     */
    private int setCateTitle(List<HomeTabSharBean.CateBean> cates, String cate_id) {
        if (cates != null && !cates.isEmpty()) {
            titlelist.clear();
            //增加推荐
            HomeTabSharBean.CateBean cateBean = new HomeTabSharBean.CateBean();
            cateBean.setCate_cn_name("推荐");
            cateBean.setCate_id("0");
            cates.add(0, cateBean);
            titlelist.addAll(cates);
            int index = -1;
            for (int i = 0; i < cates.size(); i++) {
                if (cates.get(i).getCate_id().equals(cate_id)) {
                    index = i;
                    if (titleHome != null) {
                        titleHome.scrollToPosition(index);
                    }
                    homeTitleAdapter.setNewsposition(index);
                    homeTitleAdapter.notifyDataSetChanged();
                    list_type = cates.get(i).getStyle_type();
                    break;
                }
            }
            // 当前分类已不存在时回到推荐页
            if (index == -1) {

                if (titleHome != null) {
                    titleHome.scrollToPosition(0);
                }
                homeTitleAdapter.setNewsposition(0);
                homeTitleAdapter.notifyDataSetChanged();
                // The view's cate id is set to "0" before initData, so the home replies pass their
                // "0" check and are not dropped as stale.
                mRootView.setCate_id("0");
                // Reloads the home page with the stored search view, generation id and background,
                // and with position 286.
                initData(mTvSearch, 286, mAppGenerationId, mClMainNavBg);



                return -1;
            }
            homeTitleAdapter.notifyDataSetChanged();

            return 0;
        }
        return 0;
    }

    /**
     * Requests one page of recommended albums for the home list. Both load-more guards are reset
     * first, so exactly the reply to this request passes loadMoreData. A stale reply leaves
     * isHomeRecommendResponse false, and loadMoreData then does nothing.
     */
    public void cateTuiJian(String cate_id, String appGenerationId, int page, int position) {
        isLoadMoreData = false;
        isHomeRecommendResponse = false;
        mModel.getCateAlbumsForYou(cate_id, appGenerationId, page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, position) {
                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean tabSharBean) {
                        if (!cate_id.equals(mRootView.getCate_id())) {
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        isHomeRecommendResponse =true;
                        homeRecommendAllBean.setList(tabSharBean.getList());
                        loadMoreData(page);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        isHomeRecommendResponse =true;
                        // The previous page's list must not be appended again as this page.
                        homeRecommendAllBean.setList(null);
                        loadMoreData(page);
                    }
                });
    }

    /**
     * Album list for category tabs whose style is not 2. It follows the same page rules as
     * loadMoreData but reads the reply directly, without once-guards. Page 1 adds a titled header
     * when recommend grids are shown and a hidden line row otherwise.
     */
    public void cateTuiJianAlbumList(String cate_id, String appGenerationId, int page, int position) {

        mModel.getCateAlbumList(cate_id, appGenerationId, page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler, mRootView, position) {
                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean homeItemBeans) {
                        if (!cate_id.equals(mRootView.getCate_id())) {
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        // A null or empty list adds the spacer row and keeps the page counter.
                        if (homeItemBeans.getList() != null && homeItemBeans.getList().size() > 0) {
                            if (page == 1) {
                                if (isRecommendShow) {
                                    SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle("宝宝都在看").setTitleColor("#4C4C4C")
                                            .setStartTitleIconUrl(null)
                                            .build();
                                    VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                                    delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                }else {
                                    LineTitleBean lineTitleBean =new LineTitleBean();
                                    lineTitleBean.setVisible(false);
                                    VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeLine(lineTitleBean);
                                    delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                }
                                if (vAlbumItemBeans == null || videoListSingleAdapter == null) {
                                    vAlbumItemBeans = new ArrayList<>();
                                    videoListSingleAdapter = new VideoAlbumListSingleAdapter(vAlbumItemBeans, new LinearLayoutHelper(), CustomLayoutOneType);
                                }
                                vAlbumItemBeans.clear();
                                delegateAdapter.addAdapter(videoListSingleAdapter);
                                delegateAdapter.notifyDataSetChanged();
                            }
                            vAlbumItemBeans.addAll(homeItemBeans.getList());
                            videoListSingleAdapter.notifyDataSetChanged();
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

    /**
     * Video list for a configured style-2 category. Page 1 adds a titled header only when
     * recommend grids are shown, then adds the video adapter. A non-null but empty list still
     * counts as a page: the adapter is added and the page advances.
     */
    public void cateTuiJianVideoList(String cate_id, String appGenerationId, int page, int position) {

        mModel.getCateVideoList(cate_id, appGenerationId, page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideoHomeResponse>(mErrorHandler, mRootView, position) {

                    @Override
                    public void onDataSuccess(@NotNull VideoHomeResponse response) {
                        if (!cate_id.equals(mRootView.getCate_id())) {
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        if (response.getList() != null) {
                            if (page == 1) {
                                if (isRecommendShow) {
                                    SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle("宝宝都在看").setTitleColor("#4C4C4C")
                                            .build();
                                    VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                                    delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                }
                                if (videoHomeBeans == null || videoHomeListAdapter == null) {
                                    videoHomeBeans = new ArrayList<>();
                                    // The helper is stored in the field so that getCateVideoList's
                                    // check finds it. The play handler checks the index against
                                    // videoHomeBeans before opening the details screen.
                                    videoHomeListAdapter = new VideoHomeListAdapter(videoHomeBeans, linearLayoutHelper = new LinearLayoutHelper(), CustomLayoutVideoType);
                                    videoHomeListAdapter.setOnClickBtnListener(new VideoHomeListAdapter.VideoHolder.OnClickBtnListener() {
                                        @Override
                                        public void play(int position) {
                                            if (videoHomeBeans != null && videoHomeBeans.size() > position)
                                                toVideoDetails(position);
                                        }

                                        @Override
                                        public void download(int position) {
                                        }
                                    });
                                }
                                videoHomeBeans.clear();
                                delegateAdapter.addAdapter(videoHomeListAdapter);
                                delegateAdapter.notifyDataSetChanged();
                            }
                            videoHomeBeans.addAll(response.getList());
                            videoHomeListAdapter.notifyDataSetChanged();
                            mRootView.setPage(page + 1);
                        } else {
                            // No list on page 1 clears isConfigShow and loads the fallback list
                            // from page 1. No list on later pages adds the spacer row.
                            if (page == 1) {
                                isConfigShow = false;
                                cateNoConfigVideoList(cate_id, mAppGenerationId, 1, position);
                            } else {
                                getNoDataAdapter();
                            }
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

    /**
     * Fallback video list. The request is getHomeVideo with 20 items per page and the generation
     * id, so cate_id is used only to drop stale replies. Page 1 builds the adapter as
     * cateTuiJianVideoList does, and a missing list on any page adds the spacer row.
     */
    public void cateNoConfigVideoList(String cate_id, String appGenerationId, int page, int position) {

        mModel.getHomeVideo(appGenerationId, page, 20)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideoHomeResponse>(mErrorHandler, mRootView, position) {

                    @Override
                    public void onDataSuccess(@NotNull VideoHomeResponse response) {
                        if (!cate_id.equals(mRootView.getCate_id())) {
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        if (response.getList() != null) {
                            if (page == 1) {
                                if (isRecommendShow) {
                                    SutitleBean sutitleBean = SutitleBean.getInstance().BuildTitle().setTitle("宝宝都在看").setTitleColor("#4C4C4C")
                                            .build();
                                    VLDefaultAdapter sutitleBeanVLDefaultAdapter = getHomeSutitle(sutitleBean);
                                    delegateAdapter.addAdapter(sutitleBeanVLDefaultAdapter);
                                }
                                if (videoHomeBeans == null || videoHomeListAdapter == null) {
                                    videoHomeBeans = new ArrayList<>();
                                    videoHomeListAdapter = new VideoHomeListAdapter(videoHomeBeans, linearLayoutHelper = new LinearLayoutHelper(), CustomLayoutVideoType);
                                    videoHomeListAdapter.setOnClickBtnListener(new VideoHomeListAdapter.VideoHolder.OnClickBtnListener() {
                                        @Override
                                        public void play(int position) {
                                            if (videoHomeBeans != null && videoHomeBeans.size() > position)
                                                toVideoDetails(position);
                                        }

                                        @Override
                                        public void download(int position) {
                                        }
                                    });
                                }
                                videoHomeBeans.clear();
                                delegateAdapter.addAdapter(videoHomeListAdapter);
                                delegateAdapter.notifyDataSetChanged();
                            }
                            videoHomeBeans.addAll(response.getList());
                            videoHomeListAdapter.notifyDataSetChanged();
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

    /**
     * Clears the banner path and the static switch that the home banner holder reads and writes
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        ThemeColorUtils.getInstance().setVideoBannerPath(null);
        ThemeColorUtils.isVideoBannerSwitch = false;
        super.onDestroy();
    }

    /**
     * A one-row adapter whose single item is the whole banner list, shown in a ConvenientBanner.
     * The holder sets everything up only while the banner field is null, that is, on the first
     * bind after loadData, so later binds leave the running banner untouched.
     */
    public VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> getHomeBanner(List<HomeTabSharBean.ImageBannerBean> list, String appGenerationId, ConstraintLayout clMainNavBg) {
        List<List<HomeTabSharBean.ImageBannerBean>> objects = new ArrayList<>();
        objects.add(list);
        LinearLayoutHelper helper = new LinearLayoutHelper();
        VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>> adapter = new VLDefaultAdapter<List<HomeTabSharBean.ImageBannerBean>>(objects, helper, HomeBannerType) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.banner;
            }

            @NonNull
            @Override
            public BaseHolder<List<HomeTabSharBean.ImageBannerBean>> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<List<HomeTabSharBean.ImageBannerBean>>(v) {
                    @Override
                    public void setData(@NonNull final List<HomeTabSharBean.ImageBannerBean> data, int position) {
                        if (banner == null) {
                            banner = v.findViewById(R.id.banner);
                            ImageView iv_bg = v.findViewById(R.id.iv_bg);
                            iv_bg.setVisibility(View.VISIBLE);
                                    // data is never empty here, because loadData adds this row
                                    // only for a non-empty banner list. The first image seeds the
                                    // theme path. The nav background is recoloured only while
                                    // ThemeColorUtils.isVideoBannerSwitch is on and an activity is
                                    // attached.
                                    ThemeColorUtils.getInstance().setVideoBannerPath(data.get(0).getApp_banner_icon_origin_url());
                                    if (ThemeColorUtils.isVideoBannerSwitch && mRootView != null && mRootView.getActivity() != null)
                                        ThemeColorUtils.asBitmap(mRootView.getActivity(), data.get(0).getApp_banner_icon_origin_url(), clMainNavBg, iv_bg);


                            // Side padding is 15dp, top padding 10dp, and the height is fixed at
                            // 129dp in code, whatever the layout file gives.
                            banner.setPadding(ArmsUtils.dip2px(v.getContext(), 15), ArmsUtils.dip2px(v.getContext(), 10), ArmsUtils.dip2px(v.getContext(), 15), 0);
                            ViewGroup.LayoutParams linearParams = banner.getLayoutParams(); //取控件当前的布局参数
                            linearParams.height = ArmsUtils.dip2px(v.getContext(), 129);
                            banner.setLayoutParams(linearParams);
                            //设置图片集合
                            banner.setPages(NetworkImageHolderView::new, data);
                            //设置指示器
                            banner.setPageIndicator(new int[]{R.drawable.home_point_unfocused, R.drawable.home_point_focused});
                            //设置可以自动轮播
                            banner.setCanLoop(true);
                            //是否手动控制翻页
                            banner.setManualPageable(true);
                            //设置滚动时长
                            banner.setScrollDuration(800);
                            //翻页自动轮播
                            banner.startTurning(4000);
                            //点击事件
                            banner.setOnItemClickListener(bannerPosition -> {
                                Intent intent = new Intent();
                                // The click index is clamped to the last item; for example, with 3
                                // items a position of 3 reads item 2. Dispatch by banner type
                                // matches the category banner.
                                HomeTabSharBean.ImageBannerBean bannerBean = data.get(bannerPosition >= data.size() ? (data.size() - 1) : bannerPosition);
                                if (bannerBean.getApp_banner_type() == 2) {
                                    intent.putExtra("album_id", bannerBean.getApp_banner_type_index());
                                    intent.putExtra("album_name", bannerBean.getApp_banner_cn_name());
                                    intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
                                    mRootView.getActivity().startActivity(intent);
                                } else if (bannerBean.getApp_banner_type() == 3) {
                                    getVideoInfo(bannerBean.getApp_banner_type_index());
                                } else if (bannerBean.getApp_banner_type() == 1) {
                                    if("2".equals(bannerBean.getUI())){
                                        mRootView.onCateClick(2, bannerBean.getApp_banner_type_index());
                                    }else {
                                        mRootView.onCateClick(1, bannerBean.getApp_banner_type_index());
                                    }
                                } else if (bannerBean.getApp_banner_type() == 5) {
                                    intent.setClass(mRootView.getActivity(), VideoAlbumListActivity.class);
                                    intent.putExtra("class_title", bannerBean.getApp_banner_cn_name());
                                    intent.putExtra("class_id", bannerBean.getApp_banner_type_index());
                                    intent.putExtra("class_type", bannerBean.getApp_banner_type());
                                    intent.putExtra("class_gen", mAppGenerationId);
                                    mRootView.getActivity().startActivity(intent);
                                }
                            });
                            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each newly selected page becomes the theme path, and its
                                    // image recolours the nav background under the same switch and
                                    // activity checks as the first image.
                                    ThemeColorUtils.getInstance().setVideoBannerPath(data.get(position).getApp_banner_icon_origin_url());
                                    if (ThemeColorUtils.isVideoBannerSwitch && mRootView != null && mRootView.getActivity() != null)
                                        ThemeColorUtils.asBitmap(mRootView.getActivity(), data.get(position).getApp_banner_icon_origin_url(), clMainNavBg, iv_bg);


                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                };
            }
        };

        return adapter;
    }

    /**
     * A 5-column icon grid with 10dp side margins, sized with the application context. A click
     * reads the tapped item from the list by adapter position and dispatches by banner type as the
     * banners do.
     */
    public VideoHomeTopIconAdapter getHomeTopIconAdapter(List<HomeTabSharBean.ImageBannerBean> list, String appGenerationId) {
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(5);
        gridLayoutHelper1.setMarginLeft(ArmsUtils.dip2px(MyApp.getContext(), 10));
        gridLayoutHelper1.setMarginRight(ArmsUtils.dip2px(MyApp.getContext(), 10));
        gridLayoutHelper1.setAutoExpand(false);
        VideoHomeTopIconAdapter videoHomeTopIconAdapter = new VideoHomeTopIconAdapter(list, gridLayoutHelper1, HomeTopIconType);
        //点击事件
        videoHomeTopIconAdapter.setOnItemClickListener((view, viewType, item, position) -> {
            HomeTabSharBean.ImageBannerBean bannerBean = list.get(position);
            Intent intent = new Intent();
            if (bannerBean.getApp_banner_type() == 2) {
                intent.putExtra("album_id", bannerBean.getApp_banner_type_index());
                intent.putExtra("album_name", bannerBean.getApp_banner_cn_name());
                intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
                mRootView.getActivity().startActivity(intent);
            } else if (bannerBean.getApp_banner_type() == 3) {
                getVideoInfo(bannerBean.getApp_banner_type_index());
            } else if (bannerBean.getApp_banner_type() == 1) {
                if("2".equals(bannerBean.getUI())){
                    mRootView.onCateClick(2, bannerBean.getApp_banner_type_index());
                }else {
                    mRootView.onCateClick(1, bannerBean.getApp_banner_type_index());
                }
            } else if (bannerBean.getApp_banner_type() == 5) {
                intent.setClass(mRootView.getActivity(), VideoAlbumListActivity.class);
                intent.putExtra("class_title", bannerBean.getApp_banner_cn_name());
                intent.putExtra("class_id", bannerBean.getApp_banner_type_index());
                intent.putExtra("class_type", bannerBean.getApp_banner_type());
                intent.putExtra("class_gen", mAppGenerationId);
                mRootView.getActivity().startActivity(intent);
            }
        });
        return videoHomeTopIconAdapter;
    }

    public ArrayList<HomeTabSharBean.CateBean> getTitlelist() {
        return titlelist;
    }

    /**
     * Appends a spacer row at the end of the current page. Repeated calls do nothing until a page
     * build nulls the field, and each new page can then add its own.
     */
    public void getNoDataAdapter() {
        if (noDataAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            List<LineTitleBean> lineTitleBeans = new ArrayList<>();
            lineTitleBeans.add(new LineTitleBean());
            // The row binds no data and only takes up the height of its layout.
            noDataAdapter = new VLDefaultAdapter<LineTitleBean>(lineTitleBeans, linearLayoutHelper, NoDataType) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_phion_height;
                }

                @NonNull
                @Override
                public BaseHolder<LineTitleBean> getHolder(@NonNull View view, int viewType) {
                    return new BaseHolder<LineTitleBean>(view) {
                        @Override
                        public void setData(@NonNull LineTitleBean lineTitleBean, int position) {

                        }
                    };
                }
            };
            delegateAdapter.addAdapter(noDataAdapter);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the whole current video list to VideoListManager and opens the details screen at that
     * list index, with CLEAR_TOP set.
     */
    public void toVideoDetails(int position) {
        VideoListManager.getInstance().setVideoList(videoHomeBeans);
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mRootView.getActivity(), VideoDetailsActivity.class);
        mRootView.getActivity().startActivity(intent);
    }


    /**
     * Clears the shared video list and opens the details screen with position -1 and the video id
     * in place of a list index.
     */
    public void getVideoInfo(String id) {
        VideoListManager.getInstance().setVideoList(null);
        Intent intent = new Intent();
        intent.putExtra("position", -1);
        intent.putExtra("videoId", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mRootView.getActivity(), VideoDetailsActivity.class);
        mRootView.getActivity().startActivity(intent);
    }


    /**
     * A one-row header adapter for a SutitleBean. The holder keeps its four drawables across binds
     * and assigns each one only when the bean gives a positive resource id, so a drawable set for
     * one bean stays on the view for later beans that have none.
     */
    public VLDefaultAdapter<SutitleBean> getHomeSutitle(SutitleBean sutitleBean) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<SutitleBean> sutitleBeans = new ArrayList<>();
        sutitleBeans.add(sutitleBean);
        VLDefaultAdapter<SutitleBean> vlDefaultAdapter = new VLDefaultAdapter<SutitleBean>(sutitleBeans, linearLayoutHelper, HomeSutitleType) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_sutitle;
            }

            @NonNull
            @Override
            public BaseHolder<SutitleBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<SutitleBean>(v) {
                    private Drawable suright = null, suleft = null, right = null, left = null;

                    @Override
                    public void setData(@NonNull SutitleBean sutitleBeans, int position) {
                        //更多跳转
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        TextView tv_su_title = v.findViewById(R.id.tv_su_title);
                        ImageView iv_icon_start = v.findViewById(R.id.iv_icon_start);
                        tv_title.setOnClickListener(v -> {
                        });
                        // The sub-title opens VideoAlbumListActivity with the bean's class id and
                        // title and class type 0. Without a sub-title, the listener is removed, so
                        // a reused view keeps no earlier target.
                        if (sutitleBeans.getSuTitle() != null)
                            tv_su_title.setOnClickListener(v -> {
                                Intent intent = new Intent();
                                intent.setClass(mRootView.getActivity(), VideoAlbumListActivity.class);
                                intent.putExtra("class_title", sutitleBeans.getSuTitle().getClass_title());
                                intent.putExtra("class_id", sutitleBeans.getSuTitle().getClass_id());
                                intent.putExtra("class_type", 0);
                                intent.putExtra("class_gen", mAppGenerationId);
                                mRootView.getActivity().startActivity(intent);
                            });
                        else
                            tv_su_title.setOnClickListener(null);


                        SutitleBean.Title title = sutitleBeans.getTitle();
                        SutitleBean.SuTitle suTitle = sutitleBeans.getSuTitle();
                        if (title != null) {
                            TextUtils.setText(tv_title, title.getTitle());
                            TextUtils.setTextColor(tv_title, title.getTitleColor());

                            // Positive values are treated as set resource ids. Drawables get
                            // bounds at their minimum size, because setCompoundDrawables draws
                            // nothing without bounds.
                            if (title.getLeftTitleIcon() > 0) {
                                left = v.getContext().getResources().getDrawable(title.getLeftTitleIcon());
                                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                            }
                            if (title.getRightTitleIcon() > 0) {
                                right = v.getContext().getResources().getDrawable(title.getRightTitleIcon());
                                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            }
                            // The start icon is shown only for a non-empty URL, loaded through the
                            // app's image loader with a placeholder, and hidden otherwise.
                            if (title.getStartTitleIconUrl() != null && title.getStartTitleIconUrl().length() > 0) {
                                iv_icon_start.setVisibility(View.VISIBLE);
                                ArmsUtils.obtainAppComponentFromContext(v.getContext())
                                        .imageLoader().loadImage(v.getContext(),
                                        ImageConfigImpl
                                                .builder()
                                                .imageView(iv_icon_start)
                                                .url(title.getStartTitleIconUrl())
                                                .placeholder(R.mipmap.icon_zhanwei)
                                                .build());
                            } else {
                                iv_icon_start.setVisibility(View.GONE);
                            }
                            if (title.getDrawPadin() > 0) {
                                tv_title.setCompoundDrawablePadding(title.getDrawPadin());
                            }
                            if (title.getTitleSize() > 0) {
                                tv_title.setTextSize(title.getTitleSize());
                            }
                            tv_title.setCompoundDrawables(left, null, right, null);

                        }

                        if (suTitle != null) {
                            TextUtils.setText(tv_su_title, suTitle.getSuTitle());
                            TextUtils.setTextColor(tv_su_title, suTitle.getSuTitleColor());
                            if (suTitle.getSuDrawPadin() > 0) {
                                tv_su_title.setCompoundDrawablePadding(suTitle.getSuDrawPadin());
                            }
                            if (suTitle.getSuLeftTitleIcon() > 0) {
                                suleft = v.getContext().getResources().getDrawable(suTitle.getSuLeftTitleIcon());
                                suleft.setBounds(0, 0, suleft.getMinimumWidth(), suleft.getMinimumHeight());
                            }
                            if (suTitle.getSuRightTitleIcon() > 0) {
                                suright = v.getContext().getResources().getDrawable(suTitle.getSuRightTitleIcon());
                                suright.setBounds(0, 0, suright.getMinimumWidth(), suright.getMinimumHeight());
                            }
                            tv_su_title.setCompoundDrawables(suleft, null, suright, null);
                        } else {
                            tv_su_title.setText(null);
                            tv_su_title.setCompoundDrawables(null, null, null, null);
                        }
                    }
                };
            }
        };
        return vlDefaultAdapter;
    }

    /**
     * A one-row divider. The line is shown only when the bean is visible, coloured when a colour
     * string is given, and Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse. The callers here pass invisible beans, so the row keeps only its layout height.
     */
    public VLDefaultAdapter<LineTitleBean> getHomeLine(LineTitleBean lineTitleBean) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<LineTitleBean> lineTitleBeans = new ArrayList<>();
        lineTitleBeans.add(lineTitleBean);
        VLDefaultAdapter<LineTitleBean> vlDefaultAdapter = new VLDefaultAdapter<LineTitleBean>(lineTitleBeans, linearLayoutHelper, HomeLineType) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_video_sutitle;
            }

            @NonNull
            @Override
            public BaseHolder<LineTitleBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<LineTitleBean>(v) {

                    @Override
                    public void setData(@NonNull LineTitleBean lineTitleBean, int position) {
                        View v_line = v.findViewById(R.id.v_line);

                        if (lineTitleBean.isVisible()) {
                            v_line.setVisibility(View.VISIBLE);
                            if (!android.text.TextUtils.isEmpty(lineTitleBean.getLineColor()))
                                v_line.setBackgroundColor(Color.parseColor(lineTitleBean.getLineColor()));
                        } else {
                            v_line.setVisibility(View.GONE);
                        }

                    }
                };
            }
        };
        return vlDefaultAdapter;
    }

    /**
     * A 5-column icon grid with 10dp side margins. The list itself is stored in cateTopIconBeans
     * so that getCateTopIconList can refill it. A click on a non-null item opens the album detail
     * list with its album id and name.
     */
    public CateTopIconAdapter getCateTopIconAdapter(List<CateTopIconBean> list) {
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(5);
        gridLayoutHelper1.setMarginLeft(ArmsUtils.dip2px(MyApp.getContext(), 10));
        gridLayoutHelper1.setMarginRight(ArmsUtils.dip2px(MyApp.getContext(), 10));
        gridLayoutHelper1.setAutoExpand(false);
        cateTopIconBeans = list;
        cateTopIconAdapter = new CateTopIconAdapter(list, gridLayoutHelper1, CateTopIconType);
        //点击事件
        cateTopIconAdapter.setOnItemClickListener((view, viewType, cateTopIconBean, position) -> {
            if (cateTopIconBean != null) {
                Intent intent = new Intent();
                intent.putExtra("album_id", cateTopIconBean.getAlbum_id());
                intent.putExtra("album_name", cateTopIconBean.getAlbum_name());
                intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
                mRootView.getActivity().startActivity(intent);
            }
        });
        return cateTopIconAdapter;
    }

    /**
     * Replaces the icon grid's items with the reply when it has at least one item; an empty or
     * missing list leaves the current icons. The subscriber is given position 0.
     */
    public void getCateTopIconList(String cateId, String appGenerationId) {
        mModel.getCateTopIcon(cateId, appGenerationId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<CateTopIconBean>>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(ListResponse<CateTopIconBean> response) {
                        if (response.getList() != null && response.getList().size() > 0) {
                            cateTopIconBeans.clear();
                            cateTopIconBeans.addAll(response.getList());
                            cateTopIconAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void getCateVideoAlbumList(String cateId, String appGenerationId, int page, int type) {
        // The grid is built on first use and added under the current page. A page build drops it
        // with the rest of the page, and the next call builds it again.
        if (gridLayoutHelper == null || classFicaListBeans == null || videoCateListAdapter == null) {
            gridLayoutHelper = new GridLayoutHelper(2);
            classFicaListBeans = new ArrayList<>();
            videoCateListAdapter = new VideoCateListAdapter(classFicaListBeans, gridLayoutHelper, DoubleCateType);
            delegateAdapter.addAdapter(videoCateListAdapter);
        }
        // The request is sent with 20 items per page and the category id only, and type is used as
        // the subscriber's position. Page 1 clears the grid first, a missing list adds the spacer
        // row, and the view's page counter is not changed here.
        if (gridLayoutHelper != null && classFicaListBeans != null && videoCateListAdapter != null) {
            mModel.getCateVideoAlbum(cateId, page, 20).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ClassFicaListBean>(mErrorHandler, mRootView, type) {


                        @Override
                        public void onDataSuccess(ClassFicaListBean classFicaListBean) {
                            if (page == 1) classFicaListBeans.clear();
                            if (classFicaListBean.getList() != null) {
                                classFicaListBeans.addAll(classFicaListBean.getList());
                                videoCateListAdapter.notifyDataSetChanged();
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
        } else {
            mRootView.onLoadMoreFinish();
        }

    }

    /**
     * Loads further category videos into an existing video list only. Without the helper, the list
     * and the adapter built by a page-1 video load, it just ends load-more.
     */
    public void getCateVideoList(String cateId, String appGenerationId, int page, int type) {
        if (linearLayoutHelper != null && videoHomeBeans != null && videoHomeListAdapter != null) {
            mModel.getCateVideo(cateId, page, 20).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ListResponse<VideoHomeBean>>(mErrorHandler, mRootView, type) {


                        @Override
                        public void onDataSuccess(ListResponse<VideoHomeBean> videoHomeBeanListResponse) {
                            // The request is sent with 20 items per page. Page 1 clears the list
                            // before appending, a missing list adds the spacer row, and the page
                            // counter is not changed here.
                            if (page == 1) videoHomeBeans.clear();
                            if (videoHomeBeanListResponse.getList() != null) {
                                videoHomeBeans.addAll(videoHomeBeanListResponse.getList());
                                videoHomeListAdapter.notifyDataSetChanged();
                                // Each success replaces the play handler with one that opens the
                                // details screen at the tapped index.
                                videoHomeListAdapter.setOnClickBtnListener(new VideoHomeListAdapter.VideoHolder.OnClickBtnListener() {
                                    @Override
                                    public void play(int position) {
                                        toVideoDetails(position);
                                    }

                                    @Override
                                    public void download(int position) {
                                    }
                                });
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
        } else {
            mRootView.onLoadMoreFinish();
        }

    }

    /**
     * Whether loadData has built the current recommend page.
     */
    public boolean isLoadData() {
        return isLoadData;
    }


}
