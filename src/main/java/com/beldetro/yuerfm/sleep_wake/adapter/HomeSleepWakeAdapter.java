/*
 * vlayout section adapter that shows sleep/wake channels as cards. getLayoutId supplies one card
 * layout for every viewType, and getHolder wraps each view in a MyViewHolder. MyViewHolder's
 * setData fills the cover, title and subtitle from a ChannelBean and makes the card open
 * SleepWakeActivity for that channel.
 */
package com.beldetro.yuerfm.sleep_wake.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.sleep_wake.SleepWakeActivity;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class HomeSleepWakeAdapter extends VLDefaultAdapter<ChannelBean>{
    public HomeSleepWakeAdapter(List<ChannelBean> list, LayoutHelper layoutHelper, int viewType) {
        super(list, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<ChannelBean> getHolder(@NonNull View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every item in this section uses the same card layout.
        return R.layout.adapter_item_home_sleep_wake;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MyViewHolder extends BaseHolder<ChannelBean>{


        private final CustomRoundAngleImageView iv_cover;
        private final TextView tv_name;
        private final TextView tv_su_name;

        public MyViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_su_name = view.findViewById(R.id.tv_su_name);
        }

        @Override
        public void setData(@NonNull ChannelBean bean, int position) {
            // The cover is center-cropped with a corner radius of 10 and uses the placeholder
            // image while loading and as fallback. No errorPic is set here.
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder().isCenterCrop(true).imageRadius(10)
                            .url(bean.getChannel_background_url()).imageView(iv_cover)
                            .fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei)
                            .build());

            // Fall back to the channel name when there is no description
            if (bean.getChannel_description() != null && bean.getChannel_description().length() > 0){
                TextUtils.setText(tv_su_name, bean.getChannel_description());
            } else {
                TextUtils.setText(tv_su_name, bean.getChannel_name());
            }
            // The title always shows the channel name, even when the subtitle has fallen back to
            // the name too.
            TextUtils.setText(tv_name, bean.getChannel_name());


            // A new listener is set on every bind, replacing the one left from whatever item this
            // recycled view showed before. The channel id travels as the "channel_id" string
            // extra.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(view.getContext(), SleepWakeActivity.class);
                intent.putExtra("channel_id", bean.getChannel_id());
                ArmsUtils.startActivity(intent);
            });
        }
    }
}
