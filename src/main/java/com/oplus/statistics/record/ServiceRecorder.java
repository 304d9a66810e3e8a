/*
 * Records a statistics event by starting the statistics app's service with an intent whose extras
 * carry the caller's package name, the event's type and its values. Null arguments are ignored. If
 * the service can't be started, the exception is logged and the event is lost.
 */
package com.oplus.statistics.record;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oplus.statistics.data.TrackEvent;

/** Sends each event to the statistics app's service (when the provider is absent). */
public class ServiceRecorder implements IRecorder {

    static final String PACKAGE = "com.oplus.statistics.rom";
    static final String SERVICE = "com.oplus.statistics.rom.service.ReceiverService";

    @Override
    public void addTrackEvent(Context context, TrackEvent trackEvent) {
        if (context == null || trackEvent == null) {
            return;
        }
        Intent intent = new Intent();
        // This is an explicit component, so the intent goes only to that package's service and is
        // never resolved by action.
        intent.setComponent(new ComponentName(PACKAGE, SERVICE));
        intent.putExtra("appPackage", context.getPackageName());
        intent.putExtra("dataType", trackEvent.getType());
        intent.putExtra("values", trackEvent.getValues());
        try {
            context.startService(intent);
        } catch (Exception e) {
            Log.w("ServiceRecorder", "statistics service unavailable: " + e);
        }
    }
}
