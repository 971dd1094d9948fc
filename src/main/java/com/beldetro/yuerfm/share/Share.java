/*
 * Collects what a link share needs (page URL, title, description, image URL, share board and
 * result listener) through a fluent builder. It then turns them into a `UMWeb` object for the
 * share SDK. Callers create a `ShareBuilder` with the activity, chain setters, then call build();
 * the resulting `Share` is read-only and hands back its board, listener and web payload.
 */
package com.beldetro.yuerfm.share;

import android.app.Activity;
import android.text.TextUtils;

import com.lx.music.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.beldetro.yuerfm.R;

public class Share {
    private Activity activity;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private ShareAction shareAction;
    private UMShareListener mShareListener;

    /**
     * Copies every builder field once; later changes to the builder do not reach an already built
     * Share.
     */
    private Share(ShareBuilder builder) {
        this.activity = builder.activity;
        this.shareUrl = builder.shareUrl;
        this.shareTitle = builder.shareTitle;
        this.shareContent = builder.shareContent;
        this.shareImg = builder.shareImg;
        this.shareAction = builder.shareAction;
        this.mShareListener = builder.mShareListener;
        LogUtil.e("zzc","Share()"+shareTitle);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    public UMShareListener getmShareListener() {
        return mShareListener;
    }

    /**
     * Builds a new web payload on each call. The remote image at shareImg is the thumbnail, and a
     * bundled app icon is set as that image's own thumb. Scale compression is requested for it.
     */
    public UMWeb createWeb() {
        UMImage thumb = new UMImage(activity, shareImg);
        UMImage image = new UMImage(activity, R.mipmap.icon_app1);
        thumb.setThumb(image);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(shareUrl);

        web.setTitle(shareTitle);//标题
        web.setDescription(shareContent);//描述
        web.setThumb(thumb);  //缩略图
        return web;
    }

    /**
     * Only the activity is required up front. Fields that are never set stay null, including
     * shareAction when neither setShareAction overload is called.
     */
    public static class ShareBuilder {
        private final Activity activity;
        private String shareUrl;
        private String shareTitle;
        private String shareContent;
        private String shareImg;
        private UMShareListener mShareListener;
        private ShareAction shareAction;

        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareBuilder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public ShareBuilder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            LogUtil.e("zzc","setShareTitle()"+this.shareTitle);
            return this;
        }

        public ShareBuilder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public ShareBuilder setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public ShareBuilder setShareListener(UMShareListener mShareListener) {
            this.mShareListener = mShareListener;
            return this;
        }

        /**
         * With null, a default board is built with three WeChat targets, the system "more" entry
         * and two custom copy buttons. Its click callback is the activity cast to
         * `ShareBoardlistener`, so the activity must implement that interface or the cast throws
         * ClassCastException.
         */
        public ShareBuilder setShareAction(ShareAction shareAction) {
            if (shareAction != null)
                this.shareAction = shareAction;
            else {
                this.shareAction = new ShareAction(activity)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.MORE)
                          .addButton("复制文本", "复制文本", "umeng_socialize_copy", "umeng_socialize_copy")
                          .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                          .setShareboardclickCallback((ShareBoardlistener)activity);
            }
            return this;
        }

        /**
         * Same default board as the one-argument overload, but board clicks go to the given
         * callback, so the activity need not implement `ShareBoardlistener`.
         */
        public ShareBuilder setShareAction(ShareAction shareAction, ShareBoardlistener shareCallBack) {
            if (shareAction != null)
                this.shareAction = shareAction;
            else {
                this.shareAction = new ShareAction(activity)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.MORE)
                          .addButton("复制文本", "复制文本", "umeng_socialize_copy", "umeng_socialize_copy")
                          .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                          .setShareboardclickCallback(shareCallBack);
            }
            return this;
        }
        /**
         * An empty or null description falls back to the title. For example, content "" with title
         * "Lesson 3" builds a Share whose content is "Lesson 3".
         */
        public Share build() {
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = shareTitle;
            }
            return new Share(this);
        }
    }
}
