/*
 * A search screen built on PagedListActivity. This class supplies the layout, the request carrying
 * the trimmed search key, the list taken from each answer, and an adapter whose taps route by
 * frame_id. initData sets up the box and the keyboard action before handing over to
 * super.initData. load drops the opening call and empty queries before passing the rest to the
 * base paging logic.
 */
package com.beldetro.yuerfm.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseBean;
import com.lx.utils.ArmsUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.me.adapter.SubRecVideoAdapter;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;
import com.beldetro.yuerfm.video.PagedListActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Search screen: the box starts with the hint text it was opened with ("search_text"). The
 * keyboard's search action lists the albums of every kind whose name holds the box's text; a tap
 * opens the album's own screen by its frame_id.
 */
public class SearchHomeActivity extends PagedListActivity<AlbumInfo, AlbumData> {

    /**
     * Read on every load and request, so it must be assigned in initData before super.initData
     * runs.
     */
    private EditText etSearch;
    private View noData;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        noData = findViewById(R.id.no_data);
        ((TextView) noData.findViewById(R.id.tv_text)).setText("没有找到相关内容");
        // The extra is optional; when it is given, the cursor is moved to the end of the text so
        // that typing appends to it.
        String text = getIntent().getStringExtra("search_text");
        if (text != null) {
            etSearch.setText(text);
            etSearch.setSelection(text.length());
        }
        // Returning true consumes the search action, so the keyboard's default handling does not
        // also run. Other actions return false and keep that handling. A search always restarts at
        // page 1 with type 266.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                load(1, 266);
                return true;
            }
            return false;
        });
        // This is called last so that the views and the listener above already exist when the base
        // class does its own setup.
        super.initData(savedInstanceState);
    }

    /**
     * Nothing loads on opening (286); an empty box sends nothing and says so.
     */
    @Override
    protected void load(int page, int type) {
        // The 286 check runs before the empty check, so opening the screen with an empty box shows
        // no prompt.
        if (type == 286) {
            return;
        }
        // Text of only spaces counts as empty, matching the trimmed key that request sends.
        if (etSearch.getText().toString().trim().isEmpty()) {
            ArmsUtils.snackbarText("请输入搜索内容");
        } else {
            super.load(page, type);
        }
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        SubRecVideoAdapter adapter = new SubRecVideoAdapter(items, new LinearLayoutHelper(), SubRecVideoAdapter.SUB_VIDEO_SEARCH_TYPE);
        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            // Frame id "3" or "2" changes the target class; any other value, null included, keeps
            // VideoListDetailsActivity. All three targets get the same album_id and album_name
            // extras.
            Intent intent = new Intent(this, VideoListDetailsActivity.class);
            if ("3".equals(info.getFrame_id())) {
                intent.setClass(this, SchoolVideoPlayActivity.class);
            } else if ("2".equals(info.getFrame_id())) {
                // This is a static field, so the value written here stays for later openings of
                // that screen until something writes it again.
                AyduiDetailsActivity.is_neet_vip = info.getAlbum_need_vip();
                intent.setClass(this, AyduiDetailsActivity.class);
            }
            intent.putExtra("album_id", info.getAlbum_id());
            intent.putExtra("album_name", info.getAlbum_name());
            startActivity(intent);
        });
        // Every answer to a search ends in notifyDataSetChanged: no rows then shows the no-data view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return adapter;
    }

    @Override
    protected Observable<BaseBean<AlbumData>> request(Map<String, String> map) {
        // The box is read anew on every request, so a later page searches for whatever the box
        // holds then, not the text of the first search.
        map.put("search_key", etSearch.getText().toString().trim());
        return appComponent.repositoryManager().obtainRetrofitService(HomeService.class).getSearchAlbumList(map);
    }

    @Override
    protected List<AlbumInfo> list(AlbumData response) {
        // The answer's list is returned as it is, null included.
        return response.getList();
    }
}
