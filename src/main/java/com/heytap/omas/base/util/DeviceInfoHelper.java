package com.heytap.omas.base.util;

import android.content.Context;

/** The offset of the key-management server's clock from this device's, kept in the app's preferences. */
public class DeviceInfoHelper {

    private static final String PREFS = "omkms_device_info";
    private static final String KEY_TIME_OFFSET = "time_offset";
    private static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    protected DeviceInfoHelper() {
    }

    public static DeviceInfoHelper getInstance() {
        return INSTANCE;
    }

    /** Server time minus local time in milliseconds, 0 until known. */
    public long getTimeOffset(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_TIME_OFFSET, 0L);
    }
}
