/*
 * A mutable holder for a chip's label, the id it stands for and whether it is selected.
 */
package com.beldetro.yuerfm.shopin.bean;

/**
 * One selectable chip of the age or tag rows on the tag list screen.
 */
public class AgeTitleBean {
    private String text;
    private String valueId;
    /**
     * This is false until set. setChecked touches only this chip, so callers must keep a single
     * chip selected in a row.
     */
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
