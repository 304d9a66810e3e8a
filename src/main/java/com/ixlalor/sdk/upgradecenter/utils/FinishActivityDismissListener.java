/*
 * Finishes the held activity when the dialog closes; activity must be assigned first, or dismissal
 * throws.
 */
package com.ixlalor.sdk.upgradecenter.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityDismissListener implements DialogInterface.OnDismissListener {
    Activity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
