/*
 * Provides the four ServiceState roaming type numbers, which the static initializer sets once.
 * When Utils.isVersionAtLeast("10.14.0") is true, they are the fixed values 0 to 3. Otherwise each
 * one is read by reflection from the ServiceState constant of the matching name, so the values
 * follow the platform's own.
 */
package com.ixlalor.compat.telephony;

import android.telephony.ServiceState;

import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class ServiceStateNative {

    public static int roamingTypeNotRoaming;

    public static int roamingTypeUnknown;

    public static int roamingTypeDomestic;

    public static int roamingTypeInternational;

    static {
        if (Utils.isVersionAtLeast("10.14.0")) {
            roamingTypeNotRoaming = 0;
            roamingTypeUnknown = 1;
            roamingTypeDomestic = 2;
            roamingTypeInternational = 3;
        } else {
            // read the hidden framework constants via reflection
            roamingTypeNotRoaming = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(ServiceState.class, "ROAMING_TYPE_NOT_ROAMING", int.class), null);
            // Each reflective read unboxes the returned Integer. A null result throws
            // NullPointerException, and any exception thrown here makes class initialization fail
            // before the later fields are set.
            roamingTypeUnknown = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(ServiceState.class, "ROAMING_TYPE_UNKNOWN", int.class), null);
            roamingTypeDomestic = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(ServiceState.class, "ROAMING_TYPE_DOMESTIC", int.class), null);
            roamingTypeInternational = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(ServiceState.class, "ROAMING_TYPE_INTERNATIONAL", int.class), null);
        }
    }

}
