/*
 * Turns an ImageConfigImpl into Glide RequestOptions and starts the load into its view. A missing
 * view or a destroyed activity ends the call early. Otherwise the optional placeholder, error and
 * fallback drawables are added and at most one shape transformation is chosen.
 */
package com.lx.net.imageloader;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lx.utils.img.ImageConfigImpl;

/**
 * Loads pictures with Glide as an ImageConfigImpl describes them.
 */
public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        if (config.getImageView() == null) {
            return;
        }
        // Glide refuses to start a load for an activity that is already gone.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means the option is not set, so it is left out.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        if (config.getFallback() != 0) {
            options = options.fallback(config.getFallback());
        }
        // Circle takes precedence over imageRadius: isCircle with imageRadius 8 gives only
        // CircleCrop. With both a radius and center crop, CenterCrop runs first, so the corners
        // are rounded on the already cropped bitmap.
        if (config.isCircle()) {
            options = options.transform(new CircleCrop());
        } else if (config.getImageRadius() > 0) {
            options = config.isCenterCrop()
                    ? options.transform(new CenterCrop(), new RoundedCorners(config.getImageRadius()))
                    : options.transform(new RoundedCorners(config.getImageRadius()));
        } else if (config.isCenterCrop()) {
            options = options.transform(new CenterCrop());
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
