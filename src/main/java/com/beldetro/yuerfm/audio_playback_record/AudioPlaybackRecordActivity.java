/*
 * Shows locally stored audio records from LitePal in a single-section vlayout list, in one of
 * three modes chosen by intent extras. load() rebuilds the shown list from the database on start
 * and after every delete. Opening a downloaded album starts another instance of this activity with
 * only album_id set, which lands in the records branch filtered to that album. Deletes go through
 * delete(), which removes the database row and, for downloads, its download record rows and file.
 */
package com.beldetro.yuerfm.audio_playback_record;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterAudioPlaybackRecord;
import com.beldetro.yuerfm.audio_playback_record.adpater.AudioAlbumDownAdapter;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * With "isDown" the downloaded audio albums; opening one lists its downloaded songs (extra
 * "album_id"). Without either, the audio play records. Deleting a download also deletes its file.
 */
public class AudioPlaybackRecordActivity extends BaseActivity implements AudioAlbumDownAdapter.OnClickDownListener {

    /**
     * Used only when isDown is set. The adapter received this same list object, so load() refills
     * it in place instead of replacing it.
     */
    private final List<AlbumInfo> albums = new ArrayList<>();
    /**
     * Used when isDown is not set. Like albums, it is shared with its adapter and refilled in
     * place.
     */
    private final List<AudioPlaybackRecord> records = new ArrayList<>();
    /**
     * Whichever of the two adapters initData created. load() calls notifyDataSetChanged on it
     * after refilling the list that adapter shows.
     */
    private DelegateAdapter.Adapter adapter;
    private boolean isDown;
    private String album_id;

    /**
     * Left empty: nothing is injected, and all data comes straight from LitePal.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_playback_record;
    }

    @Override
    public int setMusicLayout() {
        return R.id.fl_music_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are read once. onOpenClick sets album_id without isDown, so the child screen
        // shows that album's downloaded songs.
        isDown = getIntent().getBooleanExtra("isDown", false);
        album_id = getIntent().getStringExtra("album_id");
        findViewById(R.id.linear_title).setVisibility(View.GONE);
        findViewById(R.id.tv_clear).setVisibility(View.GONE);
        // The back arrow closes this screen. The title below is the downloads title, else the
        // album_name extra that onOpenClick passes, else the records title.
        findViewById(R.id.iv_play_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_adio_title)).setText(isDown ? "我的下载"
                : album_id != null ? getIntent().getStringExtra("album_name") : "播放记录");
        RecyclerView rvList = findViewById(R.id.rv_list);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(delegateAdapter);
        if (isDown) {
            AudioAlbumDownAdapter albumDownAdapter = new AudioAlbumDownAdapter(albums, new LinearLayoutHelper(), 1);
            // Set before any holder exists, as the holders copy the listener.
            albumDownAdapter.setOnClickDownListener(this);
            adapter = albumDownAdapter;
        } else {
            AdapterAudioPlaybackRecord recordAdapter = new AdapterAudioPlaybackRecord(records, new LinearLayoutHelper(), 2);
            // A row click deletes that record and reloads. In the album_id mode the rows are
            // downloads, so the click also removes their AudioDownRecord rows and files.
            recordAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                delete(data);
                load();
            });
            adapter = recordAdapter;
        }
        // The adapter is added before the first load(), so the notifyDataSetChanged call there
        // reaches a list that is already attached.
        delegateAdapter.addAdapter(adapter);
        load();
    }

    /**
     * Downloaded rows are grouped by album in the order first seen. The album name is what the
     * rows keep in duration, the size the sum of their files.
     */
    private void load() {
        if (isDown) {
            // A LinkedHashMap keeps groups in the order their first row came back. For example,
            // rows with mediaId 7, 9, 7 give group 7 (two rows) and then group 9 (one row).
            Map<String, List<AudioPlaybackRecord>> groups = new LinkedHashMap<>();
            for (AudioPlaybackRecord record : LitePal.where("isDownload = ?", "1").find(AudioPlaybackRecord.class)) {
                if (!groups.containsKey(record.getMediaId())) {
                    groups.put(record.getMediaId(), new ArrayList<>());
                }
                groups.get(record.getMediaId()).add(record);
            }
            albums.clear();
            // Every group has at least one row, so reading get(0) is always valid.
            for (List<AudioPlaybackRecord> group : groups.values()) {
                long size = 0;
                for (AudioPlaybackRecord record : group) {
                    size += record.getTotalBytes();
                }
                AlbumInfo info = new AlbumInfo();
                info.setAlbum_id(group.get(0).getMediaId());
                info.setAlbum_name(group.get(0).getDuration());
                info.setAlbum_cover_origin_url(group.get(0).getPic());
                // The count comes first, followed by a suffix; for example, a group of two rows
                // shows "2首".
                info.setAlbum_media_count(group.size() + "首");
                // The byte total is formatted for display; for example, two files of 1,000,000
                // bytes each are shown as a single total of 2,000,000 bytes.
                info.setAlbum_down_size(Formatter.formatFileSize(this, size));
                albums.add(info);
            }
        } else {
            records.clear();
            // With album_id, this shows the downloaded rows of that album. Without it, it shows
            // rows that are not downloads. Both lists are then sorted the same way.
            records.addAll(album_id != null
                    ? LitePal.where("isDownload = ? and mediaId = ?", "1", album_id).find(AudioPlaybackRecord.class)
                    : LitePal.where("isDownload = ?", "0").find(AudioPlaybackRecord.class));
            // Newest day first, as the day headers expect.
            Collections.sort(records, (a, b) -> b.getData() - a.getData());
        }
        // Runs for both branches, because only one adapter exists per screen.
        adapter.notifyDataSetChanged();
    }

    private void delete(AudioPlaybackRecord record) {
        // The row is removed by id first. The extra cleanup runs only for downloads, as decided by
        // that record's flag.
        LitePal.delete(AudioPlaybackRecord.class, record.getId());
        if (record.isDownload()) {
            LitePal.deleteAll(AudioDownRecord.class, "songId = ?", record.getSongId());
            if (record.getPath() != null) {
                // Removes the downloaded file. Rows with a null path have no file to remove.
                new File(record.getPath()).delete();
            }
        }
    }

    @Override
    public void onDeleteClick(AlbumInfo info) {
        // Deletes every downloaded row of the album. The reload then finds no rows with that
        // mediaId, so the album's group disappears from the list.
        for (AudioPlaybackRecord record : LitePal.where("isDownload = ? and mediaId = ?", "1", info.getAlbum_id()).find(AudioPlaybackRecord.class)) {
            delete(record);
        }
        load();
    }

    @Override
    public void onOpenClick(AlbumInfo info) {
        // Reopens this same activity without isDown. The child screen therefore shows a song list
        // and has its own delete-by-click.
        Intent intent = new Intent(this, AudioPlaybackRecordActivity.class);
        intent.putExtra("album_id", info.getAlbum_id());
        intent.putExtra("album_name", info.getAlbum_name());
        startActivity(intent);
    }
}
