package com.ixlalor.compat.media;

import android.os.Build;

import com.ixlalor.utils.Utils;

/**
 * Holds force-use codes, a stream count, two volume flag fields and two output-device flags, set
 * once at class initialization. Only minStreamVolumeFlags and maxStreamVolumeFlags differ between
 * the API 29 path and the fallback.
 */
public class AudioSystemNative {

    public static int forceUseDefault;

    public static int maxStreamCount;

    public static int forceUseNone;

    public static int forceUseMedia;

    public static int forceUseCommunication;

    public static int minStreamVolumeFlags;

    public static int maxStreamVolumeFlags;

    public static int deviceOutFlagA;

    public static int deviceOutFlagB;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        forceUseDefault = 1;
        maxStreamCount = 10;

        forceUseNone = 0;
        forceUseMedia = 1;
        forceUseCommunication = 2;

        // On this branch both volume flag fields get Integer.MIN_VALUE, which is only the sign
        // bit, 0x80000000.
        minStreamVolumeFlags = Integer.MIN_VALUE;
        maxStreamVolumeFlags = Integer.MIN_VALUE;
        deviceOutFlagA = 0x08000000;
        deviceOutFlagB = 0x04000000;
      } else {
        // FALLBACK
          forceUseDefault = 1;
          maxStreamCount = 10;

          forceUseNone = 0;
          forceUseMedia = 1;
          forceUseCommunication = 2;

          // 0x380 sets bits 7 to 9 and 0x70 sets bits 4 to 6, so on this path the two values share
          // no bits.
          minStreamVolumeFlags = 0x380;
          maxStreamVolumeFlags = 0x70;
          deviceOutFlagA = 0x08000000;
          deviceOutFlagB = 0x04000000;
      }
    }
}
