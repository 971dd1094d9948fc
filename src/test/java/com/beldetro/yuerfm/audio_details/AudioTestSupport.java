/*
 * Shared setup for the audio screen tests. start resets the backend, the player and the sign-in
 * state in one call, so each test, or a later step of a test, begins from a known user.
 */
package com.beldetro.yuerfm.audio_details;


import com.google.gson.Gson;
import com.lx.music.MusicPlayerManager;
import com.lx.utils.DataHelper;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        // Every data source reports a length of 60000 ms and is ready after 50 ms, so any song can
        // be prepared without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 50));
        MusicPlayerManager.get().stop();
        // Signing out stores the token as an empty string rather than removing it.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", token == null ? "" : token);
        UserInfoManager.getInstance().setUserInfoBean(token == null ? null
                : new Gson().fromJson("{app_user_nickname:'家长',is_vip:" + (vip ? 1 : 0) + "}", UserInfoBean.class));
        SharedXmlUtil.getInstance(RuntimeEnvironment.getApplication()).write("enable_show_ad", showAd);
    }
}
