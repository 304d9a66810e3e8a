/*
 * Supplies three system service names, statusbar, overlay and country_detector, as static strings
 * set once at class initialization. Both branches of the API 29 and Utils.isSupported() test
 * assign the same names.
 */
package com.ixlalor.compat.content;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class ContextNative {

    public static String statusBarService;

    public static String overlayService;

    public static String countryDetectorService;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        statusBarService = "statusbar";
        overlayService = "overlay";
        countryDetectorService = "country_detector";
      } else {
          // FALLBACK
        statusBarService = "statusbar";
        overlayService = "overlay";
        countryDetectorService = "country_detector";
      }
    }
}
