/*
 * Keeps a device GUID in the volatile field deviceGUID. It reads the GUID from preferences under
 * new_device_guid, or else from one binding to DeviceInfoService in the com.ixlalor.membership
 * package. Unlike the other IDs, the value is stored as plain text with no Base64 step. No failure
 * is reported: a missing package, an empty answer or an exception only leaves the field as it was.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixlalor.membership.IDeviceInfoProvider;
import com.ixlalor.membership.sdk.TasksKt;

public class DeviceGUIDUtils {
    public static volatile String deviceGUID = "";

    private static void cacheID(Context context, final String guid) {
        LogUtils.d("IPCMEMBER, guid cacheID: " + guid);
        // The field is set before the asynchronous preference write, so this process sees the GUID
        // even if saving never completes.
        deviceGUID = guid;
        TasksKt.doAsync(context, null, asyncContext -> {
            SPUtils.applyString(context, "new_device_guid", guid);
            return null;
        });
    }

    static void cacheGuid(Context context, final String guid) {
        cacheID(context, guid);
    }

    private static void doLoadGUId(Context context) {
        LogUtils.d("IPCMEMBER, get guid from service");
        if (!AppPackageUtils.isAppExist(context, "com.ixlalor.membership")) {
            LogUtils.d("IPCMEMBER, rcc apk not existed");
            return;
        }
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    IDeviceInfoProvider deviceInfoProvider = IDeviceInfoProvider.Stub.asInterface(iBinder);
                    String guid = deviceInfoProvider.getDeviceGUID();
                    // Null or empty answers are dropped here, so this path never stores an empty
                    // GUID.
                    if (guid == null || guid.isEmpty()) {
                        return;
                    }
                    cacheGuid(context, guid);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    context.unbindService(this);
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.ixlalor.membership", "com.ixlalor.membership.DeviceInfoService"));
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDeviceGUId(Context context) {
        TasksKt.doAsync(context, null, asyncContext -> {
            String guid = SPUtils.getString(context, "new_device_guid", "");
            if (!guid.isEmpty()) {
                deviceGUID = guid;
                LogUtils.d("IPCMEMBER, get guid from sp: " + deviceGUID);
                return null;
            }
            // A stored value ends the load. Only when preferences hold nothing is the service bind
            // posted to the UI thread.
            TasksKt.runOnUiThread(() -> {
                doLoadGUId(context);
                return null;
            });
            return null;
        });
    }
}
