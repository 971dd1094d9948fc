/*
 * Holds a lazily created instance with banner paths and lists, plus static helpers that colour
 * views. asBitmap loads an image with Glide only for the current activity and hands the bitmap to
 * paletteBitmap. paletteBitmap extracts a colour in the background with Palette and paints a
 * layout background and an image tint with it. createLinearGradientBitmap fills an ImageView with
 * a vertical gradient sized to that view, and setStatusColor sets the status bar colour depending
 * on API level.
 */
package com.beldetro.yuerfm.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lx.AppManager;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class ThemeColorUtils {
    /**
     * Created on the first getInstance call; the banner paths and lists live on this instance,
     * while the switch flags are static.
     */
    public static ThemeColorUtils mThemeColorUtils;

    public static ThemeColorUtils getInstance() {
        if (mThemeColorUtils == null) {
            mThemeColorUtils = new ThemeColorUtils();
        }
        return mThemeColorUtils;
    }
    private String videoBannerPath;
    public String getVideoBannerPath() {
        return videoBannerPath;
    }
    public void setVideoBannerPath(String videoBannerPath) {
        this.videoBannerPath = videoBannerPath;
    }
    private String audioBannerPath;
    public String getAudioBannerPath() {
        return audioBannerPath;
    }
    public void setAudioBannerPath(String audioBannerPath) {
        this.audioBannerPath = audioBannerPath;
    }
    private List<HomeTabSharBean.ImageBannerBean> videoBannerList;
    public static boolean isVideoBannerSwitch=false;
    private List<HomeTabSharBean.ImageBannerBean> audioBannerList;
    public static boolean isAudioBannerSwitch=false;
    /**
     * Default colour passed to every Palette getter, so a getter returning it means that swatch
     * was absent.
     */
    public static final int navColor = Color.parseColor("#ff0eb2be");

    public static void asBitmap(Activity activity, String url, ConstraintLayout constraintLayout,
                                ImageView imageView) {
        // Loading is skipped unless the activity is the one AppManager reports as current, so no
        // work starts for any other activity.
        if (AppManager.getAppManager().getCurrentActivity() != activity) {
            return;
        }
        // Glide delivers the decoded bitmap to onResourceReady, which passes it on to
        // paletteBitmap along with the same views.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              ThemeColorUtils.paletteBitmap(activity, resource, constraintLayout,imageView);
            }
        });
    }

    public static void paletteBitmap(Activity activity,@NonNull  Bitmap resource, ConstraintLayout constraintLayout, ImageView resourceview) {
        // If the executor rejects the background extraction task, the exception is swallowed and
        // both views keep their current look.
        try {
            // generate extracts the palette off the main thread and calls the lambda back on it,
            // so the views are updated there.
            Palette.from(resource).generate(palette -> {
                if (palette == null) {
                    return;
                }
                int vibent = palette.getDarkVibrantColor(navColor);
                int color;
                int statusColor;
                // Swatches are tried in the order dark vibrant, dark muted, light muted, light
                // vibrant; for example, an image with no dark vibrant swatch gets navColor back
                // here, so dark muted is tried next.
                if (vibent != navColor) {
                    color = palette.getDarkVibrantColor(navColor);
                    statusColor = palette.getVibrantColor(navColor);
                } else {
                    vibent = palette.getDarkMutedColor(navColor);
                    if (vibent != navColor) {
                        color = palette.getDarkMutedColor(navColor);
                        statusColor = palette.getMutedColor(navColor);
                    } else {
                        vibent = palette.getLightMutedColor(navColor);
                        if (vibent != navColor) {
                            color = palette.getLightMutedColor(navColor);
                        } else {
                            // If light vibrant is missing as well, the getter returns navColor and
                            // that default is used.
                            vibent = palette.getLightVibrantColor(navColor);
                            color = vibent;
                        }
                        statusColor = palette.getLightVibrantColor(navColor);
                    }
                }
                // The same colour fills the layout background and tints the image through
                // setColorFilter.
                constraintLayout.setBackground(new ColorDrawable(color));
                resourceview.setColorFilter(color);
            });
        } catch (RejectedExecutionException ignored) {
        }
    }

    public static Bitmap createLinearGradientBitmap(int startColor, int endColor, ImageView image) {
        int[] colors = new int[]{startColor, endColor};
        //图像宽高
        int width = image.getWidth(), height = image.getHeight() ;
        // The size comes from the view, so the view must already be laid out; Bitmap.createBitmap
        // throws IllegalArgumentException for a zero width or height. ARGB_4444 uses 16 bits per
        // pixel.
        Bitmap pic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.setBitmap(pic);
        Paint paint = new Paint();

        //x0,y0为渐变的起点坐标，x1,y1为渐变的结束点的坐标
                LinearGradient linearGradient=new LinearGradient(0f, 0f, 0f, pic.getHeight(),colors[0],colors[1], Shader.TileMode.CLAMP);
        // 清空为透明背景
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);


        // The shader runs from (0,0) to (0,height), so startColor sits at the top and endColor at
        // the bottom, and CLAMP repeats the end colours beyond those points.
        paint.setShader(linearGradient);
        canvas.drawRect(new RectF(0, 0, pic.getWidth(), pic.getHeight()), paint);
        // The bitmap is both shown in the view and returned to the caller.
        image.setImageBitmap(pic);
        return pic;
    }

    public static void setStatusColor(Activity activity, int color){
        // From API 23 the given colour is applied; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.black));
        }
    }
}
