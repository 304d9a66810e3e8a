/*
 * Stores and reads typed values in the private "verify_sys_sp" preferences file through one lazily
 * created instance. putValue chooses the editor method from the value's runtime type and writes
 * with apply. getValue chooses the read method from the type of the default value.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/**
 * sharedPreference的统一接口
 */
public final class VerifySysSpHelper extends SPreferenceCommonHelper {

    private static VerifySysSpHelper instance;

    private final Context context;

    private VerifySysSpHelper(Context context) {
        // Keeping the application context lets the singleton outlive the Activity passed on first
        // use. Contexts passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized VerifySysSpHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new VerifySysSpHelper(context);
        }

        return instance;
    }


    private SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("verify_sys_sp", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }


    public void putValue(@NonNull String key, @NonNull Object value) {
        final SharedPreferences.Editor editor = getEditor();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Double, is stored as its toString text; for example 3.5d
            // becomes the string "3.5".
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously, but getValue sees the new in-memory value at once.
        editor.apply();
    }

    public Object getValue(@NonNull String key, Object defaultValue) {
        final SharedPreferences prefs = getPreferences();
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else {
            return null;
        }
    }
}
