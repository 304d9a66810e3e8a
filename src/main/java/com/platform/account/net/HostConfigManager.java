/*
 * Loads per-base-URL host tables, each mapping country codes to hosts, and registers them in
 * AppContext. restoreHostConfigs rebuilds them at startup from shared preferences, skipping
 * entries whose refresh interval has passed since the stored success time. loadHostConfig reuses a
 * fresh in-memory entry, or fetches a new response through CloudRepository, persists it and
 * registers it. Preferences hold the raw response JSON and the success time under keys built from
 * the unnormalized base URL, while AppContext keys by scheme and host. Both paths use the same
 * freshness test: elapsed seconds must be at most the refresh interval in minutes times 60.
 */
package com.platform.account.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.account.net.app.HostConfig;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;
import com.platform.account.net.netrequest.repository.CloudRepository;
import com.platform.account.net.utils.SPreferenceCommonHelper;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HostConfigManager {

    /**
     * Returns null when the mapping string is empty or unparsable, so callers register nothing
     * rather than a table with no hosts.
     */
    private static HostConfig createHostConfig(DynamicHostResponse response, long currentTime) {
        final Map countryDomainMapping = parseCountryDomainMapping(response.getCountryDomainMapping());
        CloudNetRequestLog.info("HostConfigManager", "createHostConfig, host config map = " + countryDomainMapping);
        if (countryDomainMapping.isEmpty()){
            return null;
        }
        return new HostConfig(countryDomainMapping, response.getRefreshInterval(), currentTime);
    }

    /**
     * The stored value is the whole response serialized with Gson, not only the mapping.
     */
    private static String hostConfigKey(final String baseUrl) {
        return "key_host_config_" + baseUrl;
    }

    /**
     * Kept beside the host config so that restore can judge expiry without another request.
     */
    private static String preSuccessTimeKey(final String baseUrl) {
        return "key_pre_success_time_" + baseUrl;
    }

    /**
     * 从缓存恢复服务器下发的host
     */
    public static void restoreHostConfigs() {
        //获取缓存的hostConfig
        final Map<String, ?> spMap = SPreferenceCommonHelper.getAll(AppContext.getContext());
        // Walks every stored preference and acts only on host config entries; other keys in the
        // same store are ignored.
        for (final Map.Entry<String, ?> mapEntry : spMap.entrySet()) {
            if (null != mapEntry.getKey() && mapEntry.getKey().startsWith("key_host_config_")) {
                // 16 is the length of "key_host_config_", so this leaves the base URL exactly as
                // saveHostConfig received it.
                final String baseUrl = mapEntry.getKey().substring(16);
                final String hostConfigContent = (String) mapEntry.getValue();
                //不存在数据缓存
                if (TextUtils.isEmpty(hostConfigContent)) {
                    CloudNetRequestLog.info("HostConfigManager", "init, hostConfigContent is null or empty");
                    continue;
                }
                final Gson gson = new Gson();
                final Type dynamicHostResponseType = new TypeToken<DynamicHostResponse>() {
                }.getType();
                DynamicHostResponse dynamicHost = null;
                try {
                    // Malformed JSON is logged and that entry is skipped, so one bad cache entry
                    // does not stop the others from restoring.
                    dynamicHost = gson.fromJson(hostConfigContent, dynamicHostResponseType);
                } catch (Exception e) {
                    CloudNetRequestLog.info("HostConfigManager", "init, exception = " + e.getMessage());
                }
                if (dynamicHost == null) {
                    CloudNetRequestLog.info("HostConfigManager", "init, dynamicHost is null");
                    continue;
                }

                //获取最后一次请求时间，判断是否已经过期
                final long preSuccessTimeMillis = SPreferenceCommonHelper.getLong(AppContext.getContext(), preSuccessTimeKey(baseUrl), 0L);
                final long currentTimeMillis = System.currentTimeMillis();
                final long intervalInSecond = (currentTimeMillis - preSuccessTimeMillis) / 1000;
                CloudNetRequestLog.info("HostConfigManager", "init, currentTimeMillis is: " + currentTimeMillis);
                CloudNetRequestLog.info("HostConfigManager", "init, preSuccessTimeMillis is: " + preSuccessTimeMillis);
                CloudNetRequestLog.info("HostConfigManager", "init, intervalInSecond is: " + intervalInSecond);
                if (intervalInSecond <= dynamicHost.getRefreshInterval() * 60L) {
                    CloudNetRequestLog.info("HostConfigManager", "init, dynamic host is not expired");
                } else {
                    CloudNetRequestLog.info("HostConfigManager", "init, dynamic host is expired");
                    continue;
                }

                final String countryDomainMapping = dynamicHost.getCountryDomainMapping();
                if (TextUtils.isEmpty(countryDomainMapping)) {
                    CloudNetRequestLog.info("HostConfigManager", "init, dynamicHost.getCountryDomainMapping() is null or empty");
                    continue;
                }

                // The stored success time, not the current time, is kept, so loadHostConfig later
                // measures freshness from the original fetch.
                final HostConfig hostConfig = createHostConfig(dynamicHost, preSuccessTimeMillis);
                if (hostConfig != null) {
                    AppContext.registerHostConfig(baseUrl, hostConfig);
                }
            }
        }
    }

    /**
     * @return True 加载成功，False 加载失败
     */
    public static boolean loadHostConfig(final String baseUrl) {
        try {
            //先判断是否已经存在缓存的hostConfig，如果存在且未过期则直接返回
            final HostConfig hostConfig = AppContext.getHostConfig(baseUrl);
            if (hostConfig != null) {
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, host config is in memory");
                final long currentTimeMillis = System.currentTimeMillis();
                final long preSuccessTimeMillis = hostConfig.getPreSuccessTime();
                final long intervalInSecond = (currentTimeMillis - preSuccessTimeMillis) / 1000;
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, currentTimeMillis is: " + currentTimeMillis);
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, preSuccessTime is: " + preSuccessTimeMillis);
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, intervalInSecond is: " + intervalInSecond);
                if (intervalInSecond <= hostConfig.getRefreshInterval() * 60L) {
                    CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, dynamic host is not expired");
                    return true;
                } else {
                    CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, dynamic host is expired");
                }
            } else {
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, host config is not in memory");
            }

            final DynamicHostResponse response = CloudRepository.fetchDynamicHost(baseUrl);
            // An empty or missing mapping returns false before anything is saved, leaving the
            // previous cache and registration untouched.
            if (response == null
                    || TextUtils.isEmpty(response.getCountryDomainMapping())) {
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, response is null or country domain content is empty");
                return false;
            }
            final long preSuccessTimeMillis = System.currentTimeMillis();
            CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, preSuccessTimeMillis is: " + preSuccessTimeMillis);
            //规则：依据“refreshInterval”定时更新配置表
            final HostConfig config = createHostConfig(response, preSuccessTimeMillis);
            if (config != null) {
                // Reached only when the mapping parsed to a non-empty table, so unusable responses
                // are never cached. Saving before registering means the next restore sees the same
                // response and time that memory holds.
                saveHostConfig(baseUrl, response, preSuccessTimeMillis);
                AppContext.registerHostConfig(baseUrl, config);
                return true;
            } else {
                CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, hostConfig is null");
                return false;
            }
        } catch (Exception e) {
            CloudNetRequestLog.info("HostConfigManager", "loadHostConfig, exception = " + e.getMessage());
            return false;
        }
    }

    private static Map parseCountryDomainMapping(final String content) {
        Map map = new ConcurrentHashMap();
        if (!TextUtils.isEmpty(content)) {
            try {
                final Gson gson = new Gson();
                final Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // Gson's result replaces the empty map, so callers get Gson's map type. On a parse
                // error the empty map is returned instead.
                map = gson.fromJson(content, type);
            } catch (Exception e) {
                CloudNetRequestLog.error("HostConfigManager", e.toString());
            }
        }
        return map;
    }

    private static void saveHostConfig(final String baseUrl, final DynamicHostResponse response, final long preSuccessTimeMillis) {
        if (response != null) {
            SPreferenceCommonHelper.setString(AppContext.getContext(), hostConfigKey(baseUrl), new Gson().toJson(response));
            SPreferenceCommonHelper.setLong(AppContext.getContext(), preSuccessTimeKey(baseUrl), preSuccessTimeMillis);
        }
    }
}
