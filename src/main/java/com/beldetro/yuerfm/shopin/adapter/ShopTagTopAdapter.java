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

    public ShopTagTopAdapter(List<List<TagTopIconBean>> datas, LayoutHelper layoutHelper, int viewCount) {
        super(datas, layoutHelper, viewCount);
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

    static class TagHolder extends BaseHolder<List<TagTopIconBean>> {

        private ConvenientBanner<List<TagTopIconBean>> convenientBanner;

        public TagHolder(View itemView) {
            super(itemView);
            convenientBanner = itemView.findViewById(R.id.banner);
        }

        @Override
        public void setData(@NonNull List<TagTopIconBean> data, int position) {
            List<List<TagTopIconBean>> icons = new ArrayList<>();

            if (data.size()>0){
                int server = data.size()%5;
                int count = data.size()/5;

                for(int i=0; i<count; i++) {
                    List<TagTopIconBean> ls = new ArrayList<>();
                    for (int j=0; j<5; j++){
                        ls.add(data.get(i*5+j));
                    }
                    icons.add(ls);
                }

                if (server != 0){
                    List<TagTopIconBean> ls = new ArrayList<>();
                    for (int j=0; j<server; j++){
                        ls.add(data.get(count*5+j));
                    }
                    icons.add(ls);
                }
            }

            convenientBanner.setPages(TagTopHolderView::new, icons);
            convenientBanner.setPageIndicator(new int[]{R.drawable.home_point_unfocused, R.drawable.home_point_tag_focused});
            convenientBanner.setCanLoop(false);
        }
    }

}
