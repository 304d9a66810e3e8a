/*
 * Exposes one match-rule int, set to 4 on both branches when the class initializes.
 */
package com.ixlalor.compat.net;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class NetworkTemplateNative {

    public static int matchRule;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        matchRule = 4;
      } else {
          // FALLBACK
        matchRule = 4;
      }
    }
}
