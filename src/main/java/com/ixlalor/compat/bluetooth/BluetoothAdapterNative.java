/*
 * Provides one adapter-state int, set once at class initialization to 0x00000010 on either branch
 * of the API 29 test.
 */
package com.ixlalor.compat.bluetooth;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BluetoothAdapterNative {

    public static int adapterState;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        adapterState = 0x00000010;
      } else {
          // FALLBACK
        adapterState = 0x00000010;
      }
    }
}
