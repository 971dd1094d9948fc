package com.lx.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void absentKeyReadsAsEmptyStringAndAbsentDeviceDataAsNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", DataHelper.getStringSF(context, "token"));
        assertNull(DataHelper.getDeviceData(context, "music_play_now"));

        DataHelper.setStringSF(context, "token", "t1");
        assertEquals("t1", DataHelper.getStringSF(context, "token"));
    }
}
