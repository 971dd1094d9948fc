/*
 * Base screen for a paged list. A subclass supplies the adapter, the request and the way to pull
 * the item list out of a response, and this class connects pull-to-refresh and load-more to load.
 * load sends fixed app fields plus the page and a page size of 20. On success page 1 replaces
 * items and later pages append, and both spinners are stopped on success and on error.
 */
package com.beldetro.yuerfm.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lx.base.BaseActivity;
import com.lx.base.BaseBean;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.lx.mvp.BasePresenter;
import com.lx.mvp.IView;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A titled list loaded 20 a page: page 1 replaces the list and later pages append to it.
 */
public abstract class PagedListActivity<T, B> extends BaseActivity<BasePresenter<?, ?>, IView> implements IView {

    protected AppComponent appComponent;
    /**
     * The subclass's adapter must draw from this same list, because load only changes it in place
     * and then calls notifyDataSetChanged.
     */
    protected final List<T> items = new ArrayList<>();
    private RefreshLayout prlList;
    private RecyclerView.Adapter<?> adapter;
    /**
     * The next page that load-more asks for. It starts at 1 and moves on only after a page that
     * brought items, so an empty page is asked for again on the next load-more.
     */
    private int mPage = 1;

    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected abstract Observable<BaseBean<B>> request(Map<String, String> map);

    protected abstract List<T> list(B response);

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
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        prlList = findViewById(R.id.prl_list);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        rvList.setAdapter(adapter);
        prlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                load(mPage, 276);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                load(1, 266);
            }
        });
        load(1, 286);
    }

    /**
     * type is only handed to ErrorHandleSubscriber; the first load, refresh and load-more each
     * pass their own value.
     */
    protected void load(int page, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("page", "" + page);
        map.put("page_size", "20");
        request(map)
                .compose(new DefaultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<B>(appComponent.rxErrorHandler(), this, type) {
                    @Override
                    public void onDataSuccess(B response) {
                        List<T> list = list(response);
                        // The list is cleared only once the first page has arrived, so a failed
                        // refresh keeps the old list on screen.
                        if (page == 1) items.clear();
                        if (list != null && list.size() > 0) {
                            items.addAll(list);
                            // For example, a refresh whose page 1 has items sets mPage to 2, so
                            // the next load-more asks for page 2.
                            mPage = page + 1;
                        }
                        adapter.notifyDataSetChanged();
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
