/*
 * Shows the videos of one album on top of the paging in PagedListActivity. The album id and name
 * come from the Intent, the id is added to every page request, and the list in each response fills
 * items. Tapping a row hands the whole loaded list to VideoListManager and opens
 * VideoDetailsActivity at that position.
 */
package com.beldetro.yuerfm.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseBean;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.tv.adapter.VideoHomeListAdapter;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.video.api.VideoService;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A video album's page: its videos. Tapping one plays it in VideoDetailsActivity with the loaded
 * list as the playlist.
 */
public class VideoListDetailsActivity extends PagedListActivity<VideoHomeBean, VideoHomeResponse> {

    private String albumId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before super.initData, which starts the first load and so needs albumId already
        // set.
        albumId = getIntent().getStringExtra("album_id");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("album_name"));
        super.initData(savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is built over the shared items list, so every load shows without copying.
        VideoHomeListAdapter videoHomeListAdapter = new VideoHomeListAdapter(items, new LinearLayoutHelper(), 106);
        videoHomeListAdapter.setOnClickBtnListener(new VideoHomeListAdapter.VideoHolder.OnClickBtnListener() {
            @Override
            public void play(int position) {
                // The list is handed over at tap time, so the player gets the pages loaded so far,
                // and position indexes into that list.
                VideoListManager.getInstance().setVideoList(items);
                Intent intent = new Intent(VideoListDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("position", position);
                // If a VideoDetailsActivity is already in the task, the activities above it are
                // closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void download(int position) {
            }
        });
        return videoHomeListAdapter;
    }

    @Override
    protected Observable<BaseBean<VideoHomeResponse>> request(Map<String, String> map) {
        map.put("album_id", albumId);
        return appComponent.repositoryManager().obtainRetrofitService(VideoService.class).getVideoAlbumList(map);
    }

    @Override
    protected List<VideoHomeBean> list(VideoHomeResponse response) {
        return response.getList();
    }
}
