// Stands in for BannerViewPager 2.4.x (com.zhpan.bannerview.holder.HolderCreator): makes one ViewHolder per page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
