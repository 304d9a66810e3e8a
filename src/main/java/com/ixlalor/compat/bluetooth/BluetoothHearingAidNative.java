/*
 * Gives the hearing-aid profile's active-device-changed intent action as a static string, assigned
 * during class initialization; both the API 29 with Utils.isSupported() branch and the fallback
 * assign identical text.
 */
package com.ixlalor.compat.bluetooth;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BluetoothHearingAidNative {

    public static String activeDeviceChangedAction;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        activeDeviceChangedAction = "android.bluetooth.hearingaid.profile.action.ACTIVE_DEVICE_CHANGED";
      } else {
          // FALLBACK
        activeDeviceChangedAction = "android.bluetooth.hearingaid.profile.action.ACTIVE_DEVICE_CHANGED";
      }
    }
}
