/*
 * Drives a shop screen built from a vlayout DelegateAdapter. initTitle wires a horizontal category
 * strip, and initData then loads header data, binds the search keys, picks an age generation and
 * selects the first category. Selecting a category, from initData or from a tap through
 * onCLikceListner, resets mPage and isLoadData and starts three requests tagged with that category
 * id: tag icons, recommendation blocks and the first album page. Each callback records its data
 * and a done flag and calls loadSchoolBody, which rebuilds the adapter only once all three are
 * done for the current mCateId. cateTuiJianAlbumList appends later album pages to the list that
 * rebuild showed.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.bean.SutitleBean;
import com.beldetro.yuerfm.shopin.adapter.HomeSchoolTitleAdapter;
import com.beldetro.yuerfm.shopin.adapter.ShopListDoubleAdapter;
import com.beldetro.yuerfm.shopin.adapter.ShopListSingleAdapter;
import com.beldetro.yuerfm.shopin.adapter.ShopTagTopAdapter;
import com.beldetro.yuerfm.shopin.bean.TagIdsManager;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.tv.adapter.VideoAlbumListSingleAdapter;
import com.beldetro.yuerfm.tv.bean.LineTitleBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter is activity-scoped and also receives taps from the category strip adapter, so
 * initTitle must run before any tap arrives and before initData's success callback uses
 * homeTitleAdapter.
 */
