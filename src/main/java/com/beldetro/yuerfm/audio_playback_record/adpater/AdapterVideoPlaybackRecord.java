/*
 * Binds one row of the video playback history, a list of VideoPlayRecord items, for a vlayout
 * list. Each bind fills the cover, the titles and the play count. It shows whether a finished
 * download exists by querying LitePal for a VideoDownRecord with the same songId. It also decides
 * the day-group header and separator by comparing this record's day value with its neighbours in
 * infos, so records of one day must sit next to each other. Tapping a row puts a one-item list in
 * VideoListManager and opens VideoDetailsActivity. The download label asks for storage permission,
 * then starts a DownVideoManager task whose callbacks touch this row only while its tag still
 * matches.
 */
package com.beldetro.yuerfm.audio_playback_record.adpater;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.AppManager;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.VideoDownRecord;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.music.DownManager;
import com.lx.music.DownVideoManager;
import com.lx.utils.ArmsUtils;
import com.lx.utils.PermissionUtil;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.utils.TextFormatUtils;
import com.beldetro.yuerfm.video.VideoDetailsActivity;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class AdapterVideoPlaybackRecord extends VLDefaultAdapter<VideoPlayRecord> {
    /**
     * The same list reference given to the constructor; setData reads the previous and next
     * entries from it by position, so it must be the list the adapter is showing.
     */
    List<VideoPlayRecord> infos;

    public AdapterVideoPlaybackRecord(List<VideoPlayRecord> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
        this.infos = infos;

    }

    @NonNull
    @Override
    public BaseHolder<VideoPlayRecord> getHolder(@NonNull View v, int viewType) {
        return new MyVideoHolder(v);
    }

    @Override

    public int getLayoutId(int viewType) {
        return R.layout.adapter_item_video_record;
    }

    /**
     * Views are looked up once per holder; setData resets their text, visibility and listeners on
     * every bind, because a recycled holder keeps whatever the last record set.
     */
    public class MyVideoHolder extends BaseHolder<VideoPlayRecord> {


        private final TextView tv_day;
        private final CustomRoundAngleImageView iv_cover;
        private final TextView tv_name;
        private final TextView tv_su_name;
        private final TextView tv_count;
        private final TextView tv_down;
        private final ImageView iv_down;
        private final ImageView iv_delet;
        private final View view_bg;

        public MyVideoHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_su_name = itemView.findViewById(R.id.tv_su_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_down = itemView.findViewById(R.id.tv_down);
            iv_down = itemView.findViewById(R.id.iv_down);
            iv_delet = itemView.findViewById(R.id.iv_delet);
            view_bg = itemView.findViewById(R.id.view_bg);

        }

        @Override
        public void setData(@NonNull VideoPlayRecord data, int position) {
            // The cover loads centre-cropped with a radius of 10. The placeholder icon shows while
            // loading, and the fallback icon shows when the URL is null.
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .isCenterCrop(true)
                            .imageRadius(10)
                            .url(data.getPic())
                            .imageView(iv_cover)
                            .fallback(R.mipmap.icon_zhanwei)
                            .placeholder(R.mipmap.icon_zhanwei)
                            .build());
            // A null or empty duration makes the subtitle repeat the record's name, so the two
            // text lines can show the same text.
            if (data.getDuration() != null && data.getDuration().length() > 0) {
                TextUtils.setText(tv_su_name, data.getDuration());
            } else {
                TextUtils.setText(tv_su_name, data.getName());
            }

            TextUtils.setText(tv_name, data.getName());
            TextUtils.setText(tv_count, TextFormatUtils.format(data.getVideoCount()));

            // One database query runs on each bind, and only the first match is looked at. The
            // check icon replaces the label only when that match is both flagged downloaded and
            // has STATUS_DONE; no match, or any other state, shows the download label.
            List<VideoDownRecord> videoDownRecords = LitePal.where("songId =?", data.getSongId()).find(VideoDownRecord.class);
            if (videoDownRecords != null && videoDownRecords.size() > 0) {

                if (videoDownRecords.get(0).isDownload() && videoDownRecords.get(0).getStatus() == DownManager.STATUS_DONE) {
                    iv_down.setVisibility(View.VISIBLE);
                    tv_down.setVisibility(View.GONE);
                } else {
                    iv_down.setVisibility(View.GONE);
                    tv_down.setVisibility(View.VISIBLE);
                }
            } else {
                iv_down.setVisibility(View.GONE);
                tv_down.setVisibility(View.VISIBLE);
            }
            // The tag names the record this row shows, for the progress of a download started here.
            tv_down.setTag(data.getSongId());
            // Resetting the text clears a percentage left by a download that was started from a
            // record this recycled view showed before.
            tv_down.setText("下载");
            // The listener reads infos at the position captured during this bind, not the data
            // argument; both refer to the same entry only while the list is unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    VideoHomeBean videoHomeBean = new VideoHomeBean();


                    AudioAumdBean.AlbumBean albumBean = new AudioAumdBean.AlbumBean();
                    albumBean.setAlbum_id(infos.get(position).getAlbumId());
                    // The album name is filled from the record's duration field, the same field
                    // the subtitle prefers.
                    albumBean.setAlbum_name(infos.get(position).getDuration());

                    videoHomeBean.setAlbum(albumBean);
                    videoHomeBean.setVideo_id(infos.get(position).getVideoId());
                    videoHomeBean.setVideo_name(infos.get(position).getName());
                    videoHomeBean.setVideo_cover_origin_url(infos.get(position).getPic());
                    videoHomeBean.setVideo_duration(infos.get(position).getTime());
                    videoHomeBean.setVideo_origin_url(infos.get(position).getUrl());
                    videoHomeBean.setVideo_play_count(infos.get(position).getVideoCount());
                    List<VideoHomeBean> videoList = new ArrayList<>();
                    videoList.add(videoHomeBean);
                    // The video list is replaced with just this one entry, so the details screen
                    // opened at position 0 has nothing before or after it.
                    VideoListManager.getInstance().setVideoList(videoList);
                    Intent intent = new Intent();
                    intent.putExtra("position", 0);
                    // With CLEAR_TOP, an existing VideoDetailsActivity in the task has the
                    // activities above it removed instead of another copy being stacked on top.
                    intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(itemView.getContext(), VideoDetailsActivity.class);
                    ArmsUtils.startActivity(intent);

                }
            });

            // Delete is passed to the adapter's item listener with action code 1, the record and
            // the position. Nothing is removed here; that is left to the listener.
            iv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView,1, data, position);
                    }

                }
            });
            tv_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RxPermissions is built from the app's current activity, which must be a
                    // FragmentActivity for the cast to succeed.
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // The guard reads the play record's own status, not the status of the
                            // VideoDownRecord found during the bind.
                            if (data.getStatus() != DownManager.STATUS_DONE) {
                                // A new download record is filled field by field from the play
                                // record, so the download keeps the same songId that the bind-time
                                // query and the tag use.
                                VideoDownRecord videoDownRecord = new VideoDownRecord();
                                videoDownRecord.setPic(data.getPic());
                                videoDownRecord.setName(data.getName());
                                videoDownRecord.setUrl(data.getUrl());
                                videoDownRecord.setSongId(data.getSongId());
                                videoDownRecord.setTime(data.getTime());
                                videoDownRecord.setDuration(data.getDuration());
                                videoDownRecord.setPath(data.getPath());
                                videoDownRecord.setAlbumId(data.getAlbumId());

                                videoDownRecord.setVideoId(data.getVideoId());
                                videoDownRecord.setVideoCount(data.getVideoCount());
                                DownVideoManager.getInstance().createDownloadTask(videoDownRecord, new DownVideoManager.DownProgress() {
                                    @Override
                                    public void progress(VideoDownRecord videoDownRecord, int progress) {
                                        // Progress and completion touch the row only while this
                                        // holder still shows the record.
                                        if (data.getSongId().equals(tv_down.getTag())) {
                                            tv_down.setText("下载" + progress + "%");
                                        }
                                    }

                                    @Override
                                    public void error(VideoDownRecord videoDownRecord) {

                                        // Errors show a snackbar even after this row has been
                                        // rebound to another record, because only progress and
                                        // completed check the tag.
                                        ArmsUtils.snackbarText("下载失败");
                                    }

                                    // Paused and pending are ignored, so the label keeps the last
                                    // percentage it showed.
                                    @Override
                                    public void paused(VideoDownRecord videoDownRecord) {

                                    }

                                    @Override
                                    public void completed(VideoDownRecord videoDownRecord) {
                                        if (data.getSongId().equals(tv_down.getTag())) {
                                            tv_down.setVisibility(View.GONE);
                                            iv_down.setVisibility(View.VISIBLE);
                                        }

                                    }

                                    @Override
                                    public void pending(VideoDownRecord videoDownRecord) {

                                    }

                                });
                            } else {
                                ArmsUtils.snackbarText("已经下载");
                            }

                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                            // Shown on a plain denial; the message asks the user to turn on
                            // storage permission.
                            ArmsUtils.snackbarText("请打开储存权限，否则该功能无法使用");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            // Shown when the user chose not to be asked again; the message points
                            // to the storage permission in the phone's app settings.
                            ArmsUtils.snackbarText("请前往手机设置-应用管理-找到app-打开权限管理-打开储存权限");
                        }
                    }, new RxPermissions((FragmentActivity) AppManager.getAppManager().getFragmentActivity()));

                }
            });
            // Group header: today, yesterday or earlier, shown where the date changes
            int day = data.getData();
            // The day key is today's day number, compared with getData(), so stored
            // records must use the same number. Example: with today's key of
            // 110, a record of 110 shows "今天", 109 shows "昨天", and 108 or less shows "更早". A
            // negative difference leaves the header visible with its old text.
            int today = ArmsUtils.getToday();
            // The first row always shows a header, since there is no earlier row to share one
            // with.
            if (position == 0) {
                tv_day.setVisibility(View.VISIBLE);
                int dday = today - day;
                if (dday == 0) {
                    tv_day.setText("今天");
                } else if (dday == 1) {
                    tv_day.setText("昨天");
                } else if (dday > 1) {
                    tv_day.setText("更早");
                }

            } else {
                // If the list has shrunk so the previous index is out of range, tv_day keeps
                // whatever visibility a previous bind left.
                int beforePosition = position - 1;
                if (beforePosition < infos.size()) {
                    // A header appears only where the day value changes from the previous row;
                    // rows with the same day fall to the hidden branch.
                    if (infos.get(beforePosition).getData() != data.getData()) {
                        tv_day.setVisibility(View.VISIBLE);
                        int index = today - day;

                        if (index == 0) {
                            tv_day.setText("今天");
                        } else if (index == 1) {
                            tv_day.setText("昨天");
                        } else if (index > 1) {
                            tv_day.setText("更早");
                            // An older-than-yesterday header is hidden again when the previous row
                            // is also older than yesterday. For example, with today 110 and rows
                            // 110, 108, 105: row 1 (108) follows 110, num is 0, and "更早" shows;
                            // row 2 (105) follows 108, num is 2, and the header hides.
                            int num = today - infos.get(beforePosition).getData();
                            if (num > 1) {
                                tv_day.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tv_day.setVisibility(View.GONE);
                    }
                }
            }
            // view_bg marks the end of a group. It is hidden inside a group and hidden between two
            // groups that are both older than yesterday, so all "更早" rows read as one block. The
            // last row always ends a group.
            int nextPosition = position + 1;
            // Traced with today 110 and rows 110, 109, 108, 105: row 0 is followed by a different
            // day with index 0, so it is visible; row 1 (109) has index 1, so it is visible; row 2
            // (108) has index 2 and the next row has num 5, so it is gone; row 3 is last, so it is
            // visible.
            if (nextPosition < infos.size()) {
                if (infos.get(nextPosition).getData() != data.getData()) {
                    int index = today - day;
                    if (index > 1) {
                        int num = today - infos.get(nextPosition).getData();
                        if (num > 1) {
                            view_bg.setVisibility(View.GONE);

                        } else {
                            view_bg.setVisibility(View.VISIBLE);

                        }

                    } else {
                        view_bg.setVisibility(View.VISIBLE);
                    }
                } else {
                    view_bg.setVisibility(View.GONE);
                }
            } else {
                view_bg.setVisibility(View.VISIBLE);
            }
        }
    }
}
