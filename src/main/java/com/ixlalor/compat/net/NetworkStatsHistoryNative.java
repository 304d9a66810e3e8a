package com.ixlalor.compat.net;

import android.os.Build;

import com.ixlalor.utils.Utils;

/**
 * Holds two int values, 2 and 8 on either branch, set at class initialization; the nested
 * EntryNative class is empty.
 */
public class NetworkStatsHistoryNative {

    public static int fieldVersion;

    public static int fieldEntryCount;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        fieldVersion = 2;
        fieldEntryCount = 8;
      } else {
          // FALLBACK
        fieldVersion = 2;
        fieldEntryCount = 8;
      }
    }

    public static final class EntryNative {
    }
}
