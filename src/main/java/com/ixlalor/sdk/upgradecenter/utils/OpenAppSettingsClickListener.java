/*
 * On click, opens the system settings details screen for this app's own package, then finishes the
 * activity. The activity field must be assigned before a click, since every step reads it.
 */
package com.ixlalor.sdk.upgradecenter.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
