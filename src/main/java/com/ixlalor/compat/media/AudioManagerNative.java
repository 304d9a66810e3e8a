/*
 * Supplies the volume-changed and stream-devices-changed action names and the two extras for
 * stream type and value, as static strings set once at class initialization. The API 29 with
 * Utils.isSupported() branch and the fallback assign identical text, so callers get the same
 * values on either path.
 */
package com.ixlalor.compat.media;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class AudioManagerNative {

    public static String volumeChangedAction;

    public static String streamDevicesChangedAction;

    /**
     * Its value is the intent extra key android.media.EXTRA_VOLUME_STREAM_TYPE.
     */
    public static String extraVolumeStreamType;

    public static String extraVolumeStreamValue;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
        volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION";
        streamDevicesChangedAction = "android.media.STREAM_DEVICES_CHANGED_ACTION";
        extraVolumeStreamType = "android.media.EXTRA_VOLUME_STREAM_TYPE";
        extraVolumeStreamValue = "android.media.EXTRA_VOLUME_STREAM_VALUE";
      } else {
          // FALLBACK
        volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION";
        streamDevicesChangedAction = "android.media.STREAM_DEVICES_CHANGED_ACTION";
        extraVolumeStreamType = "android.media.EXTRA_VOLUME_STREAM_TYPE";
        extraVolumeStreamValue = "android.media.EXTRA_VOLUME_STREAM_VALUE";
      }
    }
}
