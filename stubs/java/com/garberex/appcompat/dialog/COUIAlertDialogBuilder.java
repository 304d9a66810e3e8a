// Stand-in for com.coui.appcompat.dialog.COUIAlertDialogBuilder (COUI UI library, renamed com.garberex; no public
// artifact): an AppCompat alert dialog builder.
package com.garberex.appcompat.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class COUIAlertDialogBuilder extends AlertDialog.Builder {

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
