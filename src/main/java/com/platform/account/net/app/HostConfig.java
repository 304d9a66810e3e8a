package com.platform.account.net.app;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 地区与读取host
 */

public class HostConfig {
    /**
     * key: 国家代码，values：host
     */
    private final Map countryDomainMapping = new ConcurrentHashMap();

    /**
     * 配置文件的拉取时间间隔，以分钟为单位
     */
    private long refreshInterval;

    /**
     * 成功拉取配置文件的时间戳，单位毫秒
     */
    private long preSuccessTime;

    /**
     * Copies the entries. ConcurrentHashMap rejects null keys and values, so such an entry throws
     * here.
     */
    public HostConfig(final Map countryDomainMapping, final long refreshInterval, final long preSuccessTime) {
        this.countryDomainMapping.putAll(countryDomainMapping);
        this.refreshInterval = refreshInterval;
        this.preSuccessTime = preSuccessTime;
    }

    public String getDefaultHost() {
        return (String) countryDomainMapping.get("default");
    }

    /**
     * 根据地区获取地址
     *
     * @param region 地区
     */
    public String getHostByRegion(final String region) {
        return findHost(region, "default");
    }

    /**
     * Case-insensitive substring match on keys: region "AB" matches both "AB" and "ABC". When
     * several keys match, the iteration order of the map picks one. A null region throws.
     */
    public String findHost(final String region, final String defaultRegion) {
        for (final Object object : countryDomainMapping.entrySet()) {
            final Map.Entry entry = (Map.Entry) object;
            final String key = ((String) entry.getKey()).toUpperCase(Locale.ROOT);
            if (key.contains(region.toUpperCase(Locale.ROOT))) {
                return (String) entry.getValue();
            }
        }
        // The fallback key is looked up exactly, with case kept.
        return (String) countryDomainMapping.get(defaultRegion);
    }

    public long getPreSuccessTime() {
        return preSuccessTime;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }
}
