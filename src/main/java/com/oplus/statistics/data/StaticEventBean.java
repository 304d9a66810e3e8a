/*
 * Event of type 1008 carrying an upload mode and a body string, both kept in fields and put into
 * the inherited store under "uploadMode" and "eventBody".
 */
package com.oplus.statistics.data;

import android.content.Context;

public class StaticEventBean extends TrackEvent {
    private String body;
    private int uploadMode;

    @Override
    public int getType() {
        return 1008;
    }

    public StaticEventBean(Context context, int uploadMode, String body) {
        super(context);
        this.uploadMode = uploadMode;
        this.body = body;
        putInt("uploadMode", uploadMode);
        putString("eventBody", this.body);
    }

    public String getBody() {
        return this.body;
    }

    @Override // com.oplus.statistics.data.TrackEvent
    public String toString() {
        // The text starts with the upload mode field, not the type code.
        return "uploadMode is :" + this.uploadMode + "\nbody is :" + getBody() + "\n";
    }
}
