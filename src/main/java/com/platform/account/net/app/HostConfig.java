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
     * Case-insensitive match on keys: an equal key wins; otherwise a substring match, so region "AB"
     * matches "ABC". The fallback key is not used for substring matches. When several keys match,
     * the iteration order of the map picks one. A null region throws.
     */
    public String findHost(final String region, final String defaultRegion) {
        final String wanted = region.toUpperCase(Locale.ROOT);
        Object match = null;
        for (final Object object : countryDomainMapping.entrySet()) {
            final Map.Entry entry = (Map.Entry) object;
            final String key = ((String) entry.getKey()).toUpperCase(Locale.ROOT);
            if (key.equals(wanted)) {
                return (String) entry.getValue();
            }
            if (match == null && key.contains(wanted) && !entry.getKey().equals(defaultRegion)) {
                match = entry.getValue();
            }
        }
        if (match != null) {
            return (String) match;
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
