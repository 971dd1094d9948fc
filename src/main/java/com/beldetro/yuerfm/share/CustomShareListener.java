/*
 * Shows a short toast naming the platform and the outcome when a social share finishes, fails or
 * is cancelled. It implements the share SDK's `UMShareListener`, so the SDK calls it back; it
 * keeps only a weak link to the activity that supplies the toast context.
 */
package com.beldetro.yuerfm.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomShareListener implements UMShareListener {

    /**
     * Weak so that a pending share callback does not keep a finished activity from being
     * collected.
     */
    private WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The favourite target is matched by its enum name and gets its own "saved" wording,
        // checked before the general exclusion list.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(mActivity.get(), platform + " 收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            // Platforms on this list finish without a toast; every other platform shows "share
            // complete".
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The same exclusion list as in onResult, so those platforms get no failure toast either.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST

                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {
            Toast.makeText(mActivity.get(), platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Unlike success and failure, a cancel toast is shown for every platform, with no
        // exclusion list.
        Toast.makeText(mActivity.get(), platform + " 分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
