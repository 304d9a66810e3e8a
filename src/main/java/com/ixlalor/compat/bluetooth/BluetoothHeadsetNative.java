/*
 * Holds the headset profile's active-device-changed intent action in one static field, filled in
 * when the class first initializes; the API 29 branch and the fallback store the same string.
 */
package com.ixlalor.compat.bluetooth;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BluetoothHeadsetNative {

    public static String activeDeviceChangedAction;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        activeDeviceChangedAction = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";
      } else {
          // FALLBACK
        activeDeviceChangedAction = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";
      }
    }
}
