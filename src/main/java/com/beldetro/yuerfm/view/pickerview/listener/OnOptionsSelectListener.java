package com.beldetro.yuerfm.view.pickerview.listener;

import android.view.View;

/**
 * Called on confirm with the chosen index of each wheel; only the first wheel exists here.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
