/*
 * Gets a device bind ID and keeps it in the volatile field deviceBindID. It first checks the IMEI,
 * then a Base64 value saved in preferences under device_bind_id, and last a one-shot binding to
 * DeviceInfoService in the com.ixlalor.membership package. loadDeviceBindId runs on
 * TasksKt.doAsync and hands only the service step to runOnUiThread. A value from the service goes
 * through cacheID, which publishes it, reports RESULT_OK to the optional callback from
 * OPMemberConfigProxy, and then saves it encoded.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Base64;

import com.ixlalor.membership.IDeviceInfoProvider;
import com.ixlalor.membership.sdk.TasksKt;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;

import java.nio.charset.StandardCharsets;

public class DeviceBindIDUtils {

    /**
     * These codes go to the bind-ID callback. Only the service path and cacheID report them; the
     * preferences path sets the field without a callback.
     */
    static public final int RESULT_OK = 0;
    static public final int RESULT_RCC_NOT_EXISTED = 1;
    static public final int RESULT_LAUNCH_SERVICE_FAILED = 2;
    static public final int RESULT_EMPTY = 3;
    static public final int RESULT_FAILED_OTHERS = 4;

    /**
     * Stays empty until a value is loaded. It is volatile so that a value set on a worker thread
     * is seen by readers on other threads.
     */
    public static volatile String deviceBindID = "";

    private static void cacheID(Context context, final String bindId) {
        LogUtils.d("IPCMEMBER, bind id cacheID: " + bindId);
        // The field and the callback are updated at once, but the preference write runs later, so
        // an ID that is never saved is fetched again on the next load.
        deviceBindID = bindId;
        if (OPMemberConfigProxy.getBindIdAcquireCallback() != null) {
            OPMemberConfigProxy.getBindIdAcquireCallback().onResult(RESULT_OK);
        }
        TasksKt.doAsync(context, null, asyncContext -> {
            // Base64.DEFAULT adds a trailing newline to the output, and loadDeviceBindId decodes
            // with the same flag, which gives back the original bytes.
            byte[] result = Base64.encode(bindId.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            SPUtils.applyString(context, "device_bind_id", new String(result, StandardCharsets.UTF_8));
            return null;
        });
    }

    /**
     * Lets other classes in this package cache an ID through the same publish, callback and save
     * steps.
     */
    static void cacheBindId(Context context, final String bindId) {
        cacheID(context, bindId);
    }

    private static void doLoadIMId(Context context) {
        LogUtils.d("IPCMEMBER, get bind id from service");
        if (!AppPackageUtils.isAppExist(context, "com.ixlalor.membership")) {
            LogUtils.d("IPCMEMBER, rcc apk not existed");
            if (OPMemberConfigProxy.getBindIdAcquireCallback() != null) {
                OPMemberConfigProxy.getBindIdAcquireCallback().onResult(RESULT_RCC_NOT_EXISTED);
            }
            return;
        }
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    IDeviceInfoProvider deviceInfoProvider = IDeviceInfoProvider.Stub.asInterface(iBinder);
                    String bindId = deviceInfoProvider.getDeviceBindID();
                    if (bindId == null || bindId.isEmpty()) {
                        if (OPMemberConfigProxy.getBindIdAcquireCallback() != null) {
                            OPMemberConfigProxy.getBindIdAcquireCallback().onResult(RESULT_EMPTY);
                        }
                        return;
                    }
                    cacheBindId(context, bindId);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (OPMemberConfigProxy.getBindIdAcquireCallback() != null) {
                        OPMemberConfigProxy.getBindIdAcquireCallback().onResult(RESULT_FAILED_OTHERS);
                    }
                } finally {
                    // Unbinding in finally ends the connection after the single read, whether that
                    // read succeeded, came back empty or threw.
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
            // bindService returns false when the service cannot be bound. An exception thrown here
            // is only logged and reports nothing to the callback.
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                if (OPMemberConfigProxy.getBindIdAcquireCallback() != null) {
                    OPMemberConfigProxy.getBindIdAcquireCallback().onResult(RESULT_LAUNCH_SERVICE_FAILED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDeviceBindId(Context context) {
        TasksKt.doAsync(context, null, asyncContext -> {
            // A non-empty IMEI ends the load without touching deviceBindID, so the field stays
            // empty in that case.
            if (!DeviceUtils.getImei(context).isEmpty()) {
                LogUtils.d("IPCMEMBER, get bind id from local");
                return null;
            }
            String bindId = SPUtils.getString(context, "device_bind_id", "");
            if (!bindId.isEmpty()) {
                byte[] result = Base64.decode(bindId.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                deviceBindID = new String(result, StandardCharsets.UTF_8);
                LogUtils.d("IPCMEMBER, get bind id from sp: " + deviceBindID);
                return null;
            }
            TasksKt.runOnUiThread(() -> {
                doLoadIMId(context);
                return null;
            });
            return null;
        });
    }
}
