/*
 * Resolves and caches the base service URL for an app key, trying memory, then a persisted cache,
 * then a remote domain lookup. init supplies the context and app key that every later call passes
 * to the cache and the lookup. fetchUrl turns the asynchronous lookup callback into a blocking
 * result through a shared lock and the host field.
 */
package com.heytap.omas.omkms.network;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.omas.base.util.CloudUrlCache;
import com.heytap.omas.base.util.Logger2;
import com.oplus.common.LogLevel;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.globalurl.AreaManager;
import com.oplus.nearx.globalurl.CallBack;
import com.oplus.nearx.globalurl.entity.AreaBuildInfo;
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo;
import com.oplus.nearx.globalurl.entity.Response;

import kotlin.collections.MapsKt;

public class CloudUrlManager {
    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CloudUrlManager instance;

    public static CloudUrlManager getInstance() {
        if (instance == null) {
            synchronized (CloudUrlManager.class) {
                if (instance == null) {
                    instance = new CloudUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by the lookup callback and the thread waiting in fetchUrl: it guards host and carries
     * the notify signal.
     */
    private Object lock = new Object();

    private String host = null;
    private String cachedUrl = null;
    private Context context = null;
    private String appKey = null;

    private CloudUrlManager() {
    }

    // 设置 appkey 和 context，进行必要的初始化
    public void init(Context context, String appKey) {
        if (context == null) {
            Logger2.error("CloudUrl", "context is null");
            throw new IllegalArgumentException(
                "Parameters invalid,any of parameters cannot be null.");
        }
        // Holds the application context rather than the given one, so the singleton does not keep
        // a short-lived component alive. Clearing cachedUrl makes the next getCachedUrl read the
        // persisted cache again.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.cachedUrl = null;
    }

    /**
     * 强制更新环境，返回是否获取到环境地址
     */
    public boolean forceUpdate() {
        // Clearing both levels lets getCachedUrl fall through to fetchUrl; the result is true only
        // if a URL comes back.
        cachedUrl = null;
        CloudUrlCache.clearUrl(context, appKey);
        Logger2.info("CloudUrl", "force update cloudurl");
        return getCachedUrl() != null;
    }

    private String fetchUrl() {
        host = null;
        ManagerBuildInfo buildInfo =
            new ManagerBuildInfo(LogLevel.LEVEL_VERBOSE, Env.RELEASE, context);
        AreaManager areaManager = AreaManager.INSTANCE;
        areaManager.init(buildInfo);
        //查询并获取到可用域名
        areaManager.getAreaContext(new AreaBuildInfo("global-domain_1962", MapsKt.emptyMap(), null))
            .fetchHost("com.heytap.omas.omkms", appKey, false, new CallBack() {
                @Override
                public void invoke(Response response) {
                    response.toString();
                    synchronized (lock) {
                        if (response.getData() != null && response.getData().get(0) != null) {
                            host = response.getData().get(0).getHost();
                            String url = "https://" + host + "/v1/";
                            CloudUrlCache.saveUrl(context, appKey, url);
                        }
                        lock.notify();
                    }
                }
            });
        synchronized (lock) {
            // If the callback already ran, host is set and the wait is skipped. A callback with no
            // data still notifies, so the wait ends early and null is returned. Otherwise the wait
            // gives up after 3000 ms.
            if (host == null) {
                try {
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    Logger2.error("CloudUrl", e.getMessage());
                }
            }
        }
        if (host == null) {
            // 获取 host 失败
            return null;
        } else {
            return "https://" + host + "/v1/";
        }
    }

    public synchronized String getCachedUrl() {
        if (cachedUrl == null) {
            String cached = CloudUrlCache.getUrl(context, appKey);
            // A null or empty persisted value counts as absent and leads to a remote fetch. A null
            // fetch result is not cached, so the next call tries again.
            if (!TextUtils.isEmpty(cached)) {
                cachedUrl = cached;
                return cached;
            }
            cachedUrl = fetchUrl();
            if (cachedUrl == null) {
                Logger2.error("CloudUrl", "cloud url is null");
            }
        }
        return cachedUrl;
    }

}
