// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract): the base of a custom dislike dialog.
package com.bytedance.sdk.openadsdk.dislike;

import android.app.Dialog;
import android.content.Context;

/**
 * Declares no abstract methods, while Pangle's dialog base makes subclasses supply their layout
 * id.
 */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
