package com.heytap.omas.core.util;

/** The name the cipher classes use for {@link com.heytap.omas.base.util.DeviceInfoHelper}. */
public class DeviceInfoHelper extends com.heytap.omas.base.util.DeviceInfoHelper {

    private DeviceInfoHelper() {
    }
}
