/*
 * Builds and fills one banner page with up to five tag slots, each an icon and a name inside a
 * clickable row. createView inflates the page and stores its slots in three parallel arrays
 * indexed 0 to 4. UpdateUI then fills slot i from list entry i, so createView must run first on
 * the same instance. Tapping a slot opens SchoolListActivity for that tag.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lx.AppManager;
import com.lx.net.imageloader.ImageLoader;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.SchoolListActivity;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;

import java.util.List;

public class TagTopHolderView implements Holder<List<TagTopIconBean>> {

    /**
     * The three arrays share one index: slot i is linearLayouts[i], imageViews[i] and
     * textViews[i]. Each instance holds only its own page's views.
     */
    LinearLayout[] linearLayouts = new LinearLayout[5];
    ImageView[] imageViews = new ImageView[5];
    TextView[] textViews = new TextView[5];
    @SuppressLint("InflateParams")
    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the root's layout attributes are not applied, and the banner
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_top_tag_banner, null);
        linearLayouts[0] = view.findViewById(R.id.ll_tag1);
        linearLayouts[1] = view.findViewById(R.id.ll_tag2);
        linearLayouts[2] = view.findViewById(R.id.ll_tag3);
        linearLayouts[3] = view.findViewById(R.id.ll_tag4);
        linearLayouts[4] = view.findViewById(R.id.ll_tag5);

        imageViews[0] = view.findViewById(R.id.iv_img1);
        imageViews[1] = view.findViewById(R.id.iv_img2);
        imageViews[2] = view.findViewById(R.id.iv_img3);
        imageViews[3] = view.findViewById(R.id.iv_img4);
        imageViews[4] = view.findViewById(R.id.iv_img5);

        textViews[0] = view.findViewById(R.id.tv_name1);
        textViews[1] = view.findViewById(R.id.tv_name2);
        textViews[2] = view.findViewById(R.id.tv_name3);
        textViews[3] = view.findViewById(R.id.tv_name4);
        textViews[4] = view.findViewById(R.id.tv_name5);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, List<TagTopIconBean> data) {
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        // A null or empty list leaves every slot as it was.
        if (data != null && data.size()>0) {
            // Slots past the list end become INVISIBLE, which keeps their space. For example, 2
            // tags fill slots 0 and 1 and leave 2–4 blank, so icons sit where they would on a full
            // page.
            for (int i=0; i<5; i++){
                if (data.size() > i){
                    linearLayouts[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(data.get(i).getTag_name());
                    imageLoader.loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(imageViews[i])
                                    .url(data.get(i).getTag_icon_url())
                                    .placeholder(R.mipmap.icon_zhanwei)
                                    .fallback(R.mipmap.icon_zhanwei)
                                    .errorPic(R.mipmap.icon_zhanwei)
                                    .build());
                    // A final copy of i for the listener; the tag is looked up in data when the
                    // tap happens.
                    int finalI = i;
                    linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, SchoolListActivity.class);
                            intent.putExtra("tag_id", data.get(finalI).getTag_id());
                            // tag_id is the extra key that carries the tapped tag's id, and the
                            // screen is started through AppManager rather than through context.
                            AppManager.getAppManager().startActivity(intent);
                        }
                    });
                }else {
                    linearLayouts[i].setVisibility(View.INVISIBLE);
                }
            }

        }
    }
}
