/*
 * Shows one list of TagTopIconBean as a swipeable, non-looping banner whose pages hold at most
 * five icons each. TagHolder cuts the list into chunks of five and hands them to ConvenientBanner,
 * which builds a TagTopHolderView for each page.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;

import java.util.ArrayList;
import java.util.List;

public class ShopTagTopAdapter extends VLDefaultAdapter<List<TagTopIconBean>> {

    public ShopTagTopAdapter(List<List<TagTopIconBean>> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<List<TagTopIconBean>> getHolder(@NonNull View v, int viewType) {
        return new TagHolder(v);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_school_tag;
    }

    /**
     * The banner view is looked up once per holder, and its pages are replaced on every bind.
     */
    static class TagHolder extends BaseHolder<List<TagTopIconBean>> {

        private ConvenientBanner<List<TagTopIconBean>> convenientBanner;

        public TagHolder(View itemView) {
            super(itemView);
            convenientBanner = itemView.findViewById(R.id.banner);
        }

        @Override
        public void setData(@NonNull List<TagTopIconBean> data, int position) {
            List<List<TagTopIconBean>> icons = new ArrayList<>();

            // For example, 12 tags give count 2 and remainder 2, so the pages hold items 0–4, 5–9
            // and 10–11. An empty list leaves icons empty, and the banner gets no pages.
            if (data.size()>0){
                int remainder = data.size()%5;
                int count = data.size()/5;

                for(int i=0; i<count; i++) {
                    List<TagTopIconBean> page = new ArrayList<>();
                    for (int j=0; j<5; j++){
                        page.add(data.get(i*5+j));
                    }
                    icons.add(page);
                }

                if (remainder != 0){
                    List<TagTopIconBean> page = new ArrayList<>();
                    for (int j=0; j<remainder; j++){
                        page.add(data.get(count*5+j));
                    }
                    icons.add(page);
                }
            }

            // TagTopHolderView::new creates one page view per chunk; its createView and UpdateUI
            // fill up to five slots.
            convenientBanner.setPages(TagTopHolderView::new, icons);
            convenientBanner.setPageIndicator(new int[]{R.drawable.home_point_unfocused, R.drawable.home_point_tag_focused});
            // With looping off, swiping stops at the first and last pages.
            convenientBanner.setCanLoop(false);
        }
    }

}
