/*
 * Publishes the A2DP active-device-changed intent action as one static string, set once at class
 * initialization; whichever branch the API 29 and Utils.isSupported() test picks, the text is
 * identical.
 */
package com.ixlalor.compat.bluetooth;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BluetoothA2dpNative {

    public static String activeDeviceChangedAction;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        activeDeviceChangedAction = "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED";
      } else {
          // FALLBACK
        activeDeviceChangedAction = "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED";
      }
    }
}
