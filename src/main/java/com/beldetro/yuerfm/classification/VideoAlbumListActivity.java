/*
 * Plugs a video album list into the generic PagedListActivity. initData stores the intent extras
 * and sets the title before handing over to the base initData. request() adds this screen's
 * filters to the map the base passes in, and list() pulls the rows out of each response.
 */
package com.beldetro.yuerfm.classification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseBean;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.adapter.VideoAlbumListSingleAdapter;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;
import com.beldetro.yuerfm.video.PagedListActivity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The video albums of a recommend block (class_type 0) or a category (any other class_type), for
 * the age group class_gen when one is given. Tapping an album opens its video list.
 */
public class VideoAlbumListActivity extends PagedListActivity<HomeItemBean, HomeTabSharBean> {

    private String classId;
    private int classType;
    private String classGen;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        classId = getIntent().getStringExtra("class_id");
        classType = getIntent().getIntExtra("class_type", 0);
        classGen = getIntent().getStringExtra("class_gen");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("class_title"));
        // Called last so that classId, classType and classGen are already set if the base class
        // calls request().
        super.initData(savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter reads the items list the base class owns and fills.
        return new VideoAlbumListSingleAdapter(items, new LinearLayoutHelper(), 103);
    }

    @Override
    protected Observable<BaseBean<HomeTabSharBean>> request(Map<String, String> map) {
        map.put("list_type", "1");
        // A class_type of 0 sends the id as app_recommend_id; any other value sends it as cate_id.
        map.put(classType == 0 ? "app_recommend_id" : "cate_id", classId);
        if (!TextUtils.isEmpty(classGen))
            map.put("app_generation_id", classGen);
        return appComponent.repositoryManager().obtainRetrofitService(HomeService.class).getCateAlbumList(map);
    }

    @Override
    protected List<HomeItemBean> list(HomeTabSharBean response) {
        return response.getList();
    }
}
