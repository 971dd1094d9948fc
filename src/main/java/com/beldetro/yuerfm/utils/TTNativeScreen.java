/*
 * Holds one process-wide instance that requests a single interaction express ad, renders it and
 * reports the outcome to a caller-supplied listener. initTTSDKConfig must run before
 * loadExpressAd, because the load uses the TTAdNative created there. When a load succeeds, the
 * previous ad is destroyed, the first new ad is kept, an interaction listener is attached (plus a
 * download listener for download-type ads), and render() is called. The render result then reaches
 * the listener as onRenderSuccess or onError. onDestroy releases the held ad and drops the stored
 * listener.
 */
package com.beldetro.yuerfm.utils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lx.lxlibrary.mview.TTAdManagerHolder;
import com.lx.music.LogUtil;

import java.util.List;

/**
 * Same shape as TTNativeAdManager, but it loads an interaction express ad and binds no dislike
 * handling.
 */
public class TTNativeScreen {

    /**
     * volatile lets the double-checked locking in getTTNative hand other threads a fully built
     * instance.
     */
    private volatile static TTNativeScreen ttNative;

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Set on the first download-progress callback and never cleared, so the "downloading" message
     * is logged at most once for the life of this instance.
     */
    private boolean mHasShowDownloadActive = false;
    private TTNativeListener ttNativeListener;
    /**
     * Time of the last successful load, used only to log how long rendering took.
     */
    private long startTime = 0;
    private TTNativeScreen(){;}

    public static TTNativeScreen getTTNative() {
        if (ttNative == null) {
            synchronized (TTNativeScreen.class) {
                if (ttNative == null) {
                    ttNative = new TTNativeScreen();
                }
            }
        }
        return ttNative;
    }

    /**
     * 创建一个TTAdNative实例，并在需要时申请权限
     */
    public void initTTSDKConfig(Activity activity) {
         // mTTAdNative must be created here before loadExpressAd, which dereferences it.
         mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
         TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
    }



    public void loadExpressAd(String codeId, int width, int height, Activity activity, TTNativeListener ttNativeListener) {
        // Stored so the render callbacks bound in bindAdListener can reach it; the load callbacks
        // below use the parameter itself, which onDestroy does not clear.
        this.ttNativeListener = ttNativeListener;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(width, height)  //期望模板广告view的size
                .build();

        //请求插屏模板广告，加载成功后渲染
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Load failures go straight to the caller with the SDK's code and message.
            @Override
            public void onError(int code, String message) {
                LogUtil.d("穿山甲 load error : " + code + ", " + message);
                if(ttNativeListener!=null) {
                    ttNativeListener.onError(code,message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result ends the request like a load error.
                if (ads == null || ads.size() == 0) {
                    if (ttNativeListener != null) {
                        ttNativeListener.onError(-1, "no ad");
                    }
                    return;
                }

                // An ad still held from an earlier load is released first.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // Only the first ad is kept; the check above guarantees the list has at least one
                // entry.
                mTTAd = ads.get(0);
                // Listeners are attached before render() is called, so its outcome reaches them.
                bindAdListener(mTTAd,activity);
                startTime = System.currentTimeMillis();
                LogUtil.d("穿山甲 load success !");
                // The else branch is reached only if the list's first element is null.
                if (mTTAd != null) {
                    mTTAd.render();
                } else {
                    LogUtil.d("穿山甲 请先加载广告..");
                }
            }
        });
    }


    private void bindAdListener(TTNativeExpressAd ad, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.d("穿山甲 广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.d( "广告展示");
            }

            // Render failures are reported through the same onError as load failures, with the
            // SDK's code and message.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.d( "穿山甲 render fail:" + (System.currentTimeMillis() - startTime));
                if(ttNativeListener!=null){
                    ttNativeListener.onError(code,msg);
                }
            }
            // Logs the time elapsed since the load, then passes the rendered view and its size to
            // the stored listener.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.d("穿山甲 ExpressView","render suc:" + (System.currentTimeMillis() - startTime) + "渲染成功");
                if(ttNativeListener!=null){
                    ttNativeListener.onRenderSuccess(view,width,height);
                }
            }
        });

        // Only ads whose interaction type is download get a download listener; other types return
        // with just the interaction listener bound.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.d("穿山甲 点击开始下载",1);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtil.d("穿山甲 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.d("穿山甲 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.d("穿山甲 下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtil.d("穿山甲 安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.d("穿山甲 点击安装");
            }
        });
    }



    /**
     * 在合适的时机销毁广告，释放资源
     */
    public void onDestroy() {
        // Destroying and nulling the ad lets a later load start fresh, and clearing the listener
        // stops later render callbacks from reaching it.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
        ttNativeListener = null;

    }


    /**
     * This class only ever calls onError and onRenderSuccess; the other three methods are never
     * invoked here.
     */
    public interface  TTNativeListener{
        void onError(int code, String message);
        void onRenderSuccess(View view, float width, float height);
        void onSelected(int position, String value);
        void onCancel();
        void onDislikeItemClick(FilterWord filterWord);
    }


}
