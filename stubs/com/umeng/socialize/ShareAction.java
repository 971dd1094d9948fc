// Stands in for Umeng share (com.umeng.socialize.ShareAction): open() shows a plain list of the display-list
// platforms and the custom buttons, whose clicks go to the board callback (custom buttons with a null platform);
// share() reaches no platform and reports onStart then onResult to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<String> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        // Only the label is kept: Umeng's share board also shows the icons and passes the keyword
        // to the click callback through SnsPlatform, but here both are dropped.
        buttons.add(showword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        // This ignores the link, while Umeng's ShareAction attaches it to the share it sends.
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        List<String> labels = new ArrayList<>();
        for (SHARE_MEDIA m : displayList) {
            labels.add(m.toString());
        }
        labels.addAll(buttons);
        new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    SnsPlatform entry = new SnsPlatform();
                    entry.mShowWord = labels.get(which);
                    SHARE_MEDIA chosen = which < displayList.size() ? displayList.get(which) : null;
                    if (boardListener != null) {
                        boardListener.onclick(entry, chosen);
                    } else if (chosen != null) {
                        setPlatform(chosen).share();
                    }
                })
                .show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
