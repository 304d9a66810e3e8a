/*
 * Holds one int flag, set once when the class initializes; both branches of the static block store
 * 0x00080000.
 */
package com.ixlalor.compat.app.admin;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class DevicePolicyManagerNative {

    public static int policyFlags;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        policyFlags = 0x00080000;
      } else {
          // FALLBACK
        policyFlags = 0x00080000;
      }
    }
}
