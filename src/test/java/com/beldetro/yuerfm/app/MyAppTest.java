package com.beldetro.yuerfm.app;

import com.beldetro.yuerfm.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void theLauncherIsTheMainScreen() {
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
    }
}
