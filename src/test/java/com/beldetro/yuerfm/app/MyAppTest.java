package com.beldetro.yuerfm.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void appStartsFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getContext());
    }
}
