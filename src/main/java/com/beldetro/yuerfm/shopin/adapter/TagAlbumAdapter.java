/*
 * Lists TagAlbumBean albums in a plain RecyclerView. Each row shows a cover, title, episode count,
 * purchase count and up to three labels. onCreateViewHolder inflates a row, and TagAlbumHolder
 * finds its views once. onBindViewHolder fills those views from infos at that position and reports
 * taps through OnClickItmeListenr with the row position. The constructor stores the caller's list
 * as is, so the caller must notify the adapter after changing it.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.utils.TextFormatUtils;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class TagAlbumAdapter extends RecyclerView.Adapter<TagAlbumAdapter.TagAlbumHolder>{

    /**
     * May be null; getItemCount then reports zero and binding does nothing.
     */
    List<TagAlbumBean> infos;

    /**
     * Optional; when it is null, row taps do nothing.
     */
    OnClickItmeListenr listenr;
    public TagAlbumAdapter(List<TagAlbumBean> infos, OnClickItmeListenr listenr) {
        this.infos = infos;
        this.listenr = listenr;
    }

    @NonNull
    @Override
    public TagAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView adds the view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_tag_album_layout, parent, false);
        return new TagAlbumHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull TagAlbumHolder holder, int position) {
        // Skips a position past the list end, which leaves that row showing whatever it held
        // before.
        if (infos==null || infos.size() <= position) return;

        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader().loadImage(holder.itemView.getContext(),
                ImageConfigImpl.builder()
                        .imageRadius(ArmsUtils.dip2px(holder.itemView.getContext(), 10))
                        .imageView(holder.ivPic)
                        .url(this.infos.get(position).getAlbum_cover_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .errorPic(R.mipmap.icon_zhanwei)
                        .build());

        holder.tvTitle.setText(this.infos.get(position).getAlbum_name());
        // TextFormatUtils.format shapes each count before its unit suffix: "集" (episodes) here and
        // "人购买" (people bought) on the next line.
        holder.tvMediaCount.setText(TextFormatUtils.format(this.infos.get(position).getAlbum_media_count()) + "集");
        holder.tvBuyCount.setText(TextFormatUtils.format(this.infos.get(position).getAlbum_download_count()) + "人购买");
        // All three labels are hidden first, so a recycled row never keeps labels from a longer
        // list. The checks below then reveal one view per entry; two labels, for example, show
        // only tvLabel1 and tvLabel2. Entries past the third are never shown.
        holder.tvLabel1.setVisibility(View.GONE);
        holder.tvLabel2.setVisibility(View.GONE);
        holder.tvLabel3.setVisibility(View.GONE);
        if (this.infos.get(position).getLabels() != null && this.infos.get(position).getLabels().size()>0){

            if (this.infos.get(position).getLabels().size() >= 1 ){
                holder.tvLabel1.setVisibility(View.VISIBLE);
                holder.tvLabel1.setText(this.infos.get(position).getLabels().get(0));
            }
            if (this.infos.get(position).getLabels().size() >= 2 ){
                holder.tvLabel2.setVisibility(View.VISIBLE);
                holder.tvLabel2.setText(this.infos.get(position).getLabels().get(1));
            }
            if (this.infos.get(position).getLabels().size() >= 3 ){
                holder.tvLabel3.setVisibility(View.VISIBLE);
                holder.tvLabel3.setText(this.infos.get(position).getLabels().get(2));
            }
        }

        // The listener gets the position captured at bind time and must map it back to an item
        // itself.
        holder.itemView.setOnClickListener(v->{
            if (listenr != null) listenr.onCLikceListner(position);
        });
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    /**
     * Its views are found once per row here and reused on every bind.
     */
    static class TagAlbumHolder extends RecyclerView.ViewHolder{

        public CustomRoundAngleImageView ivPic;
        public TextView tvTitle;
        public TextView tvLabel1;
        public TextView tvLabel2;
        public TextView tvLabel3;
        public TextView tvMediaCount;
        public TextView tvBuyCount;
        public TagAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvLabel1 = itemView.findViewById(R.id.tv_label1);
            tvLabel2 = itemView.findViewById(R.id.tv_label2);
            tvLabel3= itemView.findViewById(R.id.tv_label3);
            tvMediaCount = itemView.findViewById(R.id.tv_media_count);
            tvBuyCount = itemView.findViewById(R.id.tv_buy_count);
        }
    }

    /**
     * Implemented by whoever owns the adapter; it receives the tapped row's position.
     */
    public interface OnClickItmeListenr{
        void onCLikceListner(int position);
    }
}
