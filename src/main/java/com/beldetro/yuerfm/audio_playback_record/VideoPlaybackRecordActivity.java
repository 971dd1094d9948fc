/*
 * Shows the stored playback history in one RecyclerView, split into three tabs chosen by the type
 * field: 1 for video, 2 for audio and 3 for school records. The presenter loads records and calls
 * back setVideoPlays, setAudioPlays or setSchoolPlays. Each of these filters its list, swaps the
 * matching adapter into the shared DelegateAdapter and shows the clear button; an empty result
 * instead asks the presenter for recommendations, which arrive in Subscri. One AlertDialog serves
 * both single-item delete and clear-all, and each path rebinds its confirm button before showing
 * it. Every delete writes to LitePal, updates the in-memory list and calls refreshData to reload
 * the current tab.
 */
package com.beldetro.yuerfm.audio_playback_record;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.msusic.entiy.SchoolPlayRecord;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.music.MusicPlayerManager;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterAudioPlaybackRecord;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterSchoolPlaybackRecord;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterVideoPlaybackRecord;
import com.beldetro.yuerfm.audio_playback_record.dagger.DaggerVideoPlayConmponent;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.audio_playback_record.mvp.presenter.VideoPlaybackRecordPersenter;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Acts as its own contract View, so the presenter drives the screen through the callbacks below.
 */
public class VideoPlaybackRecordActivity extends BaseActivity<VideoPlaybackRecordPersenter, VideoPlaybackRecordContract.View> implements VideoPlaybackRecordContract.View {


    @BindView(R.id.iv_play_back)
    ImageView iv_play_back;

