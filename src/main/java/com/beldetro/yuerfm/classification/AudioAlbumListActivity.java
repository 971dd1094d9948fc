/*
 * Shows a paged list of audio albums from HomeService.getCateAlbumList. onCreate reads the title,
 * id and age group from the intent, wires the adapter to the shared albums list and the
 * pull-to-refresh layout, and loads page 1. Refresh reloads page 1 and load-more asks for mPage.
 * Each response row becomes a HomPicBntTitle with a fixed-size cover. Subclasses can change
 * classId and override isBlock() to choose which id key is sent.
 */
package com.beldetro.yuerfm.classification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.mview.RefreshLayout;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.adapeter.HomeRecommendedAdapter;
import com.beldetro.yuerfm.home.bean.HomPicBntTitle;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.bean.SutitleBean;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The albums of one recommend block (class_type 0, class_id is the block id) or of one category
 * (class_type 5 or 6, class_id is the category id), 20 a page, for the age group class_gen. A row
 * opens the album's details.
 */
public class AudioAlbumListActivity extends AppCompatActivity {
    protected TextView tvTitle;
    protected RecyclerView rvTitle;
    /**
     * Protected so a subclass can switch to another category and reload. It is read on every
     * request, not only in onCreate.
     */
    protected String classId;
    private String classGen;
    /**
     * The page that load-more asks for. It advances only after a page returns albums, so after a
     * failed or empty page the same page is asked for again.
     */
    private int mPage = 1;
    /**
     * Changed in place by each response, and the adapter is notified after every change.
     */
    private final ArrayList<HomPicBntTitle> albums = new ArrayList<>();
    private HomeRecommendedAdapter albumAdapter;
    private RefreshLayout prlList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_album_list);
        tvTitle = findViewById(R.id.tv_title);
        rvTitle = findViewById(R.id.rv_title);
        prlList = findViewById(R.id.prl_list);
        RecyclerView rvList = findViewById(R.id.rv_list);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        tvTitle.setText(getIntent().getStringExtra("class_title"));
        classId = getIntent().getStringExtra("class_id");
        classGen = getIntent().getStringExtra("class_gen");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new HomeRecommendedAdapter(albums, new LinearLayoutHelper(), 7);
        rvList.setAdapter(albumAdapter);
        prlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAlbums(mPage);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAlbums(1);
            }
        });
        loadAlbums(1);
    }

    protected boolean isBlock() {
        // A missing class_type counts as 0, the block case.
        return getIntent().getIntExtra("class_type", 0) == 0;
    }

    /**
     * Page 1 replaces the list, later pages append. The next page is asked for only after a page
     * that brought albums.
     */
    protected void loadAlbums(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "2");
        // The age group is sent only when the intent gave one; otherwise the parameter is left
        // out.
        if (!TextUtils.isEmpty(classGen))
            map.put("app_generation_id", classGen);
        map.put("list_type", "1");
        // Blocks send the id as app_recommend_id and categories as cate_id. Because of the "" +
        // prefix, a null classId is sent as the text "null".
        map.put(isBlock() ? "app_recommend_id" : "cate_id", "" + classId);
        map.put("page", "" + page);
        map.put("page_size", "20");
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(HomeService.class).getCateAlbumList(map)
                .compose(new DefaultTransformer<HomeTabSharBean>())
                .subscribe(new Observer<HomeTabSharBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HomeTabSharBean entity) {
                        // The list is cleared here, in the response, not before the request, so
                        // the old rows stay on screen until the new first page arrives.
                        if (page == 1) {
                            albums.clear();
                        }
                        List<HomeItemBean> list = entity.getList();
                        // For example, page 2 with 20 albums appends them and sets mPage to 3.
                        // Page 2 with an empty or null list shows the no-more message and leaves
                        // mPage at 2. An empty page 1 leaves the list cleared, with no message.
                        if (list != null && list.size() > 0) {
                            for (HomeItemBean item : list) {
                                HomPicBntTitle album = new HomPicBntTitle();
                                // Converted from dp for each row: a 90dp square cover with 7dp
                                // corners.
                                album.setWidth(ArmsUtils.dip2px(AudioAlbumListActivity.this, 90));
                                album.setHeight(ArmsUtils.dip2px(AudioAlbumListActivity.this, 90));
                                album.setRadius(ArmsUtils.dip2px(AudioAlbumListActivity.this, 7));
                                album.setId(item.getAlbum_id());
                                album.setIsShowVip(item.getAlbum_need_vip());
                                album.setPic(item.getAlbum_cover_origin_url());
                                album.setConnum(item.getAlbum_media_count());
                                album.setPlaynum(item.getAlbum_play_volume());
                                album.setSutitleBean(SutitleBean.getInstance().buidSu().setSuTitle(item.getAlbum_description()).BuildTitle().setTitle(item.getAlbum_name()).build());
                                albums.add(album);
                            }
                            mPage = page + 1;
                        } else if (page > 1) {
                            ArmsUtils.snackbarText("没有更多");
                        }
                        // Both finish calls run whichever gesture started the load, so the
                        // indicator stops for refresh and load-more alike.
                        albumAdapter.notifyDataSetChanged();
                        prlList.finishRefresh();
                        prlList.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error the list and mPage stay as they were.
                        ArmsUtils.snackbarText(e.getMessage());
                        prlList.finishRefresh();
                        prlList.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
