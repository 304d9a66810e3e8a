/*
 * Keeps the notification retry bookkeeping in AppRepository and posts the membership notification.
 * The status value is 1 for complete and 2 for failed. increaseNotificationFailCount raises the
 * fail count, stamps the attempt time and sets status 2, all in one call. The daily check first
 * clears the count when the last attempt was on another day, then allows a retry while fewer than
 * two attempts have failed. showNotification creates a channel on Android O and up, then posts one
 * notification under a fixed id that opens the membership screen.
 */
package com.ixlalor.membership.sdk.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixlalor.membership.sdk.R;
import com.ixlalor.membership.sdk.data.repository.app.AppRepository;
import com.ixlalor.membership.sdk.ui.member.MemberActivity;
import com.ixlalor.membership.sdk.utils.TimeUtils;

import java.util.Random;

public class NotificationUtils {
    private static final int DAILY_MAX_ATTEMPT_COUNT = 2;
    /**
     * With a fixed id, a new post replaces the notification still shown instead of stacking beside
     * it.
     */
    public static final int SUCCESS_STATE_NOTIFICATION_ID = 0x2001;

    /**
     * The same id is used for the channel and for the builder; on Android O and up they must match
     * for the notification to appear.
     */
    public static final String PRIMARY_CHANNEL = "default";
    /**
     * Clean the latest attempt time
     */
    public static void cleanLatestAttemptTime() {
        AppRepository.getInstance().cleanLatestAttemptTime();
    }

    /**
     * Clean all reload failed error
     *
     */
    public static void cleanReloadAttemptCount() {
        AppRepository.getInstance().cleanReloadAttemptCount();
    }

    /**
     * Get the latest attempt time
     *
     * @return long
     */
    public static long getLatestAttemptTime() {
       return AppRepository.getInstance().getLatestAttemptTime();
    }

    /**
     * Get the count of failed attempts
     *
     * @return int
     */
    public static int getReloadAttemptCount() {
        return AppRepository.getInstance().getNotificationFailCount();
    }

    /**
     * Increase notification fail count
     */
    public static void increaseNotificationFailCount() {
        final int currentCount = AppRepository.getInstance().getNotificationFailCount();
        // Example: a stored count of 1 becomes 2, which makes the daily check return false for the
        // rest of that day.
        AppRepository.getInstance().setNotificationFailCount(currentCount + 1);
        AppRepository.getInstance().setLatestAttemptTime(System.currentTimeMillis());
        // Status 2 is not 1, so isNotificationComplete returns false after any failure.
        setNotificationFail();
    }

    public static boolean isNotificationComplete() {
        return 1 == AppRepository.getInstance().getNotificationStatus();
    }
    /**
     * Resets the attempt count on a new day and tells whether the daily attempt limit is not reached yet
     *
     * @param context Context
     * @return boolean
     */
    public static boolean letMeKnowItIsNotTooLateAndNotTooManyReloadAttemptOrNeverSetBefore(final Context context) {
        // Example: a last attempt yesterday with count 2 is reset to 0, so the method returns
        // true; a last attempt today with count 2 returns false.
        if (!TimeUtils.isSameDay(System.currentTimeMillis(), getLatestAttemptTime())) {
            cleanReloadAttemptCount();
        }
        // Reads the count again, so a reset made just above is taken into account.
        return getReloadAttemptCount() < 2;
    }

    /**
     * Mark the notification as failed.
     *
     */
    public static void setNotificationFail() {
        AppRepository.getInstance().setNotificationStatus(2);
    }

    /**
     * Mark the notification as complete.
     *
     */
    public static void setNotificationSuccess() {
        AppRepository.getInstance().setNotificationStatus(1);
    }

    public static void showNotification(final Context context, final String title, final String content) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            final NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(false);
            // With vibration off and no sound, the channel posts silently while keeping default
            // importance.
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        final Intent showMemberIntent = new Intent(context, MemberActivity.class);
        // Notification opens the membership page.
        showMemberIntent.putExtra("start_member_ship_channel", "1");
        // CLEAR_TOP reuses a MemberActivity already in the task and closes the activities above
        // it.
        showMemberIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code gives each post its own PendingIntent; FLAG_UPDATE_CURRENT only
        // matters when a code repeats.
        final PendingIntent showContentPendingIntent = PendingIntent.getActivity(context, new Random(System.nanoTime()).nextInt(Integer.MAX_VALUE), showMemberIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL);
        mBuilder.setSmallIcon(R.drawable.ic_membership_notification)
                .setColor(Color.parseColor("#EB0028"))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setContentIntent(showContentPendingIntent);
        // Posting under this id replaces any earlier notification from this class.
        notificationManager.notify(SUCCESS_STATE_NOTIFICATION_ID, mBuilder.build());

    }


}
