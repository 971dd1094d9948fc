/*
 * Reuses the album list screen for categories only and adds a horizontal tab bar. The base
 * onCreate has already requested the first page by the time the optional titlelist extra is read.
 * That list is filtered, the tab matching classId is marked, and tapping a tab swaps classId and
 * the title and reloads page 1 through the inherited loadAlbums.
 */
package com.beldetro.yuerfm.classification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.ArrayList;

/**
 * The albums of the category class_id. With the optional titlelist the home tabs show on top
 * (the recommend tab left out), the category's own selected; another tab lists that category.
 */
public class ClassFicationAtivity extends AudioAlbumListActivity implements HomeTitleAdapter.OnClickItmeListenr {
    private HomeTitleAdapter titleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<HomeTabSharBean.CateBean> titlelist = getIntent().getParcelableArrayListExtra("titlelist");
        // Without the extra the tab bar stays hidden and the screen is a plain category list.
        if (titlelist == null) {
            return;
        }
        ArrayList<HomeTabSharBean.CateBean> cates = new ArrayList<>();
        for (HomeTabSharBean.CateBean cateBean : titlelist) {
            if (!"0".equals(cateBean.getCate_id())) {
                cates.add(cateBean);
            }
        }
        titleAdapter = new HomeTitleAdapter(cates, this);
        int selected = -1;
        for (int i = 0; i < cates.size(); i++) {
            // If no tab matches, selected stays -1 and no tab is marked; if several match, the
            // last one wins.
            if (cates.get(i).getCate_id().equals(classId)) {
                selected = i;
            }
        }
        titleAdapter.setNewsposition(selected);
        rvTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTitle.setAdapter(titleAdapter);
        rvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCLikceListner(HomeTabSharBean.CateBean recomBean, int position) {
        titleAdapter.setNewsposition(position);
        titleAdapter.notifyDataSetChanged();
        classId = recomBean.getCate_id();
        tvTitle.setText(recomBean.getCate_cn_name());
        loadAlbums(1);
    }

    @Override
    protected boolean isBlock() {
        return false;
    }
}
