package com.beldetro.yuerfm.audio_details;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lx.music.MusicPlayerManager;
import com.lx.utils.DataHelper;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * Backend, sign-in, flags and a player that knows every source, for the audio screens' tests.
 */
public final class AudioTestSupport {

    private AudioTestSupport() {
    }

    /**
     * A null token signs out; vip makes the signed-in user a VIP.
     */
    public static void start(String token, boolean vip, boolean showAd) {
        BackendServer.start();
        HomeTestSupport.clicksEnabled();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 50));
        MusicPlayerManager.get().stop();
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", token == null ? "" : token);
        UserInfoManager.getInstance().UpaDateInf(token == null ? null
                : new Gson().fromJson("{app_user_nickname:'家长',is_vip:" + (vip ? 1 : 0) + "}", UserInfoBean.class));
        SharedXmlUtil.getInstance(RuntimeEnvironment.getApplication()).write("enable_show_ad", showAd);
    }

    /**
     * Lays the screen out, which builds pager pages and list rows.
     */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
        }
    }

    /**
     * Whether a view under root shows text (a snackbar's message, for one).
     */
    public static boolean shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shown(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
