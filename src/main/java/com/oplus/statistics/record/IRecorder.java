package com.oplus.statistics.record;

import android.content.Context;

import com.oplus.statistics.data.TrackEvent;

/** Hands a statistics event to the platform's statistics app. */
public interface IRecorder {
    void addTrackEvent(Context context, TrackEvent trackEvent);
}
