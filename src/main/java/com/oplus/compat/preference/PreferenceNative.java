/*
 * Loads a RefClass handle for Preference into a static field when the class initializes; the
 * public constructor does nothing.
 */
package com.oplus.compat.preference;

import android.preference.Preference;

import com.oplus.utils.reflect.RefClass;

public class PreferenceNative {
    public PreferenceNative() {
    }

    private static Class preferenceClass = RefClass.load(PreferenceNative.class, Preference.class);
}
