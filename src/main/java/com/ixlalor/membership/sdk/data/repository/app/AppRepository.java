/*
 * Keeps the SDK's device-bind and notification-retry state as long entries in the SPUtils
 * preferences file, behind one shared instance. Each getter and setter fetches the context from
 * OPMemberConfigProxy again on every call and touches exactly one key. Int values are widened to
 * long on write and cast back on read. The two clean methods only write the zero default, so a
 * cleared value reads the same as one that was never stored.
 */
package com.ixlalor.membership.sdk.data.repository.app;

import android.content.Context;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.utils.SPUtils;

/** The SDK's device-bind and notification-retry state, kept in its preferences. */
public class AppRepository {
    /**
     * These strings are the stored keys, so renaming one makes values saved earlier unreadable.
     */
    private static final String KEY_BIND_STATUS = "device_bind_status";
    private static final String KEY_NOTIFICATION_STATUS = "notification_status";
    private static final String KEY_NOTIFICATION_FAIL_COUNT = "notification_fail_count";
    private static final String KEY_LATEST_ATTEMPT_TIME = "notification_latest_attempt_time";

    /**
     * Built eagerly and holds no fields of its own, so all of its state lives in the preferences
     * file.
     */
    private static final AppRepository INSTANCE = new AppRepository();

    public static AppRepository getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return OPMemberConfigProxy.INSTANCE.context();
    }

    /** 1 when the device is bound to the member account. */
    public int getDeviceBindStatus() {
        // A missing key reads as 0, so a device with nothing stored counts as not bound.
        return (int) SPUtils.getLong(context(), KEY_BIND_STATUS, 0);
    }

    public void setDeviceBindStatus(int status) {
        // SPUtils writes with apply, so a read right after this call in the same process already
        // sees the new value.
        SPUtils.applyLong(context(), KEY_BIND_STATUS, status);
    }

    /** 0 never tried, 1 complete, 2 failed. */
    public int getNotificationStatus() {
        return (int) SPUtils.getLong(context(), KEY_NOTIFICATION_STATUS, 0);
    }

    public void setNotificationStatus(int status) {
        SPUtils.applyLong(context(), KEY_NOTIFICATION_STATUS, status);
    }

    /**
     * Reads 0 until the first setNotificationFailCount call, and again after
     * cleanReloadAttemptCount.
     */
    public int getNotificationFailCount() {
        return (int) SPUtils.getLong(context(), KEY_NOTIFICATION_FAIL_COUNT, 0);
    }

    public void setNotificationFailCount(int count) {
        SPUtils.applyLong(context(), KEY_NOTIFICATION_FAIL_COUNT, count);
    }

    public void cleanReloadAttemptCount() {
        setNotificationFailCount(0);
    }

    /**
     * Reads 0L both when the time was never stored and after cleanLatestAttemptTime, so callers
     * cannot tell these two states apart.
     */
    public long getLatestAttemptTime() {
        return SPUtils.getLong(context(), KEY_LATEST_ATTEMPT_TIME, 0L);
    }

    public void setLatestAttemptTime(long time) {
        SPUtils.applyLong(context(), KEY_LATEST_ATTEMPT_TIME, time);
    }

    public void cleanLatestAttemptTime() {
        setLatestAttemptTime(0L);
    }
}
