/*
 * Tab fragment whose mode is fixed in initData by whether it has arguments. With arguments it
 * lists the album's songs with a sort toggle and load-more. Without them it lists similar albums
 * with subscribe buttons. Both modes read and cast the host to AyduiDetailsActivity, so it must be
 * that activity. Data from the host through setIs_Vip and the setData overloads is kept in fields
 * and drawn by showData. Tapping a playable song builds a play queue, starts it and opens
 * AudioMusicActivity.
 */
package com.beldetro.yuerfm.audio_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.EventBusManager;
import com.lx.base.BaseFragment;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.component.AppComponent;
import com.lx.msusic.download.event.DownloadEvent;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.music.DownManager;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.lx.mview.RefreshLayout;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.me.listener.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * One tab of the album details: the intro text (setData with a String), the song list (the
 * fragment given an "album_id" argument; setData with the page) or the similar albums (setData
 * with a List). Data that arrives before the view exists is shown once it does.
 */
public class MusicListFragment extends BaseFragment {

    private TextView tvDesc;
    private TextView tvSort;
    private RefreshLayout refreshLayout;
    /**
     * Null until a String arrives through setData; while null, the description view keeps its
     * layout visibility.
     */
    private String desc;
    /**
     * The song adapter is built on this same list object, so rows change by mutating it and
     * calling notifyDataSetChanged; it must not be reassigned.
     */
    private final List<AudioAumdBean.ListBean> songs = new ArrayList<>();
    /**
     * Backs the album adapter the same way.
     */
    private final List<AudioAumdBean.AlbumBean> albums = new ArrayList<>();
    /**
     * Null until initData; showData uses it as the sign that the views exist.
     */
    private VLDefaultAdapter<?> adapter;
    private int is_Vip;
    /**
     * page is the last page received and page_count the total. Both are 0 before the first page,
     * which leaves load-more off.
     */
    private int page;
    private int page_count;

    /**
     * The album's need-VIP flag; the rows' lock marks follow it.
     */
    public void setIs_Vip(int is_Vip) {
        // Redraws so the rows' lock marks follow the new flag.
        this.is_Vip = is_Vip;
        showData();
    }

    /**
     * Nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_music_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View view = getView();
        tvDesc = view.findViewById(R.id.tv_desc);
        tvSort = view.findViewById(R.id.tv_sort);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh stays off; load-more is turned on later by showData, and only while
        // pages are left.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Any arguments Bundle selects song mode, but playSong later reads "album_id" from it.
        if (getArguments() != null) {
            // The song list: a tap plays the list from that song, and the next page or the other
            // order is asked of the activity by a status 1024 event.
            adapter = getSongAdapter();
            tvSort.setVisibility(View.VISIBLE);
            // The tap asks for page 1 in the other order: an orderType of 1 sends 0, and any other
            // value sends 1. The label is redrawn only when showData next runs.
            tvSort.setOnClickListener(v -> EventBusManager.getInstance()
                    .post(new DownloadEvent(1024, 1, ((AyduiDetailsActivity) getActivity()).orderType == 1 ? 0 : 1)));
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                }

                @Override
                public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                    // page advances only when setData delivers a page, so a second load-more
                    // before that asks for the same page again.
                    EventBusManager.getInstance()
                            .post(new DownloadEvent(1024, page + 1, ((AyduiDetailsActivity) getActivity()).orderType));
                }
            });
        } else {
            adapter = getAlbumAdapter();
        }
        rvList.setAdapter(adapter);
        // Draws data that reached setData before the view existed.
        showData();
    }

    @Override
    public void setData(@Nullable Object data) {
        // A String sets the intro and a List replaces the similar albums. Its elements are cast
        // without a check, so only AlbumBean lists belong here. Any other value, null included,
        // only redraws.
        if (data instanceof String) {
            desc = (String) data;
        } else if (data instanceof List) {
            albums.clear();
            albums.addAll((List<AudioAumdBean.AlbumBean>) data);
        }
        showData();
    }

    /**
     * Page 1 replaces the list and later pages add to it. Loading more stays on while pages are
     * left.
     */
    public void setData(List<AudioAumdBean.ListBean> list, int page, int page_count) {
        this.page = page;
        this.page_count = page_count;
        // Only page 1 clears, so a page delivered twice is appended twice.
        if (page == 1) {
            songs.clear();
        }
        songs.addAll(list);
        showData();
    }

