/*
 * Wraps one private preferences file of the application context; each write makes its own editor
 * and saves it in the mode chosen at construction.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** A named shared-preferences file; commit=true writes at once instead of in the background. */
public final class SpHelper {
    private final SharedPreferences sp;
    private final boolean commit;

    private SpHelper(Context context, String name, boolean commit) {
        this.sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        this.commit = commit;
    }

    /**
     * Makes a new wrapper on every call; wrappers given the same name read and write the same
     * file.
     */
    public static SpHelper getInstance(Context context, String name, boolean commit) {
        return new SpHelper(context, name, commit);
    }

    private void save(SharedPreferences.Editor e) {
        // commit() blocks until the write is done and its boolean result is dropped; apply()
        // returns at once and writes later.
        if (commit) e.commit(); else e.apply();
    }

    public String getString(String key, String def) { return sp.getString(key, def); }
    public void putString(String key, String value) { save(sp.edit().putString(key, value)); }
    public void remove(String key) { save(sp.edit().remove(key)); }
    public void clear() { save(sp.edit().clear()); }
    public Map<String, ?> getAll() { return sp.getAll(); }
}
