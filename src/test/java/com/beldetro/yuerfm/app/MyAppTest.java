package com.beldetro.yuerfm.app;

import com.beldetro.yuerfm.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void appStartsFromTheManifestIntoTheMainScreen() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getContext());
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
    }
}
