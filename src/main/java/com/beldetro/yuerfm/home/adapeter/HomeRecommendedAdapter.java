/*
 * Binds a list of HomPicBntTitle tiles into vlayout rows. VLDefaultAdapter holds the list, layout
 * helper and view type, and this class supplies the row layout and the holder. RecommendedHolder
 * fills each row from the bean's titles, counts and VIP flag, sizes the cover from the bean, and
 * loads it through the app's image loader. Width, height and radius come from the bean in pixels,
 * so whatever builds the list must set them for every tile.
 */
package com.beldetro.yuerfm.home.adapeter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.home.bean.HomPicBntTitle;
import com.beldetro.yuerfm.utils.TextFormatUtils;

import java.util.List;

/**
 * Rows of the "为你推荐" feed: cover, title, description, track count and plays. A tap opens the
 * album's details, like the tiles of the blocks above.
 */
public class HomeRecommendedAdapter extends VLDefaultAdapter<HomPicBntTitle> {

    public HomeRecommendedAdapter(List<HomPicBntTitle> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    /**
     * Every viewType gets the same holder, and getLayoutId below ignores viewType as well.
     */
    @NonNull
    @Override
    public BaseHolder<HomPicBntTitle> getHolder(@NonNull View v, int viewType) {
        return new RecommendedHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_recommended;
    }

    /**
     * Views are looked up once when the holder is made. setData runs again each time a recycled
     * row is rebound, so it sets every view, including hiding the VIP badge.
     */
    public static class RecommendedHolder extends BaseHolder<HomPicBntTitle> {
        private final ImageView iv_pic;
        private final ImageView iv_vip;
        private final TextView tv_title;
        private final TextView tv_su_title;
        private final TextView tv_pic_name;
        private final TextView tv_play_num;

        public RecommendedHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            iv_vip = view.findViewById(R.id.iv_vip);
            tv_title = view.findViewById(R.id.tv_title);
            tv_su_title = view.findViewById(R.id.tv_su_title);
            tv_pic_name = view.findViewById(R.id.tv_pic_name);
            tv_play_num = view.findViewById(R.id.tv_play_num);
        }

        @Override
        public void setData(@NonNull HomPicBntTitle data, int position) {
            // getSutitleBean(), getTitle() and getSuTitle() are used without null checks, so every
            // tile must carry both title beans.
            TextUtils.setText(tv_title, data.getSutitleBean().getTitle().getTitle());
            TextUtils.setText(tv_su_title, data.getSutitleBean().getSuTitle().getSuTitle());
            // The count is concatenated as is; for example, connum "12" shows 共12首.
            TextUtils.setText(tv_pic_name, "共" + data.getConnum() + "首");
            TextUtils.setText(tv_play_num, TextFormatUtils.format(data.getPlaynum()));
            // Only the value 1 shows the badge. Any other value, including the default 0, hides
            // it.
            iv_vip.setVisibility(data.IsShowVip() == 1 ? View.VISIBLE : View.GONE);

            // The cast assumes iv_pic sits directly in a ConstraintLayout. The bean's size
            // replaces the layout's, so width 300 and height 300 give a 300 by 300 pixel cover.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_pic.getLayoutParams();
            layoutParams.width = data.getWidth();
            layoutParams.height = data.getHeight();
            iv_pic.setLayoutParams(layoutParams);
            // The same placeholder image is shown while loading and as the fallback. The corner
            // radius is taken from the bean, not from the layout.
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder().imageRadius(data.getRadius()).imageView(iv_pic).url(data.getPic())
                            .fallback(R.mipmap.icon_zhanwei).placeholder(R.mipmap.icon_zhanwei).build());

            // Each bind sets a new listener, so a recycled row opens the album it shows now.
            // is_neet_vip is a static field written just before the activity starts, so it holds
            // the flag of the last tapped tile.
            itemView.setOnClickListener(view -> {
                AyduiDetailsActivity.is_neet_vip = data.IsShowVip();
                Intent intent = new Intent(view.getContext(), AyduiDetailsActivity.class);
                intent.putExtra("album_id", data.getId());
                view.getContext().startActivity(intent);
            });
        }
    }
}
