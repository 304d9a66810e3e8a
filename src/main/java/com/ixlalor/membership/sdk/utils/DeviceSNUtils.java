/*
 * Loads the device serial number into the volatile field deviceSN from a Base64 value in
 * preferences under device_sn, or else from DeviceInfoService in the com.ixlalor.membership
 * package. A stored value longer than ANDROID_SN characters ends the load. A shorter one is
 * reported as an error event, and the service is asked again. The binder call runs through
 * ThreadUtils.postOnBackgroundThread, and the unbind is posted back through runOnUiThread. Error
 * events are sent through OBusHelper only when SplitUtils reports a pad.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.ixlalor.membership.IDeviceInfoProvider;
import com.ixlalor.membership.sdk.TasksKt;
import com.ixlalor.membership.sdk.obus.OBusHelper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class DeviceSNUtils {

    /**
     * This length threshold is not final. With its value of 8, a cached serial of 8 characters or
     * fewer is reported, and one of 9 or more is accepted.
     */
    public static int ANDROID_SN = 8;

    public static volatile String deviceSN = "";

    private static void cacheID(Context context, final String sn) {
        LogUtils.d("IPCMEMBER, sn cacheID: " + sn);
        deviceSN = sn;
        TasksKt.doAsync(context, null, asyncContext -> {
            byte[] result = Base64.encode(sn.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            SPUtils.applyString(context, "device_sn", new String(result, StandardCharsets.UTF_8));
            return null;
        });
    }

    static void cacheSn(Context context, final String sn) {
        cacheID(context, sn);
    }

    /**
     * Lets other classes in this package raise the same event. An empty argument yields the null
     * message.
     */
    static void reportSnError(final String sn) {
        reportEvent(sn);
    }

    private static void doLoadSN(Context context) {
        LogUtils.d("IPCMEMBER, get sn from service");
        if (!AppPackageUtils.isAppExist(context, "com.ixlalor.membership")) {
            LogUtils.d("IPCMEMBER, rcc apk not existed");
            return;
        }
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ServiceConnection connection = this;
                ThreadUtils.postOnBackgroundThread(() -> {
                    try {
                        // The remote getDeviceSN call runs on a background thread, off the main
                        // thread that delivers onServiceConnected.
                        IDeviceInfoProvider deviceInfoProvider = IDeviceInfoProvider.Stub.asInterface(iBinder);
                        String sn = deviceInfoProvider.getDeviceSN();
                        if (sn == null || sn.isEmpty()) {
                            reportSnError("");
                        } else {
                            cacheSn(context, sn);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        TasksKt.runOnUiThread(() -> {
                            try {
                                // unbindService throws if the connection is no longer registered,
                                // so the call is wrapped to keep that exception inside the posted
                                // task.
                                context.unbindService(connection);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        });
                    }
                });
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

    public static void loadDeviceSN(Context context) {
        TasksKt.doAsync(context, null, asyncContext -> {
            String sn = SPUtils.getString(context, "device_sn", "");
            if (!sn.isEmpty()) {
                byte[] result = Base64.decode(sn.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                deviceSN = new String(result, StandardCharsets.UTF_8);
                LogUtils.d("IPCMEMBER, get sn from sp: " + deviceSN);
                // For example, a decoded serial of 12 characters returns here. One of 5 characters
                // is reported, stays in deviceSN, and may be replaced by the service reply.
                if (deviceSN.length() > ANDROID_SN) {
                    return null;
                }
                reportEvent(deviceSN);
            }
            TasksKt.runOnUiThread(() -> {
                doLoadSN(context);
                return null;
            });
            return null;
        });
    }

    private static void reportEvent(String sn) {
        if (SplitUtils.INSTANCE.isPad() == true) {
            String msg = "";
            if (TextUtils.isEmpty(sn)) {
                // The message says whether the serial was empty or rejected. Phone model and
                // Android release are added alongside it.
                msg = "OnePlus Store getSerialNumber is null";
            } else {
                msg = "OnePlus Store getSerialNumber is error:" + sn;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("error_message", msg);
            map.put("phone_model", DeviceUtils.getPhoneModel());
            map.put("android_version", Build.VERSION.RELEASE);
            OBusHelper.INSTANCE.onEvent("system_property_error_sn_error", map);
        }
    }
}
