/*
 * Shows albums as grid cells from item_shop_school_layout, one HomeItemBean per cell. setData
 * sizes the cover from the screen width and loads it with rounded corners. It then fills the
 * title, the subtitle and up to two labels, and makes the cell open the video player for the
 * album.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DisplayUtil;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class ShopListDoubleAdapter extends VLDefaultAdapter<HomeItemBean> {
    public ShopListDoubleAdapter(List<HomeItemBean> data, final LayoutHelper layoutHelper, final int viewType) {
        super(data, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<HomeItemBean> getHolder(@NonNull View view, int viewType) {
        // All view types use the same holder.
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder<HomeItemBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shop_school_layout;
    }

    public static class VideoHolder extends BaseHolder<HomeItemBean> {
        View itemView;

        @BindView(R.id.iv_pic)
        CustomRoundAngleImageView ivVideoPic;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_su_title)
        TextView tvSuTitle;
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_line)
        TextView tvPriceLine;
        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void setData(@NonNull HomeItemBean data, int position) {

            // The cast needs the cover's parent to be a ConstraintLayout; any other parent fails
            // here.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivVideoPic.getLayoutParams();
            // Width and height are both half of the screen width less 42dp, giving a square cover.
            // If the screen is 1080px wide and 42dp is 126px, each side is (1080-126)/2 = 477px.
            layoutParams.width = (DisplayUtil.getScreenWidth(itemView.getContext())- ArmsUtils.dip2px(itemView.getContext(),42))/2;
            layoutParams.height = (DisplayUtil.getScreenWidth(itemView.getContext())- ArmsUtils.dip2px(itemView.getContext(),42))/2;;
            // Even positions get a 15dp left margin and odd ones 6dp, counted by position within
            // this adapter's data.
            if (position%2==0){
                layoutParams.leftMargin = ArmsUtils.dip2px(itemView.getContext(),15);
            }else{
                layoutParams.leftMargin = ArmsUtils.dip2px(itemView.getContext(),6);
            }
            // Setting the params back makes the new size and margin take effect.
            ivVideoPic.setLayoutParams(layoutParams);
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .imageRadius(ArmsUtils.dip2px(itemView.getContext(),10)).imageView(ivVideoPic).url(data.getAlbum_cover_origin_url()).placeholder(R.mipmap.icon_zhanwei).fallback(R.mipmap.icon_zhanwei).errorPic(R.mipmap.icon_zhanwei).build());
            TextUtils.setText(tvName,data.getAlbum_name());
            // An empty or missing description falls back to the album name, so the subtitle never
            // keeps text from an earlier bind.
            if (data.getAlbum_description() == null||data.getAlbum_description().length()==0){
                TextUtils.setText(tvSuTitle,data.getAlbum_name());
            }else{
                TextUtils.setText(tvSuTitle,data.getAlbum_description());
            }

            // The second label is shown only if the first one is. Labels ["", "new"] hide both,
            // ["hot"] shows only the first, and ["hot", "new"] shows both.
            if (data.getLabel() == null || data.getLabel().size() <= 0 ){
                tvLabel1.setVisibility(View.GONE);
                tvLabel2.setVisibility(View.GONE);
            }else{

                if (data.getLabel().get(0) ==null|| data.getLabel().get(0).length()<=0){
                    tvLabel1.setVisibility(View.GONE);

                    tvLabel2.setVisibility(View.GONE);
                }else{
                    tvLabel1.setVisibility(View.VISIBLE);

                    TextUtils.setText(tvLabel1,data.getLabel().get(0));
                    if (data.getLabel().size() <=1 || data.getLabel().get(1) ==null|| data.getLabel().get(1).length()<=0){
                        tvLabel2.setVisibility(View.GONE);
                    }else{
                        tvLabel2.setVisibility(View.VISIBLE);
                        TextUtils.setText(tvLabel2,data.getLabel().get(1));
                    }
                }
            }
            // Starts the player from the cell's own context, passing the album id read from the
            // bound bean at tap time.
            itemView.setOnClickListener(v -> {

                Intent intent = new Intent();
                intent.putExtra("album_id",data.getAlbum_id());
                intent.setClass(itemView.getContext(), SchoolVideoPlayActivity.class);
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
