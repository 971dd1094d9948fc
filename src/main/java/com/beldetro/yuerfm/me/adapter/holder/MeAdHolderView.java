/*
 * Renders one banner page for a ConvenientBanner carousel. createView inflates item_me_ad_banner
 * and keeps its ImageView. UpdateUI then scans the ad's parameter list for an image address and a
 * link, and loads the image into that view. createView must run before UpdateUI, because the image
 * view reference is set only there.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;

import java.util.List;

public class MeAdHolderView implements Holder<AudioAdConfBean.AdSecondList> {
    /**
     * Shared between the two calls; createView assigns it and UpdateUI loads into it.
     */
    ImageView imageView;

    @Override
    public View createView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_me_ad_banner,null);
        imageView=view.findViewById(R.id.iv_ad_img);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, AudioAdConfBean.AdSecondList data) {
        List<AudioAdConfBean.AdParamList> param_list = data.getParam_list();
        AudioAumdBean.AdBean mAdBean = new AudioAumdBean.AdBean();
        // Keys other than "image" and "url" are ignored, and a repeated key keeps its last value.
        // Image entries read getContent_value_url, while link entries read getContent_value. With
        // no image entry, the load request carries no URL and the fallback picture is configured
        // for that case.
        for (AudioAdConfBean.AdParamList param_datum : param_list) {
            switch (param_datum.getContent_key()) {
                case "image":
                    mAdBean.setIcon_url(param_datum.getContent_value_url());
                    break;
                case "url":
                    mAdBean.setUrl(param_datum.getContent_value());
                    break;
            }
        }
        //加载图片
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .url(mAdBean.getIcon_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .errorPic(R.mipmap.icon_zhanwei)
                        .build());

    }
}
