/*
 * Reads the OS version from a system property whose key comes from SystemInfoXor8Provider, and
 * tries a second key when the first yields an empty string.
 */
package com.heytap.basic.utils.device;

import com.heytap.basic.utils.system.SystemInfoXor8Provider;
import com.heytap.basic.utils.system.SystemPropertyUtils;

/**
 * OS版本工具类
 */
public class OSVersionUtil {
    /**
     * 获取OS版本号
     *
     * @return OS版本号string字符串
     */
    public static String getOsVersion() {
        String version = "";
        version = SystemPropertyUtils.get(SystemInfoXor8Provider.getOsVersionPropertyKey(), version);

        // An empty result from the first key triggers the fallback; if both are empty, "" is
        // returned.
        if ("".equals(version)) {
            version = SystemPropertyUtils.get(SystemInfoXor8Provider.getOsVersionFallbackKey(), version);
        }
        return version;
    }
}
