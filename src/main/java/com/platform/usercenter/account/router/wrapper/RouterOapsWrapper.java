/*
 * Sends a VIEW intent for the link and returns whether an activity was started; a null context or
 * an empty link gives false at once.
 */
package com.platform.usercenter.account.router.wrapper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Opens an "oaps://" link (the app market's scheme) with whichever app handles it. */
public final class RouterOapsWrapper {
    private static final String TAG = "RouterOapsWrapper";

    private RouterOapsWrapper() {
    }

    public static boolean openOaps(Context context, String oapsUrl) {
        if (context == null || TextUtils.isEmpty(oapsUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(oapsUrl));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            UCLogUtil.error(TAG, "no app for " + oapsUrl);
            return false;
        }
    }
}
