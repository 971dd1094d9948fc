/*
 * A lazily created registry for the whole process. Screens add PayResultListener instances, and
 * setAppPayId records the current order. notifySuccess and notifyCancel then call every listener
 * with the id stored at that moment.
 */
package com.beldetro.yuerfm.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screens waiting for a payment result and the app pay id of the order being paid.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();
    private int appPayId;

    public static synchronized PayListenerUtils getInstance() {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Null and repeat registrations are ignored, so each listener is called at most once per
        // notification.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void setAppPayId(int appPayId) {
        this.appPayId = appPayId;
    }

    public void notifySuccess() {
        // Looping over a copy lets a listener remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess(appPayId);
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel(appPayId);
        }
    }
}
