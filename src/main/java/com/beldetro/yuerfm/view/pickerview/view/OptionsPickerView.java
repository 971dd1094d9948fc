package com.beldetro.yuerfm.view.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A bottom dialog with one wheel of the given items. Confirm reports the index under the wheel to
 * the select listener and closes the dialog; cancel only closes it.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        selected = options.selectOption;
        dialog = new Dialog(options.context);
        dialog.setContentView(R.layout.pickerview_options);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(Color.alpha(options.outSideColor) / 255f);
        }
        wheel = dialog.findViewById(R.id.options1);
        dialog.findViewById(R.id.optionspicker).setBackgroundColor(options.bgColor);
        dialog.findViewById(R.id.rv_topbar).setBackgroundColor(options.titleBgColor);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(options.titleText);
        tvTitle.setTextColor(options.titleColor);
        tvTitle.setTypeface(options.titleTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setTextColor(options.textColorCancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setTextColor(options.textColorConfirm);
        btnSubmit.setOnClickListener(v -> {
            if (options.selectListener != null) {
                options.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
            dialog.dismiss();
        });
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected = newVal;
            if (options.changeListener != null) {
                options.changeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
    }

    /**
     * Replaces the wheel's items. The wheel keeps its place unless restoreItem is set, which
     * brings it back to the configured option.
     */
    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : null);
        if (options.restoreItem) {
            selected = options.selectOption;
        }
        wheel.setValue(Math.min(Math.max(selected, 0), wheel.getMaxValue()));
    }

    public void show() {
        dialog.show();
    }
}
