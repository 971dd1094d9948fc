package com.lx;

import org.simple.eventbus.EventBus;

/**
 * The app's one event bus. Screens are registered by BaseActivity/BaseFragment; events reach
 * their @Subscriber methods on the main thread.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
