/*
 * Builds the PendingIntent for the notification-job alarm and, when that broadcast arrives, asks
 * AlarmManagerUtils to schedule the next run. Because of this, each firing arms the following one.
 */
package com.ixlalor.membership.sdk.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The alarm AlarmManagerUtils sets: when it fires, the next attempt is scheduled again. */
public class NotificationJobReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.ixlalor.membership.sdk.NOTIFICATION_JOB";

    public static PendingIntent startPhotoJobRceiver(Context context) {
        Intent intent = new Intent(context, NotificationJobReceiver.class).setAction(ACTION);
        // The explicit component, fixed action and request code 19 yield the same PendingIntent on
        // every call. With FLAG_UPDATE_CURRENT, an alarm set again with it replaces the earlier
        // one instead of adding another. FLAG_IMMUTABLE is required for PendingIntents on recent
        // Android versions.
        return PendingIntent.getBroadcast(context, 19, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so nothing is rescheduled for it.
        if (intent != null && ACTION.equals(intent.getAction())) {
            AlarmManagerUtils.updateNextWorkSchedule(context);
        }
    }
}
