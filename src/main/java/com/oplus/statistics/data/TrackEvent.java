package com.oplus.statistics.data;

import android.content.ContentValues;
import android.content.Context;

/** One statistics event: its type code and its fields, handed to the platform's statistics recorder. */
public abstract class TrackEvent {

    private final Context context;
    private final ContentValues values = new ContentValues();

    protected TrackEvent(Context context) {
        this.context = context;
    }

    public abstract int getType();

    public Context getContext() {
        return context;
    }

    protected void putString(String key, String value) {
        values.put(key, value);
    }

    protected void putInt(String key, int value) {
        values.put(key, value);
    }

    protected void putLong(String key, long value) {
        values.put(key, value);
    }

    protected void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /** The event's fields with its type code under "dataType". */
    public ContentValues getValues() {
        ContentValues out = new ContentValues(values);
        out.put("dataType", getType());
        return out;
    }

    @Override
    public String toString() {
        return "type is :" + getType() + "\nvalues is :" + values + "\n";
    }
}
