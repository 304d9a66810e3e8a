/*
 * Records a statistics event by inserting its values as one row at the track_event path of the
 * statistics provider. Null arguments are ignored, and a failed insert is only logged, never
 * thrown.
 */
package com.oplus.statistics.record;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.oplus.statistics.data.TrackEvent;
import com.oplus.statistics.util.VersionUtil;

/** Inserts each event into the statistics app's content provider. */
public class ContentProviderRecorder implements IRecorder {

    /**
     * Built once when the class loads, from the same authority VersionUtil checks for.
     */
    private static final Uri URI = Uri.parse("content://" + VersionUtil.PROVIDER_AUTHORITY + "/track_event");

    @Override
    public void addTrackEvent(Context context, TrackEvent trackEvent) {
        if (context == null || trackEvent == null) {
            return;
        }
        try {
            context.getContentResolver().insert(URI, trackEvent.getValues());
        } catch (Exception e) {
            // The event is dropped after logging, and the caller sees no error.
            Log.w("ContentProviderRecorder", "insert failed: " + e);
        }
    }
}
