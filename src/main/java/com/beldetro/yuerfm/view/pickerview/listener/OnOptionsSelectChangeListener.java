package com.beldetro.yuerfm.view.pickerview.listener;

/**
 * Called while the wheel turns, before any confirm.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
