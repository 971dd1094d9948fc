/*
 * Requests storage write permission through RxPermissions and turns the per-permission answers
 * into one of three callbacks on the RequestPermission listener.
 */
package com.lx.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Asks for writing to external storage (at once when already granted) and reports the answer:
     * success, refused, or refused with "don't ask again".
     */
    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions) {
        // toList waits until every requested name has an answer, so the listener is called exactly
        // once with the whole verdict.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).toList().subscribe(permissions -> {
            List<String> failure = new ArrayList<>();
            List<String> askNeverAgain = new ArrayList<>();
            for (Permission permission : permissions) {
                // A refused permission whose rationale may still be shown can be asked for again.
                // When no rationale is allowed, the user chose never to be asked.
                if (!permission.granted) {
                    (permission.shouldShowRequestPermissionRationale ? failure : askNeverAgain).add(permission.name);
                }
            }
            // Never-ask-again outranks a plain refusal, since such a permission can then only be
            // granted from the system settings.
            if (!askNeverAgain.isEmpty()) {
                requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
            } else if (!failure.isEmpty()) {
                requestPermission.onRequestPermissionFailure(failure);
            } else {
                requestPermission.onRequestPermissionSuccess();
            }
        });
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