    @BindView(R.id.tv_clear)
    TextView tv_clear;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_adio_title)
    TextView tv_adio_title;

    @BindView(R.id.v_video_line)
    View vVideoLine;

    @BindView(R.id.v_audio_line)
    View vAudioLine;

    @BindView(R.id.v_school_line)
    View vSchoolLine;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;

    @BindView(R.id.linear_title)
    LinearLayout linear_title;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_audio)
    TextView tv_audio;

    @BindView(R.id.tv_school)
    TextView tv_school;

    /**
     * One dialog is reused for item delete and clear-all. It and confirm stay null until
     * initAlertDialog runs at the end of initData, which is why the click paths check confirm for
     * null.
     */
    private AlertDialog deleteDialog;
    private TextView dialogTitle;
    private TextView confirm;

    /**
     * Backing lists owned by this activity and passed to the adapters in initData. They are
     * cleared and refilled in place, never reassigned, so notifyDataSetChanged on each adapter
     * shows the new rows.
     */
    List<AudioPlaybackRecord> audioPlaybackRecord = new ArrayList<>();
    List<VideoPlayRecord> videoPlaybackRecord = new ArrayList<>();
    List<SchoolPlayRecord> schoolPlaybackRecord = new ArrayList<>();
    private AdapterAudioPlaybackRecord adapterAudioPlaybackRecord;
    private AdapterVideoPlaybackRecord adapterVideoPlaybackRecord;
    private AdapterSchoolPlaybackRecord adapterSchoolPlaybackRecord;
    /**
     * Root adapter of rv_list. It holds either one record adapter, or, for an empty tab, the
     * no-data view followed by a recommendation adapter.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Current tab. It selects what refreshData reloads and what clear-all deletes, and it is sent
     * as the frameId of recommendation requests so Subscri can match replies against it.
     */
    private int type = 1;

    @Override
    public int setMusicLayout() {
        return R.id.fl_music_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which initData uses throughout.
        DaggerVideoPlayConmponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_playback_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_adio_title.setText("播放记录");
        tv_clear.setVisibility(View.GONE);
        // The VirtualLayoutManager only configures the DelegateAdapter; rv_list itself gets a
        // plain LinearLayoutManager below.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        // The last argument equals each list's value of type: audio 2, video 1, school 3.
        adapterAudioPlaybackRecord = new AdapterAudioPlaybackRecord(audioPlaybackRecord, new LinearLayoutHelper(), 2);
        adapterVideoPlaybackRecord = new AdapterVideoPlaybackRecord(videoPlaybackRecord, new LinearLayoutHelper(), 1);
        adapterSchoolPlaybackRecord = new AdapterSchoolPlaybackRecord(schoolPlaybackRecord, new LinearLayoutHelper(), 3);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The video adapter is attached first as the default content, and the presenter callbacks
        // replace it.
        delegateAdapter.addAdapter(adapterVideoPlaybackRecord);
        rv_list.setAdapter(delegateAdapter);

        // Tapping an item only arms the dialog: the shared confirm button gets a new listener on
        // each tap, so it always deletes the last item tapped, in the list the tap came from. A
        // position past the end (the list shrank since) is clamped to the last row.
        adapterAudioPlaybackRecord.setOnItemClickListener((itemView, viewType, record, position) -> {
            if (audioPlaybackRecord != null && confirm != null) {
                confirm.setOnClickListener(v -> {
                    int deletePosition = Math.min(audioPlaybackRecord.size() - 1, position);
                    LitePal.delete(AudioPlaybackRecord.class, audioPlaybackRecord.get(deletePosition).getId());
                    audioPlaybackRecord.remove(deletePosition);
                    adapterAudioPlaybackRecord.notifyDataSetChanged();
                    refreshData();
                    deleteDialog.dismiss();
                });
                dialogTitle.setText("是否删除该专辑");
                deleteDialog.show();
            }
        });

        adapterVideoPlaybackRecord.setOnItemClickListener((itemView, viewType, record, position) -> {
            if (videoPlaybackRecord != null && confirm != null) {
                confirm.setOnClickListener(v -> {
                    int deletePosition = Math.min(videoPlaybackRecord.size() - 1, position);
                    LitePal.delete(VideoPlayRecord.class, videoPlaybackRecord.get(deletePosition).getId());
                    videoPlaybackRecord.remove(deletePosition);
                    adapterVideoPlaybackRecord.notifyDataSetChanged();
                    refreshData();
                    deleteDialog.dismiss();
                });
                dialogTitle.setText("是否删除该专辑");
                deleteDialog.show();
            }
        });

        adapterSchoolPlaybackRecord.setOnItemClickListener((itemView, viewType, record, position) -> {
            if (schoolPlaybackRecord != null && confirm != null) {
                confirm.setOnClickListener(v -> {
                    int deletePosition = Math.min(schoolPlaybackRecord.size() - 1, position);
                    LitePal.delete(SchoolPlayRecord.class, schoolPlaybackRecord.get(deletePosition).getId());
                    schoolPlaybackRecord.remove(deletePosition);
                    adapterSchoolPlaybackRecord.notifyDataSetChanged();
                    refreshData();
                    deleteDialog.dismiss();
                });
                dialogTitle.setText("是否删除该专辑");
                deleteDialog.show();
            }
        });
        // enable_show_ad reads as true when unset. When it is false, the video tab is hidden and
        // audio records load; otherwise the video tab starts selected.
        if (!SharedXmlUtil.getInstance(this).read("enable_show_ad", true)) {
            llVideo.setVisibility(View.GONE);
            vAudioLine.setVisibility(View.VISIBLE);
            mPresenter.setAudioPlaybackRecords();
        } else {
            vVideoLine.setVisibility(View.VISIBLE);
            vAudioLine.setVisibility(View.INVISIBLE);
            mPresenter.setVideoPlaybackRecords();
        }
        // enable_show_video also defaults to true. Then the tab bar is hidden, type becomes 2 and
        // an audio load is requested after the one above.
        if (SharedXmlUtil.getInstance(this).read("enable_show_video", true)) {
            type = 2;
            linear_title.setVisibility(View.GONE);
            mPresenter.setAudioPlaybackRecords();
        }
        // Creates deleteDialog, dialogTitle and confirm, which the item listeners above read only
        // when an item is tapped.
        initAlertDialog();
    }

    /**
     * Builds the shared dialog from dialog_wx_unbind. Only cancel gets a fixed listener here,
     * because what confirm does depends on which path opens the dialog.
     */
    private void initAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wx_unbind, null, false);
        builder.setView(inflate);
        dialogTitle = inflate.findViewById(R.id.tv_title_uwx);

        TextView msgView = inflate.findViewById(R.id.tv_msg_uwx);
        confirm = inflate.findViewById(R.id.tv_confirm);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        dialogTitle.setText("是否清空所有？");
        dialogTitle.setTextSize(18);
        dialogTitle.setTextColor(getResources().getColor(R.color.color_333333));
        // The message line is emptied and sized to zero, so the title alone carries the prompt.
        msgView.setText("");
        msgView.setTextSize(0);
        confirm.setText("确定");
        cancel.setText("取消");

        deleteDialog = builder.create();
        cancel.setOnClickListener((v) -> {
            deleteDialog.dismiss();
        });
    }

    /**
     * Each tab case sets type before requesting records, because an empty result sends type as the
     * recommendation frameId.
     */
    @OnClick({R.id.iv_play_back, R.id.tv_clear, R.id.ll_video, R.id.ll_audio, R.id.ll_school})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_back:
                finish();
                break;
            case R.id.tv_clear:
                if (confirm != null) {
                    // type is read when confirm is pressed, not when clear is tapped, so the tab
                    // shown at confirm time decides what is removed.
                    confirm.setOnClickListener(v -> {
                        if (type == 1) {
                            LitePal.deleteAll(VideoPlayRecord.class);
                            videoPlaybackRecord.clear();
                            adapterVideoPlaybackRecord.notifyDataSetChanged();
                        } else if (type == 2) {
                            // Removes only audio rows with isDownload = 0, keeping downloaded
                            // entries, in line with setAudioPlays, which lists only non-downloaded
                            // records. Playback is stopped as well.
                            String[] conditions = {"isDownload =?", "0"};
                            LitePal.deleteAll(AudioPlaybackRecord.class, conditions);
                            audioPlaybackRecord.clear();
                            MusicPlayerManager.get().stop();
                            adapterAudioPlaybackRecord.notifyDataSetChanged();
                        } else {
                            LitePal.deleteAll(SchoolPlayRecord.class);
                            schoolPlaybackRecord.clear();
                            adapterSchoolPlaybackRecord.notifyDataSetChanged();
                        }
                        refreshData();
                        deleteDialog.dismiss();
                    });
                    // The title is reset because item taps overwrite it with the single-item
                    // prompt.
                    dialogTitle.setText("是否清空所有？");
                    deleteDialog.show();
                }

                break;
            case R.id.ll_school:
                type = 3;
                setCheckView(vSchoolLine, tv_school);
                mPresenter.setSchoolPlaybackRecords();
                break;
            case R.id.ll_audio:
                type = 2;
                setCheckView(vAudioLine, tv_audio);
                mPresenter.setAudioPlaybackRecords();
                break;
            case R.id.ll_video:
                type = 1;
                setCheckView(vVideoLine, tv_video);
                mPresenter.setVideoPlaybackRecords();
                break;
        }
    }

    @Override
    public void setAudioPlays(List<AudioPlaybackRecord> audioRecords) {
        if (audioRecords != null && audioRecords.size() > 0) {
            audioPlaybackRecord.clear();
            for (int i = 0; i < audioRecords.size(); i++) {
                AudioPlaybackRecord record = audioRecords.get(i);
                if (!record.isDownload())
                    audioPlaybackRecord.add(record);
            }
            adapterAudioPlaybackRecord.notifyDataSetChanged();
            delegateAdapter.clear();
            delegateAdapter.addAdapter(adapterAudioPlaybackRecord);
            delegateAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getRecommendData(type + "");
            tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoPlays(List<VideoPlayRecord> videoRecords) {
        if (videoRecords != null && videoRecords.size() > 0) {
            videoPlaybackRecord.clear();
            for (int i = 0; i < videoRecords.size(); i++) {
                VideoPlayRecord record = videoRecords.get(i);
                if (!TextUtils.isEmpty(record.getVideoId()))
                    videoPlaybackRecord.add(record);
            }
            adapterVideoPlaybackRecord.notifyDataSetChanged();
            delegateAdapter.clear();
            delegateAdapter.addAdapter(adapterVideoPlaybackRecord);
            delegateAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getRecommendData(type + "");
            tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSchoolPlays(List<SchoolPlayRecord> schoolRecords) {
        if (schoolRecords != null && schoolRecords.size() > 0) {
            schoolPlaybackRecord.clear();
            for (int i = 0; i < schoolRecords.size(); i++) {
                SchoolPlayRecord record = schoolRecords.get(i);
                if (!TextUtils.isEmpty(record.getVideoId()))
                    schoolPlaybackRecord.add(record);
            }
            adapterSchoolPlaybackRecord.notifyDataSetChanged();
            delegateAdapter.clear();
            delegateAdapter.addAdapter(adapterSchoolPlaybackRecord);
            delegateAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getRecommendData(type + "");
            tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void Subscri(List<AlbumInfo> data, String frameId) {

        // Requests from earlier tabs may still answer; a reply whose frameId is not the current tab
        // is dropped so it cannot overwrite the shown list.
        if(!frameId.equals(""+type))
            return;

        // The placeholder is added first so it sits above the recommendations.
        delegateAdapter.clear();
        delegateAdapter.addAdapter(mPresenter.loadNoDataView("还没有您观看的播放记录哦～"));
        if ("2".equals(frameId))
            delegateAdapter.addAdapter(mPresenter.getRecommendAdapter(data));
        else if ("3".equals(frameId))
            delegateAdapter.addAdapter(mPresenter.getRecSchoolAdapter(data));
        else
            delegateAdapter.addAdapter(mPresenter.getRecVideoAdapter(data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        if (type == 1)
            mPresenter.setVideoPlaybackRecords();
        else if (type == 2)
            mPresenter.setAudioPlaybackRecords();
        else
            mPresenter.setSchoolPlaybackRecords();
    }

    /**
     * Resets all three headers to the unselected look (hidden underline, color_333333, 14sp), then
     * gives the chosen underline visibility and its label the accent color at 15sp.
     */
    private void setCheckView(View check, TextView view) {
        vVideoLine.setVisibility(View.INVISIBLE);
        vAudioLine.setVisibility(View.INVISIBLE);
        vSchoolLine.setVisibility(View.INVISIBLE);
        tv_video.setTextColor(getResources().getColor(R.color.color_333333));
        tv_audio.setTextColor(getResources().getColor(R.color.color_333333));
        tv_school.setTextColor(getResources().getColor(R.color.color_333333));
        tv_video.setTextSize(14);
        tv_audio.setTextSize(14);
        tv_school.setTextSize(14);
        check.setVisibility(View.VISIBLE);
        view.setTextColor(getResources().getColor(R.color.color7558FE));
        view.setTextSize(15);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
