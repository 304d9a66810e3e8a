/*
 * Holds an RTT capability flag for Call.Details. The nested class's static initializer sets it
 * once: zero when Utils.isVersionAtLeast("10.14.0") holds, otherwise the value read by reflection.
 */
package com.ixlalor.compat.telecom;

import android.telecom.Call;

import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class CallNative {
    public static class DetailsNative {

        public static int capabilityRttRemote;

        static {
            // In the reflective branch, the returned Integer is unboxed into an int, so a null
            // result throws NullPointerException during class initialization.
            if (Utils.isVersionAtLeast("10.14.0")) {
                capabilityRttRemote = 0;
            } else {
                // read the hidden framework constant via reflection
                capabilityRttRemote = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(Call.Details.class,
                        "CAPABILITY_SUPPORTS_RTT_REMOTE", int.class), null);
            }
        }

    }
}
