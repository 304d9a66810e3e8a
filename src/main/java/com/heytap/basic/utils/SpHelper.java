/*
 * Wraps one SharedPreferences instance chosen at construction: either a private file with the
 * given name or the default preferences. The application context is used, so the helper does not
 * hold on to an Activity. putInt and putString write each value on its own through apply(). The
 * *ToEditor methods return an uncommitted Editor so that callers can chain more puts and commit
 * once.
 */
package com.heytap.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class SpHelper {
    private final SharedPreferences prefs;

    /**
     * The constructors are protected, so each subclass decides which preferences file it reads and
     * writes.
     */
    protected SpHelper(Context context, String name) {
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected SpHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }


    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background; it
        // reports no success or failure.
        putIntToEditor(key, value).apply();
    }

    public void putString(String key, String value) {
        putStringToEditor(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * @return {@link Editor}
     * @see android.content.SharedPreferences#edit()
     */
    public Editor getEditor() {
        // Each call creates a new Editor. Two separate putIntToEditor calls therefore give two
        // editors, and each must be committed on its own; to batch, chain the puts on the returned
        // editor.
        return prefs.edit();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key gives "" rather than null.
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return prefs.getString(key, defaultValue);
    }


    public Editor putIntToEditor(String key, int value) {
        return getEditor().putInt(key, value);
    }

    /**
     * @see Editor#putString(String, String)
     * @see #getEditor()
     */
    public Editor putStringToEditor(String key, String value) {
        return getEditor().putString(key, value);
    }
}