@ActivityScope
public class ShopinPresenter extends BasePresenter<ShopinContract.Model, ShopinContract.View>
        implements HomeSchoolTitleAdapter.OnClickItmeListenr {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * This is the same adapter the view shows; every body rebuild clears it and then re-adds the
     * section adapters in display order.
     */
    @Inject
    DelegateAdapter delegateAdapter;

    /**
     * Each value is passed as the viewType of a different section adapter, so each section kind
     * has its own id.
     */
    private final int NoDataType = 101;
    private final int HomeSutitleType = 403;//一个布局小标题
    private final int CustomLayoutSecondType = 105;//自定义布局两个
    private final int CustomLayoutAlbumType = 104;//自定义专辑
    private final int CustomLayoutOneType = 103;//自定义布局一个
    private final int SchoolTagBannerType = 6;//banner图下面第二个内容
    private final int HomeLineType = 102;

    /**
     * Set only by the first header response that carries search keys; while it is non-null, later
     * responses leave the scrolling search text alone.
     */
    AutoVerticalScrollTextView mTvSearch;
    public RecyclerView titleHome;
    public HomeSchoolTitleAdapter homeTitleAdapter;


    /**
     * Reset at each rebuild and set when any recommendation block is added; it decides whether the
     * album list or a closing spacer ends the body.
     */
    public boolean isRecommendShow = false;
    public boolean isConfigShow = false;

    @Inject
    public ShopinPresenter(ShopinContract.Model model, ShopinContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The same list instance is handed to homeTitleAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public ArrayList<HomeTabSharBean.CateBean> titleList;
    /**
     * Holds one label per generation, in list order: name, a space, start~end, then the age
     * suffix. For example, name X with ages 3 and 6 gives "X 3~6岁".
     */
    public ArrayList<String> options2Items_01 = new ArrayList<>();
    /**
     * Null until the first header response; after that it holds the chosen generation and is sent
     * with every request, so all sections match it.
     */
    public String mAppGenerationId = null;


    /**
     * Stores the strip and binds a new empty titleList to it; the list is filled later by
     * initData. Calling this again replaces both titleList and homeTitleAdapter.
     */
    public void initTitle(RecyclerView titleHome) {

        this.titleHome = titleHome;
        titleList = new ArrayList<>();
        homeTitleAdapter = new HomeSchoolTitleAdapter(titleList,this);

        LinearLayoutManager li = new LinearLayoutManager(titleHome.getContext(), LinearLayoutManager.HORIZONTAL, false);
        titleHome.setLayoutManager(li);

        titleHome.setAdapter(homeTitleAdapter);

    }


    /**
     * The pageType is forwarded to each ErrorHandleSubscriber. On error, both the refresh and
     * load-more indicators are finished so the view stops spinning.
     */
    public void initData(AutoVerticalScrollTextView tvSearch,int pageType,String id) {
        mModel.getHomeTitle(mAppGenerationId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler,mRootView,pageType) {
                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean response) {

                        // The view is bound only once, because the mTvSearch check skips the block
                        // after the first time. The scroll is stopped before the list is swapped
                        // and then restarted, with 3000 ms still time and 600 ms animation time.
                        if (mTvSearch == null && response.getCommon_search_keys() != null) {
                            mTvSearch = tvSearch;
                            List<HomeTabSharBean.CommonSearchKeysBean> homeSchoolSearch = response.getCommon_search_keys();
                            tvSearch.stopAutoScroll();
                            tvSearch.setList(homeSchoolSearch);
                            tvSearch.setTextStillTime(3000);
                            tvSearch.setAnimTime(600);
                            tvSearch.startAutoScroll();
                        }

                        if (response.getGeneration() != null && !response.getGeneration().isEmpty()) {
                            List<HomeTabSharBean.GenerationBean> schoolAgeBeanList = response.getGeneration();
                            TagIdsManager.getInstance().setGenerationBeanList(schoolAgeBeanList);
                            // Picks the generation to select. If an id is saved, the entry with
                            // that id wins. Otherwise the last entry whose default flag is "1"
                            // wins. Example: with [A default "1", B id "7"], a null id selects
                            // index 0, and a saved "7" selects index 1.
                            int selectindex = 0;
                            options2Items_01.clear();
                            for (HomeTabSharBean.GenerationBean pickAgeBean:
                                    schoolAgeBeanList) {
                                options2Items_01.add(pickAgeBean.getApp_generation_cn_name() + " "
                                        + pickAgeBean.getApp_generation_age_start() + "~" + pickAgeBean.getApp_generation_age_end() + "岁");

                                if (mAppGenerationId != null && mAppGenerationId.length() > 0) {
                                    if (mAppGenerationId.equals(pickAgeBean.getApp_generation_id())) {
                                        selectindex = schoolAgeBeanList.indexOf(pickAgeBean);
                                    }
                                } else {
                                    if (pickAgeBean.getApp_generation_default().equals("1")) {
                                        selectindex = schoolAgeBeanList.indexOf(pickAgeBean);
                                    }
                                }
                            }
                            // If a saved id matches no entry, selectindex stays 0 and the first
                            // generation becomes current.
                            mAppGenerationId = schoolAgeBeanList.get(selectindex).getApp_generation_id();
                            TagIdsManager.getInstance().setCurrentGenerationId(mAppGenerationId);

                            mRootView.setBabayGen(schoolAgeBeanList,selectindex);
                        }

                        List<HomeTabSharBean.CateBean> list = response.getCate();
                        // A null titleList means initTitle was never called. In that case, and
                        // when there are no categories, the body is wiped and only the no-data
                        // placeholder is shown.
                        if (list == null || titleList == null) {
                            delegateAdapter.clear();
                            // The old placeholder was removed by clear, so nulling it makes
                            // getNoDataAdapter build and add a fresh one.
                            if (noDataAdapter != null)
                                noDataAdapter = null;
                            getNoDataAdapter();
                            mRootView.onRefreshFinish();
                            mRootView.onLoadMoreFinish();

                        } else {
                            titleList.clear();
                            titleList.addAll(list);
                            homeTitleAdapter.notifyDataSetChanged();

                            // mCateId must be set before the requests start, since every callback
                            // drops results whose id differs. This line reads the first entry, so
                            // the list must hold at least one category. isLoadData=false allows
                            // exactly one new rebuild.
                            mCateId = titleList.get(0).getCate_id();
                            isLoadData = false;
                            responseTagIconBanner(titleList.get(0).getCate_id(),pageType);
                            responseCateCustomList(titleList.get(0).getCate_id(),pageType);
                            // Album paging restarts at page 1 for the newly selected category.
                            mPage = 1;
                            responseDataDefault(titleList.get(0).getCate_id(),mPage,pageType);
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


    @Override
    public void onCLikceListner(HomeTabSharBean.CateBean cateBean, int position) {
        homeTitleAdapter.setNewsposition(position);
        homeTitleAdapter.notifyDataSetChanged();
        // The highlight update above runs even when titleList is null; only the reload is skipped.
        if (titleList == null) {
            return;
        }

        mCateId = cateBean.getCate_id();
        isLoadData = false;
        responseTagIconBanner(mCateId,286);
        responseCateCustomList(mCateId,286);
        mPage = 1;
        responseDataDefault(mCateId,mPage,286);
    }




    /**
     * These fields cache the last data each section request delivered for the selected category.
     * Each flag is true once its request has finished for that category, and loadSchoolBody waits
     * for all three.
     */
    public List<TagTopIconBean> mTagTopIconBeans;
    public List<HomeTabSharBean.RecommendBlocksBean> mRecommendBlocks;
    public boolean isResponseTagIconBanner;
    public boolean isResponseCateCustomList;
    public boolean isResponseDefault;

    /**
     * Clears its flag before the request, so a rebuild cannot start until this request answers for
     * the category that is selected by then.
     */
    public void responseTagIconBanner(String cate_id, int pageType) {
        isResponseTagIconBanner = false;
        mModel.getTagIconBanner(cate_id,mAppGenerationId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<TagTopIconBean>>(mErrorHandler,mRootView,pageType) {

                    @Override
                    public void onDataSuccess(@NonNull ListResponse<TagTopIconBean> response) {
                        // A response for a category that is no longer selected is dropped
                        // without marking the selected category's request as done or touching
                        // the data or the body.
                        if (!cate_id.equals(mCateId)) {
                            return;
                        }
                        isResponseTagIconBanner = true;
                        // The cached icons are replaced wholesale; a null list here makes
                        // loadSchoolBody skip the icon section.
                        mTagTopIconBeans = response.getList();
                        loadSchoolBody();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // On error the selected category's request also counts as done, and the
                        // body is built with whatever mTagTopIconBeans last held.
                        isResponseTagIconBanner = isResponseTagIconBanner || cate_id.equals(mCateId);
                        super.onError(t);
                        loadSchoolBody();
                    }
                });
    }

    /**
     * Works like responseTagIconBanner, but for the recommendation blocks that loadSchoolBody lays
     * out as one- or two-column sections.
     */
    public void responseCateCustomList(String cate_id,int pageType) {
        isResponseCateCustomList = false;
        mModel.getCateCustomList(cate_id,mAppGenerationId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CateCustomBean>(mErrorHandler,mRootView,pageType) {

                    @Override
                    public void onDataSuccess(@NonNull CateCustomBean response) {
                        if (!cate_id.equals(mCateId)) {
                            return;
                        }
                        isResponseCateCustomList = true;
                        mRecommendBlocks = response.getRecommend_list();
                        loadSchoolBody();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Follows the same error rule as the tag-icon request: the flag is set
                        // only for the selected category, and the body is attempted with the
                        // cached blocks.
                        isResponseCateCustomList = isResponseCateCustomList || cate_id.equals(mCateId);
                        super.onError(t);
                        loadSchoolBody();
                    }
                });
    }

    /**
     * Loads the album page given by the page argument. Callers pass mPage after resetting it to 1,
     * so this always supplies the first page of the body.
     */
    public void responseDataDefault(String cate_id,int page,int pageType) {
        isResponseDefault = false;
        mModel.getCateAlbumList(cate_id, mAppGenerationId, page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler,mRootView,pageType) {

                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean response) {
                        if (!cate_id.equals(mCateId)) {
                            return;
                        }
                        isResponseDefault = true;
                        // The list reference is kept so cateTuiJianAlbumList can append later
                        // pages to it.
                        vAlbumItemBeans = response.getList();
                        loadSchoolBody();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Same error rule as the other two section requests; vAlbumItemBeans keeps
                        // whatever it last held.
                        isResponseDefault = isResponseDefault || cate_id.equals(mCateId);
                        super.onError(t);
                        loadSchoolBody();
                    }
                });
    }

    /**
     * Guards against a second rebuild. Once the body is built, late callbacks, such as errors from
     * stale requests that still call loadSchoolBody, change nothing until a new category selection
     * resets this flag.
     */
    public boolean isLoadData;


    /**
     * Both fields are set by the rebuild or the first-page request and are then extended by
     * cateTuiJianAlbumList.
     */
    private  List<HomeItemBean> vAlbumItemBeans;
    private VideoAlbumListSingleAdapter videoListSingleAdapter;
    /**
     * Non-null while a no-data placeholder sits in the delegate adapter; this keeps it from being
     * added twice.
     */
    private VLDefaultAdapter<LineTitleBean> noDataAdapter;



    /**
     * Rebuilds the whole body from the three cached sections, in display order: a spacer, the tag
     * icons, the recommendation blocks, and then either the album list, a no-data placeholder, or
     * a bottom spacer.
     */
    public void loadSchoolBody() {
        // Runs only when all three requests are done for the current category and no rebuild has
        // happened yet. For example, if two callbacks have arrived and the album page has not, the
        // method returns and the last callback triggers the build.
        if (isResponseTagIconBanner && isResponseCateCustomList && !isLoadData && isResponseDefault) {
            mRootView.onRefreshFinish();
            mRootView.onLoadMoreFinish();
            isLoadData = true;
            // Clearing first removes every section from the previous category or previous rebuild,
            // so the sections below are never appended twice.
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            if (noDataAdapter != null)
                noDataAdapter = null;
            // Recomputed from scratch, because only the blocks added below may set it.
            isRecommendShow = false;

            // A fully transparent 20 dp top spacer; the 00 alpha in the colour string makes it
            // invisible.
            LineTitleBean lineTitleBean = new LineTitleBean();
            lineTitleBean.setVisible(true);
            lineTitleBean.setLineColor("#00FFFFFF");
            lineTitleBean.setLineHeight(20f);
            delegateAdapter.addAdapter(getHomeLine(lineTitleBean));


            // banner图下面第二个内容
            if (mTagTopIconBeans != null && mTagTopIconBeans.size() > 0) {
                // The icons are also stored in the shared TagIdsManager before being shown.
                TagIdsManager.getInstance().setTagTopIconBeanList(mTagTopIconBeans);
                // The whole icon list is wrapped as a single item, so the icon section takes one
                // row in the linear layout.
                List<List<TagTopIconBean>> heard = new ArrayList<>();
                heard.add(mTagTopIconBeans);
                ShopTagTopAdapter adapter = new ShopTagTopAdapter(heard, new LinearLayoutHelper(), SchoolTagBannerType);
                adapter.notifyDataSetChanged();
                delegateAdapter.addAdapter(adapter);
            }

            // 自定义推荐位置
            if (mRecommendBlocks != null && mRecommendBlocks.size() > 0) {
                // Blocks with no items or a column count of zero or less are skipped, and counts
                // other than 1 or 2 add nothing. Example: counts 2 (4 items), 3, and 1 (no items)
                // add only the first block, as a title plus a two-column grid.
                for (int i = 0;i < mRecommendBlocks.size();i++) {
                    HomeTabSharBean.RecommendBlocksBean customBlocksBean = mRecommendBlocks.get(i);
                    String blockTitle = customBlocksBean.getApp_recommend_name();
                    String mIcon = customBlocksBean.getApp_recommend_icon_url();
                    int column_count = customBlocksBean.getApp_recommend_column_count();
                    String groupId = customBlocksBean.getApp_recommend_id();
                    List<HomeItemBean> homeItemBeans = customBlocksBean.getListX();
                    if (homeItemBeans == null || homeItemBeans.size() <= 0 || column_count <= 0) {
                        continue;
                    }
                    if (column_count == 2) {
                        isRecommendShow = true;

                        // The two-column block gets a plain title; the one-column block below also
                        // adds a "更多>" subtitle.
                        SutitleBean sutitleBean = SutitleBean.getInstance()
                                .BuildTitle().setTitle(blockTitle)
                                .setTitleColor("#333333").setTitleSize(15).build();
                        VLDefaultAdapter<SutitleBean> homeSutitleBean = getHomeSutitle(sutitleBean);
                        delegateAdapter.addAdapter(homeSutitleBean);


                        // Two columns with a 20 dp vertical gap converted to pixels. With auto
                        // expand off, an odd last item keeps its single-column width instead of
                        // spanning the row.
                        GridLayoutHelper scrollTwoHelper = new GridLayoutHelper(2);
                        scrollTwoHelper.setVGap(ArmsUtils.dip2px(mRootView.getActivity(), 20f));
                        scrollTwoHelper.setAutoExpand(false);
                        ShopListDoubleAdapter scrollTwoAdapter = new ShopListDoubleAdapter(homeItemBeans, scrollTwoHelper, CustomLayoutSecondType);
                        delegateAdapter.addAdapter(scrollTwoAdapter);


                    } else if (column_count == 1) {
                        isRecommendShow = true;

                        SutitleBean sutitleBean = SutitleBean.getInstance()
                                .BuildTitle().setTitle(blockTitle)
                                .setTitleColor("#333333").setTitleSize(15).buidSu().setSuTitle("更多>")
                                .setSuTitleColor("#333333").setSuTitleSize(12).build();
                        VLDefaultAdapter<SutitleBean> homeSutitleBean = getHomeSutitle(sutitleBean);
                        delegateAdapter.addAdapter(homeSutitleBean);


                        LinearLayoutHelper scrollOneHelper = new LinearLayoutHelper();
                        ShopListSingleAdapter scrollOneAdapter = new ShopListSingleAdapter(homeItemBeans, scrollOneHelper, CustomLayoutOneType);
                        delegateAdapter.addAdapter(scrollOneAdapter);
                    }
                }
            }

            // The album list is shown only when no recommendation block was shown. When albums
            // appear, mPage moves from 1 to 2, so the next load-more asks for page 2.
            if (!isRecommendShow && vAlbumItemBeans != null && vAlbumItemBeans.size() > 0) {
                LineTitleBean lineTitleBean2 = new LineTitleBean();
                lineTitleBean2.setVisible(false);
                delegateAdapter.addAdapter(getHomeLine(lineTitleBean2));


                videoListSingleAdapter = new VideoAlbumListSingleAdapter(vAlbumItemBeans, new LinearLayoutHelper(), CustomLayoutAlbumType);
                delegateAdapter.addAdapter(videoListSingleAdapter);
                delegateAdapter.notifyDataSetChanged();
                mPage++;

            } else if( !isRecommendShow ){
                getNoDataAdapter();
            } else{
                // With recommendations shown, the album list is left out and a transparent 10 dp
                // spacer closes the body.
                LineTitleBean lineTitleBean3 = new LineTitleBean();
                lineTitleBean3.setVisible(true);
                lineTitleBean3.setLineColor("#00FFFFFF");
                lineTitleBean3.setLineHeight(10f);
                delegateAdapter.addAdapter(getHomeLine(lineTitleBean3));

                delegateAdapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * The next album page to request. It is reset to 1 on each category selection and advanced
     * after each page is shown.
     */
    public int mPage = 1;
    public int mCateInt = 0;
    /**
     * The currently selected category. It starts as "0" and is compared by every callback, so
     * results for a category that is no longer selected are discarded.
     */
    public String mCateId = "0";



    /**
     * Loads the next album page for load-more. The category check drops pages that arrive after a
     * category switch, while still finishing the load-more indicator.
     */
    public void cateTuiJianAlbumList(String cate_id, String mAppGenerationId, int page,int pageType) {
        mModel.getCateAlbumList(cate_id,mAppGenerationId,page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(mErrorHandler,mRootView,pageType) {

                    @Override
                    public void onDataSuccess(@NonNull HomeTabSharBean response) {
                        if (!cate_id.equals(mCateId)) {
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        // An empty page is treated as the end of the list: a placeholder is added
                        // at the bottom once, because getNoDataAdapter does nothing if one exists,
                        // and mPage is not advanced.
                        if (response.getList() == null
                                || response.getList().size() <= 0) {
                            getNoDataAdapter();
                            mRootView.onLoadMoreFinish();
                            return;
                        }
                        // Pages are appended only when the rebuild actually showed the album list.
                        // Otherwise the page is discarded and mPage stays, so a later load-more
                        // asks for the same page.
                        if (vAlbumItemBeans != null && videoListSingleAdapter != null) {
                            vAlbumItemBeans.addAll(response.getList());
                            videoListSingleAdapter.notifyDataSetChanged();
                            mPage++;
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
     * Wraps one SutitleBean in a single-row adapter whose holder applies the title and subtitle
     * text, colour, size, icons and padding from the bean.
     */
    public VLDefaultAdapter<SutitleBean> getHomeSutitle(SutitleBean title) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<SutitleBean> titleBeanList = new ArrayList<>();
        titleBeanList.add(title);


        VLDefaultAdapter<SutitleBean> adapter = new VLDefaultAdapter<SutitleBean>(titleBeanList,linearLayoutHelper,HomeSutitleType) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_sutitle;
            }

            @NonNull
            @Override
            public BaseHolder<SutitleBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<SutitleBean>(v) {
                    // These drawables live on the holder, so they are replaced only when the bound
                    // data carries a positive resource id; otherwise whatever was set before is
                    // reused.
                    private Drawable suright = null;
                    private Drawable suleft = null;
                    private Drawable right = null;
                    private Drawable lieft = null;
                    @Override
                    public void setData(@NonNull SutitleBean data, int position) {
                        TextView textView = v.findViewById(R.id.tv_title);
                        TextView suTitleView = v.findViewById(R.id.tv_su_title);
                        ImageView iconStar = v.findViewById(R.id.iv_icon_start);

                        textView.setOnClickListener(click->{});
                        if (data.getSuTitle() != null) {
                            suTitleView.setOnClickListener(click->{
                            });
                        }


                        SutitleBean.Title titlBean = data.getTitle();
                        SutitleBean.SuTitle suTitleBean = data.getSuTitle();

                        if (titlBean != null) {

                            TextUtils.setText(textView,titlBean.getTitle());
                            TextUtils.setTextColor(textView,titlBean.getTitleColor());

                            // Icon values are resource ids, and zero or negative means no icon.
                            // setBounds gives each drawable its intrinsic minimum size, which
                            // setCompoundDrawables requires.
                            if (titlBean.getLeftTitleIcon() > 0) {
                                lieft = v.getContext().getResources().getDrawable(titlBean.getLeftTitleIcon());
                                lieft.setBounds(0, 0, lieft.getMinimumWidth(), lieft.getMinimumHeight());//设置边界
                            }

                            if (titlBean.getRightTitleIcon() > 0) {
                                right = v.getContext().getResources().getDrawable(titlBean.getRightTitleIcon());
                                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());//设置边界
                            }

                            // The leading image is shown only for a non-empty URL and loads with a
                            // placeholder while fetching; nothing here hides it again for data
                            // without a URL.
                            if (titlBean.getStartTitleIconUrl() != null && titlBean.getStartTitleIconUrl().length() > 0) {
                                iconStar.setVisibility(View.VISIBLE);
                                ArmsUtils.obtainAppComponentFromContext(v.getContext()).imageLoader().loadImage(v.getContext(),
                                        ImageConfigImpl.builder().imageView(iconStar).url(titlBean.getStartTitleIconUrl()).placeholder(R.mipmap.icon_zhanwei).build());
                            }

                            if (titlBean.getDrawPadin() > 0) {
                                textView.setCompoundDrawablePadding(titlBean.getDrawPadin());//文字与drawble距离
                            }
                            if (titlBean.getTitleSize() > 0) {
                                // TextView.setTextSize(float) takes sp, so a title size of 15
                                // renders as 15 sp.
                                textView.setTextSize(titlBean.getTitleSize());
                            }
                            // Null drawable slots leave that side without an icon.
                            textView.setCompoundDrawables(lieft,null,right,null);//将边界加在指定位

                        }

                        if (suTitleBean != null) {
                            TextUtils.setText(suTitleView,suTitleBean.getSuTitle());
                            TextUtils.setTextColor(suTitleView,suTitleBean.getSuTitleColor());

                           if (suTitleBean.getSuDrawPadin() > 0) {
                               suTitleView.setCompoundDrawablePadding(suTitleBean.getSuDrawPadin());//文字与drawble距离
                            }
                           if (suTitleBean.getSuLeftTitleIcon() > 0) {
                                suleft = v.getContext().getResources().getDrawable(suTitleBean.getSuLeftTitleIcon());
                                suleft.setBounds(0, 0, suleft.getMinimumWidth(), suleft.getMinimumHeight());//设置边界
                            }

                           if (suTitleBean.getSuRightTitleIcon() > 0) {
                               suright = v.getContext().getResources().getDrawable(suTitleBean.getSuRightTitleIcon());
                               suright.setBounds(0, 0, suright.getMinimumWidth(), suright.getMinimumHeight());//设置边界
                            }

                            if (suTitleBean.getSuTitleSize() > 0) {
                                suTitleView.setTextSize(suTitleBean.getSuTitleSize());
                            }
                            suTitleView.setCompoundDrawables(suleft,null,suright,null);//将边界加在指定位
                        }

                    }
                };
            }
        };

        return adapter;
    }


    /**
     * Adds the empty-state row at the end of the delegate adapter at most once. The null check
     * makes repeated calls no-ops until loadSchoolBody or initData clears the field.
     */
    public void getNoDataAdapter() {
        if (noDataAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            List<LineTitleBean> titleBeanList = new ArrayList<>();
            LineTitleBean lineTitleBean = new LineTitleBean();
            titleBeanList.add(lineTitleBean);
            noDataAdapter = new VLDefaultAdapter<LineTitleBean>(titleBeanList,linearLayoutHelper,NoDataType) {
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
     * Wraps one LineTitleBean in a single-row divider adapter. The bean's visibility, colour and
     * dp height decide how the line looks when bound.
     */
    public VLDefaultAdapter<LineTitleBean> getHomeLine(LineTitleBean title) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        List<LineTitleBean> titleBeanList = new ArrayList<>();
        titleBeanList.add(title);


        VLDefaultAdapter<LineTitleBean> adapter = new VLDefaultAdapter<LineTitleBean>(titleBeanList,linearLayoutHelper,HomeLineType) {

            @NonNull
            @Override
            public BaseHolder<LineTitleBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<LineTitleBean>(v) {

                    @Override
                    public void setData(@NonNull LineTitleBean data, int position) {
                        View viewLine = v.findViewById(R.id.v_line);
                        if (data.isVisible()) {
                            viewLine.setVisibility(View.VISIBLE);
                            // Only a non-empty colour string is parsed, so an unset colour keeps
                            // the layout's own background.
                            if (!android.text.TextUtils.isEmpty(data.getLineColor())) {
                                viewLine.setBackgroundColor(Color.parseColor(data.getLineColor()));
                            }
                            if (data.getLineHeight() > 0f) {
                                final ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                                // The height is given in dp and converted to pixels, so a height
                                // of 20 becomes dip2px of 20 on this device.
                                layoutParams.height = ArmsUtils.dip2px(v.getContext(), data.getLineHeight());
                                viewLine.setLayoutParams(layoutParams);
                            }
                        } else {
                            // GONE rather than INVISIBLE, so a hidden divider takes up no space.
                            viewLine.setVisibility(View.GONE);
                        }
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_video_sutitle;
            }
        };

        return adapter;
    }

}
