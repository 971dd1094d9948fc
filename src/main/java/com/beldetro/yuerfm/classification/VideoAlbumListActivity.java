package com.beldetro.yuerfm.classification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.lx.mvp.BasePresenter;
import com.lx.mvp.IView;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.adapter.VideoAlbumListSingleAdapter;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The video albums of a recommend block (class_type 0) or a category (any other class_type), 20 a
 * page, for the age group class_gen when one is given. Tapping an album opens its video list.
 */
public class VideoAlbumListActivity extends BaseActivity<BasePresenter<?, ?>, IView> implements IView {

    private AppComponent appComponent;
    private String classId;
    private int classType;
    private String classGen;
    private RefreshLayout prlList;
    private VideoAlbumListSingleAdapter albumListAdapter;
    private final List<HomeItemBean> homeItemBeans = new ArrayList<>();
    private int mPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        classId = getIntent().getStringExtra("class_id");
        classType = getIntent().getIntExtra("class_type", 0);
        classGen = getIntent().getStringExtra("class_gen");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("class_title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        prlList = findViewById(R.id.prl_list);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        albumListAdapter = new VideoAlbumListSingleAdapter(homeItemBeans, new LinearLayoutHelper(), 103);
        rvList.setAdapter(albumListAdapter);
        prlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAlbums(mPage, 276);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAlbums(1, 266);
            }
        });
        loadAlbums(1, 286);
    }

    private void loadAlbums(int page, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("list_type", "1");
        map.put(classType == 0 ? "app_recommend_id" : "cate_id", classId);
        if (!TextUtils.isEmpty(classGen))
            map.put("app_generation_id", classGen);
        map.put("page", "" + page);
        map.put("page_size", "20");
        appComponent.repositoryManager().obtainRetrofitService(HomeService.class).getCateAlbumList(map)
                .compose(new DefaultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<HomeTabSharBean>(appComponent.rxErrorHandler(), this, type) {
                    @Override
                    public void onDataSuccess(HomeTabSharBean response) {
                        if (page == 1) homeItemBeans.clear();
                        if (response.getList() != null && response.getList().size() > 0) {
                            homeItemBeans.addAll(response.getList());
                            mPage = page + 1;
                        }
                        albumListAdapter.notifyDataSetChanged();
                        prlList.finishRefresh();
                        prlList.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        prlList.finishRefresh();
                        prlList.finishLoadMore();
                    }
                });
    }
}
