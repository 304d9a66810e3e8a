/*
 * Holds one int policy value and three long fields, each set at class initialization to -1 (or -1L
 * for the longs) on both branches.
 */
package com.ixlalor.compat.net;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class NetworkPolicyNative {

    public static int policyNone;

    public static long limitBytes;

    public static long warningBytes;

    public static long lastSnapshotTime;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        policyNone = -1;
        limitBytes = -1L;
        warningBytes = -1L;

        lastSnapshotTime = -1L;
      } else {
          // FALLBACK
        policyNone = -1;
        limitBytes = -1L;
        warningBytes = -1L;

        lastSnapshotTime = -1L;
      }
    }
}
