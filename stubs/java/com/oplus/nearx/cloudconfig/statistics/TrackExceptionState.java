// Stand-in for com.oplus.nearx.cloudconfig.statistics.TrackExceptionState (the optional statistics module of the NearX
// cloud config SDK, no public artifact): it would hand the SDK's crashes to the statistics SDK, which the app does not
// have, so registering collects nothing.
package com.oplus.nearx.cloudconfig.statistics;

import android.content.Context;

public final class TrackExceptionState {
    private TrackExceptionState() {}

    public static void register(Context context, String version) {
        // no statistics SDK to register with
    }
}
