/*
 * Sets one provisioning number once at class load: 0 when Utils.isVersionAtLeast("10.14.0") is
 * true, otherwise 28.
 */
package com.ixlalor.compat.telephony.ims;

import com.ixlalor.utils.Utils;

public class ProvisioningManagerNative {

    public static int provisioningValue;

    static {
        if (Utils.isVersionAtLeast("10.14.0")) {
            provisioningValue = 0;
        } else {
            provisioningValue = 28;
        }
    }
}
