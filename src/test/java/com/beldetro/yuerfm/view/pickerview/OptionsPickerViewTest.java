/*
 * Checks that confirming the options picker reports the index the first wheel shows, not the
 * initial selection, and that it closes the dialog.
 */
package com.beldetro.yuerfm.view.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.pickerview.builder.OptionsPickerBuilder;
import com.beldetro.yuerfm.view.pickerview.view.OptionsPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    @Test
    public void confirmReportsTheIndexUnderTheWheel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, so the lambda can write the result back.
        int[] chosen = {-1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> chosen[0] = o1)
                .setSelectOptions(0).build();
        picker.setPicker(Arrays.asList("0-1岁", "1-3岁", "3-6岁"));
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.options1)).setValue(2);

        dialog.findViewById(R.id.btnSubmit).performClick();

        // The callback got the wheel's value, 2, as its first index.
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
