/*
 * Treats a non-empty stored token as logged in. Signing in goes through a popup that writes a
 * fixed token and user id to preferences, then posts event 3001 on the event bus.
 */
package com.beldetro.yuerfm.login.popwin;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.beldetro.yuerfm.R;
import com.lx.EventBusManager;
import com.lx.utils.DataHelper;

/**
 * Login state is the stored token. The sign-in service is not part of this build: login shows a
 * popup whose button signs in one local user, whose profile the backend keeps.
 */
public class LoginManager {
    /**
     * Fixed values written by signIn(); isLogin() checks only that some token is stored, not which
     * one.
     */
    static final String LOCAL_TOKEN = "local-user";
    static final String LOCAL_USER_ID = "10001";
    private static LoginManager instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one manager.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public boolean isLogin(Activity activity) {
        return DataHelper.getStringSF(activity, "token").length() > 0;
    }

    /**
     * Builds a new full-screen, focusable popup on every call; the close button dismisses it
     * without changing any state.
     */
    public void login(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popwin_login, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.tv_login_close).setOnClickListener(v -> popupWindow.dismiss());
        // Signs in before dismissing, so the preferences and the event are in place by the time
        // the popup goes away.
        view.findViewById(R.id.tv_login_local).setOnClickListener(v -> {
            signIn(activity);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Stores the token and the user id, then asks the screens to refresh the user info (event 3001).
     */
    private void signIn(Activity activity) {
        DataHelper.setStringSF(activity, "token", LOCAL_TOKEN);
        DataHelper.setStringSF(activity, "app_user_id", LOCAL_USER_ID);
        EventBusManager.getInstance().post(3001);
    }
}
