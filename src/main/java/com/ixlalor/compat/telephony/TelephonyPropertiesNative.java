/*
 * Picks a property name once at class load: "DummyString" when Utils.isVersionAtLeast("10.14.0")
 * holds, otherwise "persist.radio.pco.state". Only code in this package can see it.
 */
package com.ixlalor.compat.telephony;

import com.ixlalor.utils.Utils;

public class TelephonyPropertiesNative {

    static String pcoStateProperty;

    static {
        if (Utils.isVersionAtLeast("10.14.0")) {
            pcoStateProperty = "DummyString";
        } else {
            pcoStateProperty = "persist.radio.pco.state";
        }
    }
}
