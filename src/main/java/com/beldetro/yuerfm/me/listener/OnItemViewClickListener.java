/*
 * Callback for a click on a list item, given its view and pos.
 */
package com.beldetro.yuerfm.me.listener;

import android.view.View;

public interface OnItemViewClickListener {
    public void onClick(View view, int pos);
}
