/*
 * Carries a debug on/off flag as an event of type 1009. The constructor keeps the flag in a field
 * and puts it into the inherited store under "debug".
 */
package com.oplus.statistics.data;

import android.content.Context;

public class DebugBean extends TrackEvent {
    private boolean flag;

    @Override
    public int getType() {
        return 1009;
    }

    public DebugBean(Context context, boolean flag) {
        super(context);
        this.flag = flag;
        putBoolean("debug", flag);
    }

    public boolean getFlag() {
        return this.flag;
    }

    @Override // com.oplus.statistics.data.TrackEvent
    public String toString() {
        return "type is :" + getType() + "\nflag is :" + getFlag() + "\n";
    }
}
