/*
 * Mutable settings for a divider row, read and written through plain getters and setters.
 */
package com.beldetro.yuerfm.tv.bean;

/**
 * A divider row: shown or hidden, with an optional colour and height in dp.
 */
public class LineTitleBean {
    /**
     * Until set, the fields default to hidden, a null colour and a height of 0. The colour is kept
     * as text, and parsing it is left to the code that reads it.
     */
    private boolean visible;
    private String lineColor;
    private float lineHeight;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }
}
