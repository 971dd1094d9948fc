/*
 * Shows school video play-history rows, each with a rounded cover, name, subtitle, a formatted
 * video count, a day header and a divider. setData reads the neighbouring records from infos to
 * group rows by the day number from getData, using the same rules as the audio history adapter.
 * Tapping a row opens SchoolVideoPlayActivity with the record's album id, and the delete icon
 * reports action code 1 to the base adapter's item listener.
 */
package com.beldetro.yuerfm.audio_playback_record.adpater;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.SchoolPlayRecord;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.utils.TextFormatUtils;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class AdapterSchoolPlaybackRecord extends VLDefaultAdapter<SchoolPlayRecord> {
    /**
     * The same list given to the base adapter. setData reads the rows on either side of the
     * current one from it.
     */
    List<SchoolPlayRecord> infos;

    public AdapterSchoolPlaybackRecord(List<SchoolPlayRecord> infos, LayoutHelper layoutHelper, int layoutId) {
        super(infos, layoutHelper, layoutId);
        this.infos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<SchoolPlayRecord> getHolder(@NonNull View v, int viewType) {
        return new MyVideoHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Each view type inflates this one layout.
        return R.layout.adapter_item_school_record;
    }

    public class MyVideoHolder extends BaseHolder<SchoolPlayRecord> {
        private final TextView tv_day;
        private final CustomRoundAngleImageView iv_cover;
        private final TextView tv_name;
        private final TextView tv_su_name;
        private final TextView tv_count;
        private final ImageView iv_delet;
        private final View view_bg;

        public MyVideoHolder(View view) {
            super(view);
            tv_day = view.findViewById(R.id.tv_day);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_su_name = view.findViewById(R.id.tv_su_name);
            tv_count = view.findViewById(R.id.tv_count);
            iv_delet = view.findViewById(R.id.iv_delet);
            view_bg = view.findViewById(R.id.view_bg);
        }

        @Override
        public void setData(@NonNull SchoolPlayRecord data, int position) {
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(), ImageConfigImpl
                    .builder()
                    .isCenterCrop(true)
                    .imageRadius(10)
                    .url(data.getPic())
                    .imageView(iv_cover)
                    .fallback(R.mipmap.icon_zhanwei)
                    .placeholder(R.mipmap.icon_zhanwei)
                    .build());
            // The subtitle prefers a non-empty getDuration and falls back to the name.
            if(data.getDuration()!=null && data.getDuration().length()>0){
                TextUtils.setText(tv_su_name,data.getDuration());
            }else{
                TextUtils.setText(tv_su_name,data.getName());
            }
            TextUtils.setText(tv_name, data.getName());
            TextUtils.setText(tv_count, TextFormatUtils.format(data.getVideoCount()));
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), SchoolVideoPlayActivity.class);
                // Only the album id travels in the intent, under the key album_id.
                intent.putExtra("album_id", data.getAlbumId());
                ArmsUtils.startActivity(intent);
            });
            iv_delet.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Action code 1 marks a video record, as against 2 in the audio adapter. The
                    // position is the one captured by this bind.
                    mOnItemClickListener.onItemClick(itemView, 1, data, position);
                }
            });
            // Same bucketing as the audio adapter. Today's day number minus getData()
            // gives 0 for 今天, 1 for 昨天 and above 1 for 更早. The first row always gets a header.
            int oldday = data.getData();
            int day = ArmsUtils.getToday();
            if (position == 0) {
                tv_day.setVisibility(View.VISIBLE);
                if (day - oldday == 0) {
                    tv_day.setText("今天");
                } else if (day - oldday == 1) {
                    tv_day.setText("昨天");
                } else if (day - oldday > 1) {
                    tv_day.setText("更早");
                }
            } else {
                // Later rows show the header only when their day number differs from the row
                // above. An older row under another older row stays hidden; for example, with
                // today 100, the row above 97 and this row 95, there is no header.
                if (position - 1 < infos.size()) {
                    if (infos.get(position - 1).getData() != data.getData()) {
                        tv_day.setVisibility(View.VISIBLE);
                        if (day - oldday == 0) {
                            tv_day.setText("今天");
                        } else if (day - oldday == 1) {
                            tv_day.setText("昨天");
                        } else if (day - oldday > 1) {
                            tv_day.setText("更早");
                            if (day - (infos.get(position - 1).getData() )> 1) {
                                tv_day.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tv_day.setVisibility(View.GONE);
                    }
                }
            }
            // The divider shows only where the next row's value differs, except between two 更早
            // rows. The last row always has it.
            if (position + 1 < infos.size()) {
                // For example, with today 100, this row 100 and the next row 99, the values differ
                // and the divider shows. With this row 96 and the next 94, both are more than a
                // day old and the divider is hidden.
                if (infos.get(position + 1).getData() != (data.getData())) {
                    if (day - oldday > 1 && (day - infos.get(position + 1).getData() > 1)) {
                        view_bg.setVisibility(View.GONE);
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
