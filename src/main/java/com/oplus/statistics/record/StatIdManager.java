/*
 * Keeps the statistics session in a private preferences file. onAppForeground starts a session
 * with a fresh random id and a start time, onAppBackground stamps the end time, and getSessionId
 * reads the current id. There is one shared instance, and all state lives in the preferences, so
 * it outlasts the process.
 */
package com.oplus.statistics.record;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The statistics session: a new session id each time the app comes to the foreground; its start and end times. */
public class StatIdManager {

    private static final String PREFS = "oplus_statistics_session";
    private static final StatIdManager INSTANCE = new StatIdManager();

    private StatIdManager() {
    }

    public static StatIdManager getInstance() {
        return INSTANCE;
    }

    public void onAppForeground(Context context) {
        if (context == null) return;
        // apply writes to disk later but updates the in-memory values at once, so a getSessionId
        // right after already sees the new id. sessionEnd is not cleared here, so until the next
        // background it still holds the previous session's end.
        prefs(context).edit()
                .putString("sessionId", UUID.randomUUID().toString())
                .putLong("sessionStart", System.currentTimeMillis())
                .apply();
    }

    public void onAppBackground(Context context) {
        if (context == null) return;
        prefs(context).edit().putLong("sessionEnd", System.currentTimeMillis()).apply();
    }

    public String getSessionId(Context context) {
        return prefs(context).getString("sessionId", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
