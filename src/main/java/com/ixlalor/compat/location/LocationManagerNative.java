/*
 * Holds one action-name string chosen at class initialization by the API 29 and
 * Utils.isSupported() test; the fallback uses com.android.settings.location.MODE_CHANGING.
 */
package com.ixlalor.compat.location;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class LocationManagerNative {

    public static String modeChangingAction;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        modeChangingAction = "DummyString";
      } else {
          // FALLBACK
        modeChangingAction = "com.android.settings.location.MODE_CHANGING";
      }
    }
}
