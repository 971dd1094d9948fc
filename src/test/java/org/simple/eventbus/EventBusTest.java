package org.simple.eventbus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Screen {
        final List<Object> got = new ArrayList<>();

        @Subscriber
        public void onEvent(int type) {
            got.add(type);
        }

        @Subscriber
        private void onText(CharSequence text) {
            got.add(text);
        }

        public void notSubscribed(Integer type) {
            got.add("wrong");
        }
    }

    @Test
    public void boxedIntReachesIntSubscriberUntilUnregistered() {
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        EventBus.getDefault().post(3002);
        EventBus.getDefault().post("hi");
        EventBus.getDefault().post(3L);
        EventBus.getDefault().unregister(screen);
        EventBus.getDefault().post(3001);
        assertEquals(List.of(3002, "hi"), screen.got);
    }
}
