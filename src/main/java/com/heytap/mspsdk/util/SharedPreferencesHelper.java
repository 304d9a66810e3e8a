/*
 * Wraps one SharedPreferences file. get picks the typed getter from the runtime type of the
 * default value. put, remove and clear all record into one shared Editor, which is created on
 * first use. Nothing is written until apply(), which hands the pending edits to the platform and
 * drops the editor so the next change starts a fresh one.
 */
package com.heytap.mspsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/** A SharedPreferences file with typed get/put by the default value's type; writes are batched until apply(). */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;
    /**
     * Null while no edits are pending. edit() creates it and apply() clears it.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    /** Reads [key] with the type of [defaultValue] (String, Integer, Long, Float, Boolean, Set). */
    @SuppressWarnings("unchecked")
    public Object get(String key, Object defaultValue) {
        // If the stored value's type differs from the default's, the platform getter throws
        // ClassCastException.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Set) {
            return preferences.getStringSet(key, (Set<String>) defaultValue);
        } else {
            // A null default reads a String with a null fallback. Any other type is read as its
            // text; for example, a Double 1.5 becomes the string "1.5".
            return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor e = edit();
        if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            e.putStringSet(key, (Set<String>) value);
        } else {
            // Storing null through putString removes the key. Other unlisted types, such as a
            // Double, are stored as their toString text.
            e.putString(key, value == null ? null : value.toString());
        }
    }

    public void remove(String key) {
        edit().remove(key);
    }

    public void clear() {
        edit().clear();
    }

    /**
     * Does nothing when no edit is pending. Until this runs, get still returns the old values.
     */
    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
