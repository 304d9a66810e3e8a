/*
 * Exposes one input-mode int, set to 2 on either branch when the class first initializes.
 */
package com.ixlalor.compat.hardware.input;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class InputManagerNative {

    public static int inputMode;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        inputMode = 2;
      } else {
          // FALLBACK
        inputMode = 2;
      }
    }
}
