package com.oplus.compat.telephony;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;

public class TelephonyManagerNative {
    private static final String OPLUS_TELEPHONY_CLASS = "com.oplus.inner.telephony.TelephonyManagerWrapper";

    /**
     * Returns the IMEI of the given slot through the OPlus framework wrapper; where that hidden API is absent
     * (or before R) it throws UnSupportedApiVersionException.
     */
    public static String getImei(int slotIndex) throws UnSupportedApiVersionException {
        if (!VersionUtils.isOplusCompatSupported()) {
            throw new UnSupportedApiVersionException("not supported before R or off an OPlus ROM");
        }
        try {
            Class<?> c = Class.forName(OPLUS_TELEPHONY_CLASS);
            Object v = c.getMethod("getImei", int.class).invoke(null, slotIndex);
            return (String) v;
        } catch (Throwable e) {
            throw new UnSupportedApiVersionException(String.valueOf(e));
        }
    }
}
