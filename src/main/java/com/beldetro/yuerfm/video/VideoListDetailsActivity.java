package com.beldetro.yuerfm.video;

import android.content.Intent;
import android.os.Bundle;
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
import com.beldetro.yuerfm.tv.adapter.VideoHomeListAdapter;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.video.api.VideoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A video album's page: its videos, 20 a page. Tapping one plays it in VideoDetailsActivity with
 * the loaded list as the playlist.
 */
public class VideoListDetailsActivity extends BaseActivity<BasePresenter<?, ?>, IView> implements IView {

    private AppComponent appComponent;
    private String albumId;
    private RefreshLayout prlList;
    private VideoHomeListAdapter videoHomeListAdapter;
    private final List<VideoHomeBean> videoHomeBeans = new ArrayList<>();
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
        albumId = getIntent().getStringExtra("album_id");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("album_name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        prlList = findViewById(R.id.prl_list);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        videoHomeListAdapter = new VideoHomeListAdapter(videoHomeBeans, new LinearLayoutHelper(), 106);
        videoHomeListAdapter.setOnClickBtnListener(new VideoHomeListAdapter.VideoHolder.OnClickBtnListener() {
            @Override
            public void play(int position) {
                VideoListManager.getInstance().setVideoList(videoHomeBeans);
                Intent intent = new Intent(VideoListDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("position", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void download(int position) {
            }
        });
        rvList.setAdapter(videoHomeListAdapter);
        prlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadVideos(mPage, 276);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadVideos(1, 266);
            }
        });
        loadVideos(1, 286);
    }

    private void loadVideos(int page, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("album_id", albumId);
        map.put("page", "" + page);
        map.put("page_size", "20");
        appComponent.repositoryManager().obtainRetrofitService(VideoService.class).getVideoAlbumList(map)
                .compose(new DefaultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<VideoHomeResponse>(appComponent.rxErrorHandler(), this, type) {
                    @Override
                    public void onDataSuccess(VideoHomeResponse response) {
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) videoHomeBeans.clear();
                        if (response.getList() != null && response.getList().size() > 0) {
                            videoHomeBeans.addAll(response.getList());
                            mPage = page + 1;
                        }
                        videoHomeListAdapter.notifyDataSetChanged();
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
