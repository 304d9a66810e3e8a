/*
 * Sets effectId in a static initializer only when SDK_INT equals Q exactly; on any other level it
 * logs an error and effectId keeps its default 0.
 */
package com.oplus.compat.os;

import android.os.Build;
import android.util.Log;

public class WaveformEffectNative {

    public static int effectId;

    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Object id = getEffectId();
            // The null check keeps the Integer cast and unboxing from running on an absent value,
            // so effectId stays 0 when the getter returns null.
            if (id != null) {
                effectId = (Integer) id;
            }
        } else {
            Log.e("WaveformEffectNative", "only support before Q");
        }
    }

    private static Object getEffectId() {
        return null;
    }
}