    private void showData() {
        if (adapter == null) {
            return;
        }
        // Once set, the intro is never hidden again.
        if (desc != null) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        if (getArguments() != null) {
            // Reads the host's orderType on every redraw: 1 shows 倒序, anything else shows 正序.
            tvSort.setText(((AyduiDetailsActivity) getActivity()).orderType == 1 ? "倒序" : "正序");
            // Ends any load-more spinner on every redraw, even one not caused by a new page.
            refreshLayout.finishLoadMore();
            // Example: page 2 of 3 keeps load-more on; page 3 of 3, or 0 of 0 before any page,
            // turns it off.
            refreshLayout.setEnableLoadMore(page < page_count);
        }
        adapter.notifyDataSetChanged();
    }

    private VLDefaultAdapter<AudioAumdBean.ListBean> getSongAdapter() {
        VLDefaultAdapter<AudioAumdBean.ListBean> songAdapter = new VLDefaultAdapter<AudioAumdBean.ListBean>(songs, new LinearLayoutHelper(), 0) {
            @NonNull
            @Override
            public BaseHolder<AudioAumdBean.ListBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<AudioAumdBean.ListBean>(v) {
                    // Rows are numbered from 1 by adapter position, and the lock mark follows
                    // isLocked.
                    @Override
                    public void setData(@NonNull AudioAumdBean.ListBean data, int position) {
                        ((TextView) v.findViewById(R.id.tv_num)).setText(String.valueOf(position + 1));
                        ((TextView) v.findViewById(R.id.tv_name)).setText(data.getAudio_name());
                        ((TextView) v.findViewById(R.id.tv_time)).setText(data.getAudio_duration());
                        v.findViewById(R.id.iv_lock).setVisibility(isLocked(data) ? View.VISIBLE : View.GONE);
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_music_list;
            }
        };
        // A tap plays from that row; a locked row only shows a message.
        songAdapter.setOnItemClickListener((view, viewType, data, position) -> playSong(data));
        return songAdapter;
    }

    /**
     * A song locked to VIPs in an album that needs VIP plays only for a VIP user.
     */
    private boolean isLocked(AudioAumdBean.ListBean bean) {
        // Example: album flag 1, song is_lock 1 and no signed-in user, or a user whose is_vip is
        // not 1, gives locked. An album flag of 0 never locks a song.
        return is_Vip == 1 && bean.getIs_lock() == 1 && (UserInfoManager.getInstance().getUserInfoBean() == null
                || UserInfoManager.getInstance().getUserInfoBean().getIs_vip() != 1);
    }

    /**
     * The queue is every song the user may play, in list order. A downloaded file is played
     * instead of the URL. When the same URL is already playing only the player screen opens.
     */
    private void playSong(AudioAumdBean.ListBean bean) {
        if (isLocked(bean)) {
            // Snackbar only; nothing is queued and no screen opens.
            ArmsUtils.snackbarText("开通会员后即可收听");
            return;
        }
        // The album name comes from the host's title view, so the host layout must contain
        // tv_adio_title.
        TextView title = getActivity().findViewById(R.id.tv_adio_title);
        MusicPlaylist playlist = new MusicPlaylist();
        // index is the tapped song's place in the queue, which skips locked songs: for [A locked,
        // B, C], a tap on C gives queue [B, C] and index 1. The match is by identity with the
        // row's bean.
        int index = 0;
        for (AudioAumdBean.ListBean item : songs) {
            if (isLocked(item)) {
                continue;
            }
            if (item == bean) {
                index = playlist.getQueue().size();
            }
            Song song = new Song();
            song.setId(item.getAudio_id());
            song.setAudio_id(item.getAudio_id());
            song.setTitle(item.getAudio_name());
            song.setUrl(item.getAudio_origin_url());
            song.setCoverUrl(item.getAudio_cover_origin_url());
            song.setShare_url(item.getShare_url());
            // The duration text is stored in the song's description field.
            song.setDescription(item.getAudio_duration());
            song.setAlbumName(title.getText().toString());
            // Arguments are non-null here, since only song mode uses this adapter.
            song.setAlbum_id(getArguments().getString("album_id"));
            List<AudioDownRecord> records = LitePal.where("songId = ?", item.getAudio_id()).find(AudioDownRecord.class);
            // A local path is set only for a finished record with a non-empty path; otherwise only
            // the URL is set.
            if (records.size() > 0 && records.get(0).getStatus() == DownManager.STATUS_DONE && !TextUtils.isEmpty(records.get(0).getPath())) {
                song.setPath(records.get(0).getPath());
            }
            playlist.addSong(song);
        }
        // The tapped song passed isLocked above, so it was queued and index points at it.
        Song song = playlist.getQueue().get(index);
        Song playingSong = MusicPlayerManager.get().getPlayingSong();
        // The queue restarts when nothing is loaded, another URL is loaded or playback is paused.
        // Matching is by URL, not by id.
        if (playingSong == null || !song.getUrl().equals(playingSong.getUrl()) || !MusicPlayerManager.get().isPlaying()) {
            MusicPlayerManager.get().playQueue(playlist, index);
        }
        // The player screen opens in every case.
        startActivity(new Intent(getActivity(), AudioMusicActivity.class));
    }

    private VLDefaultAdapter<AudioAumdBean.AlbumBean> getAlbumAdapter() {
        VLDefaultAdapter<AudioAumdBean.AlbumBean> albumAdapter = new VLDefaultAdapter<AudioAumdBean.AlbumBean>(albums, new LinearLayoutHelper(), 1) {
            @NonNull
            @Override
            public BaseHolder<AudioAumdBean.AlbumBean> getHolder(@NonNull View v, int viewType) {
                return new BaseHolder<AudioAumdBean.AlbumBean>(v) {
                    @Override
                    public void setData(@NonNull AudioAumdBean.AlbumBean data, int position) {
                        ArmsUtils.obtainAppComponentFromContext(v.getContext()).imageLoader().loadImage(v.getContext(),
                                ImageConfigImpl.builder()
                                        .imageRadius(10)
                                        .url(data.getAlbum_cover_origin_url())
                                        .imageView((ImageView) v.findViewById(R.id.iv_pic))
                                        .placeholder(R.mipmap.icon_zhanwei)
                                        .build());
                        // The VIP badge shows only for a need-VIP flag of 1.
                        v.findViewById(R.id.iv_vip).setVisibility(data.getAlbum_need_vip() == 1 ? View.VISIBLE : View.GONE);
                        ((TextView) v.findViewById(R.id.tv_title)).setText(data.getAlbum_name());
                        ((TextView) v.findViewById(R.id.tv_su_title)).setText(data.getAlbum_description());
                        TextView tvSubscribe = v.findViewById(R.id.tv_subscribe);
                        // Set from the bean on each bind, so a rebind shows the bean's value, not
                        // a label changed since.
                        tvSubscribe.setText(data.getAlbum_is_subscription() == 1 ? "已订阅" : "订阅");
                        // The label holds the state, so a second tap toggles back.
                        tvSubscribe.setOnClickListener(view -> {
                            // A signed-out user is sent to login, and cheackAlbum is not called.
                            if (!LoginManager.getInstance().isLogin(getActivity())) {
                                LoginManager.getInstance().login(getActivity());
                                return;
                            }
                            ((AyduiDetailsActivity) getActivity()).cheackAlbum("已订阅".contentEquals(tvSubscribe.getText()) ? 1 : 0,
                                    data.getAlbum_id(), tvSubscribe);
                        });
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_subscribe_recommend;
            }
        };
        albumAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // The static flag is set to this album's need-VIP value before the activity starts.
            AyduiDetailsActivity.is_neet_vip = data.getAlbum_need_vip();
            Intent intent = new Intent(getActivity(), AyduiDetailsActivity.class);
            // Opens another details screen for the tapped album, passing its id as "album_id".
            intent.putExtra("album_id", data.getAlbum_id());
            startActivity(intent);
        });
        return albumAdapter;
    }
}
