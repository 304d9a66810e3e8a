package com.ixlalor.membership.sdk.notification;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import com.ixlalor.membership.sdk.data.repository.app.AppRepository;
import com.ixlalor.membership.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Schedules the next notification work through the alarm service.
 */
public class AlarmManagerUtils {
    private static final String TAG = "AlarmManagerUtils";
    /**
     * SimpleDateFormat keeps mutable state. This single shared instance assumes formatLogTime is
     * not called from several threads at once.
     */
    private static final SimpleDateFormat LOG_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private AlarmManagerUtils() {

    }

    /**
     * Clean all reload failed error
     *
     * @param context Context
     */
    public static void cleanErrors(final Context context) {
        NotificationUtils.cleanReloadAttemptCount();
        NotificationUtils.cleanLatestAttemptTime();
    }

    /**
     * Format date
     *
     * @param alarmDate date to format
     * @return String
     */
    public static String formatLogTime(final Date alarmDate) {
        return LOG_TIME_FORMAT.format(alarmDate);
    }

    /**
     * To get a random time in a 2 hour window
     *
     * @param context Context
     * @return long
     */
    public static long getRandomDelayMillis(final Context context) {
        // Uniform in [0, 7,200,000) ms, so from 0 up to just under 2 hours. It is seeded with the
        // current time, so two calls in the same millisecond give the same delay.
        return new Random(System.currentTimeMillis()).nextInt(2 * 60 * 60 * 1000);
    }

    /**
     * <p>
     * This function is to set the work schedule of alarm service.<br>
     * If the fail count is at most 2 and the notification status is set, the next run is after 1 hour,
     * otherwise after 1 day, plus a random delay of up to 2 hours.
     * <p>
     *
     * @param context {@link Context}
     */
    public static void updateNextWorkSchedule(final Context context) {
        LogUtils.d(TAG, "updateNextWorkSchedule");
        // Status 1 means the device is bound. Then nothing is cancelled or rescheduled, and any
        // alarm already set stays in place.
        if (1 == AppRepository.getInstance().getDeviceBindStatus()) {
            LogUtils.d(TAG, "The device is bind");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Drops any pending job with id 19 before the alarm below is set.
            jobScheduler.cancel(19);
        }
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Removes an earlier alarm for the same PendingIntent, so repeated calls leave only one
        // alarm.
        alarmManager.cancel(NotificationJobReceiver.startPhotoJobRceiver(context));
        final Calendar calendar = Calendar.getInstance();
        // A fail count of 3 or more, or status 0, gives now + 1 day. A fail count of 0 to 2 with
        // status 1 or 2 gives now + 1 hour. The random delay is added afterwards. The fail count and
        // the latest attempt time are reset only with the one-day wait, after the count is read.
        if (AppRepository.getInstance().getNotificationFailCount() > 2 || AppRepository.getInstance().getNotificationStatus() == 0) {
            cleanErrors(context);
            calendar.add(Calendar.DATE, 1);
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        final long alarmTime = calendar.getTime().getTime() + getRandomDelayMillis(context);
        LogUtils.d(TAG, "current time " + System.currentTimeMillis() + " " + alarmTime + " " +
                calendar.getTime().getTime());
        LogUtils.d(TAG, "Set alarm to " + formatLogTime(new Date(alarmTime)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the alarm may also fire in Doze. RTC does not wake a sleeping
            // device, so delivery waits until it wakes.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC,
                    alarmTime, NotificationJobReceiver.startPhotoJobRceiver(context));
        } else {
            alarmManager.setExact(AlarmManager.RTC,
                    alarmTime, NotificationJobReceiver.startPhotoJobRceiver(context));
        }
    }
}
