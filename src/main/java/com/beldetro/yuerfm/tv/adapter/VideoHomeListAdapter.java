/*
 * Lists VideoHomeBean videos one per row, with cover, name, formatted play count and duration, and
 * reports taps to a listener the host supplies. The adapter keeps the current listener and copies
 * it into each holder as that holder is bound. The holder's click handler reads its own copy when
 * tapped and passes the position it was bound at. setOnClickBtnListener may be called before or
 * after data arrives, because rows pick up the listener on their next bind.
 */
package com.beldetro.yuerfm.tv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.utils.TextFormatUtils;

import java.util.List;

/**
 * One video per row. A tap on the row asks the listener to play it; the adapter itself opens
 * nothing.
 */
public class VideoHomeListAdapter extends VLDefaultAdapter<VideoHomeBean> {
    /**
     * Null until set. Rows bound while it is null ignore taps until they are bound again.
     */
    private VideoHolder.OnClickBtnListener onClickBtnListener;

    public VideoHomeListAdapter(List<VideoHomeBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    /**
     * The listener is read when a row is bound, so a new one reaches rows on their next bind.
     */
    public void setOnClickBtnListener(VideoHolder.OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    @NonNull
    @Override
    public BaseHolder<VideoHomeBean> getHolder(@NonNull View v, int viewType) {
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<VideoHomeBean> holder, int position) {
        ((VideoHolder) holder).onClickBtnListener = onClickBtnListener;
        // The cast holds because getHolder only ever creates VideoHolder. The field is assigned
        // before the base binding runs, so it is already in place when setData installs the click
        // handler.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_home_list;
    }

    public static class VideoHolder extends BaseHolder<VideoHomeBean> {
        private final ImageView ivPic;
        private final TextView tvVideoName;
        private final TextView tvPlayCount;
        private final TextView tvPlayTime;
        private OnClickBtnListener onClickBtnListener;

        public VideoHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvPlayTime = itemView.findViewById(R.id.tv_play_time);
        }

        @Override
        public void setData(@NonNull VideoHomeBean data, int position) {
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder()
                            .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                            .imageView(ivPic)
                            .url(data.getVideo_cover_origin_url())
                            .placeholder(R.mipmap.icon_zhanwei)
                            .fallback(R.mipmap.icon_zhanwei)
                            .errorPic(R.mipmap.icon_zhanwei)
                            .build());
            TextUtils.setText(tvVideoName, data.getVideo_name());
            // The play count is stored as text and goes through TextFormatUtils.format. The
            // duration on the next line is shown exactly as the bean holds it.
            TextUtils.setText(tvPlayCount, TextFormatUtils.format(data.getVideo_play_count()));
            TextUtils.setText(tvPlayTime, data.getVideo_duration());
            // The lambda captures the bind-time position and reads the holder's listener field at
            // tap time. The listener used is therefore the one copied in at this holder's latest
            // bind.
            itemView.setOnClickListener(v -> {
                if (onClickBtnListener != null) onClickBtnListener.play(position);
            });
        }

        public interface OnClickBtnListener {
            void play(int position);

            void download(int position);
        }
    }
}
