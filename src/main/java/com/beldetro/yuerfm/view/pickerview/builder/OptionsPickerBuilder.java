package com.beldetro.yuerfm.view.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.beldetro.yuerfm.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.beldetro.yuerfm.view.pickerview.listener.OnOptionsSelectListener;
import com.beldetro.yuerfm.view.pickerview.view.OptionsPickerView;

/**
 * Collects the picker's options; the picker reads them when build() creates it.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public String titleText = "";
    public int contentTextSize = 18;
    public int selectOption;
    public int titleColor = Color.BLACK;
    public int bgColor = Color.WHITE;
    public int titleBgColor = Color.WHITE;
    public int textColorCenter = Color.BLACK;
    public int textColorCancel = Color.BLACK;
    public int textColorConfirm = Color.BLACK;
    public boolean titleTextBold;
    public boolean restoreItem;
    public int outSideColor = 0x60000000;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * The platform wheel draws its own divider, so the colour is not used.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /**
     * Same colour as setTextColorConfirm; the later call wins.
     */
    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.textColorConfirm = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * The platform wheel has a fixed row height, so the spacing is not used.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCancel(int textColorCancel) {
        this.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setTextColorConfirm(int textColorConfirm) {
        this.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setTitleTextBold(boolean titleTextBold) {
        this.titleTextBold = titleTextBold;
        return this;
    }

    /**
     * When true, a new item list puts the wheel back on the configured option.
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
