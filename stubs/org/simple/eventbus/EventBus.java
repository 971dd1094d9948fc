// Stands in for AndroidEventBus (org.simple.eventbus.EventBus): register/unregister objects, post an event
// to every @Subscriber method whose single parameter accepts it (int accepts Integer), on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Target> targets = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    Class<?> type = m.getParameterTypes()[0];
                    targets.add(new Target(subscriber, m, type == int.class ? Integer.class : type));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Target t : targets) {
            if (t.subscriber == subscriber) {
                targets.remove(t);
            }
        }
    }

    /**
     * Delivery here always runs on the main thread, whereas AndroidEventBus follows each
     * subscriber's thread mode (main thread, posting thread or async).
     */
    public void post(Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        for (Target t : targets) {
            if (t.type.isInstance(event) && targets.contains(t)) {
                try {
                    t.method.invoke(t.subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Target t : targets) {
            if (t.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Target {
        final Object subscriber;
        final Method method;
        final Class<?> type;

        Target(Object subscriber, Method method, Class<?> type) {
            this.subscriber = subscriber;
            this.method = method;
            this.type = type;
        }
    }
}
