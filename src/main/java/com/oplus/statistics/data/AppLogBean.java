/*
 * Wraps an app log event of type 1002. The constructor keeps the event type and body in fields,
 * and also puts both into the inherited key-value store under "eventType" and "eventBody".
 */
package com.oplus.statistics.data;

import android.content.Context;

public class AppLogBean extends TrackEvent {
    private String body;
    private String eventType;

    @Override
    public int getType() {
        return 1002;
    }

    public AppLogBean(Context context, String eventType, String body) {
        super(context);
        this.eventType = eventType;
        this.body = body;
        putString("eventType", eventType);
        putString("eventBody", this.body);
    }

    public String getBody() {
        return this.body;
    }

    @Override // com.oplus.statistics.data.TrackEvent
    public String toString() {
        return "type is :" + getType() + "\nbody is :" + getBody() + "\n";
    }
}
