/*
 * Holds the options ImageLoader reads for one image load. It has no public setters and is created
 * only through Builder, whose methods fill a single instance and return the builder for chaining.
 */
package com.lx.utils.img;

import android.widget.ImageView;

/**
 * What to load into which view: url, placeholder while loading, errorPic on failure, fallback
 * when the url is null, and the shape (circle, or corners of imageRadius px, optionally after a
 * center crop).
 */
public class ImageConfigImpl {
    private String url;
    private ImageView imageView;
    /**
     * Drawable resource ids. 0, the default, means the option is unset and ImageLoader leaves it
     * out.
     */
    private int placeholder;
    private int errorPic;
    private int fallback;
    /**
     * Corner radius in pixels, used only when it is above 0 and isCircle is false.
     */
    private int imageRadius;
    private boolean isCircle;
    private boolean isCenterCrop;

    /**
     * Private so that instances come only from Builder.
     */
    private ImageConfigImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getFallback() {
        return fallback;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public static final class Builder {
        /**
         * The one instance every setter writes into. Fields left untouched keep their defaults:
         * null url and view, 0 for ids and radius, false for the flags.
         */
        private final ImageConfigImpl config = new ImageConfigImpl();

        private Builder() {
        }

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            config.fallback = fallback;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            config.imageRadius = imageRadius;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            config.isCircle = isCircle;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            config.isCenterCrop = isCenterCrop;
            return this;
        }

        /**
         * Returns that same instance, not a copy, so further setter calls on this builder change a
         * config already handed out.
         */
        public ImageConfigImpl build() {
            return config;
        }
    }
}
