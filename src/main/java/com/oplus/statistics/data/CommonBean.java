package com.oplus.statistics.data;

import android.content.Context;

/** A common (key/value) statistics event. */
public class CommonBean extends TrackEvent {

    protected CommonBean(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 1006;
    }
}
