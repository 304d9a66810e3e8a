package com.heytap.httpdns.env;

import java.util.Locale;

/** The server environment and region the HTTP DNS kit works in. */
public class EnvironmentVariant {
    private final ApiEnv apiEnv;
    private final String region;

    public EnvironmentVariant(ApiEnv apiEnv, String region) {
        this.apiEnv = apiEnv;
        this.region = region;
    }

    public ApiEnv getApiEnv() { return apiEnv; }

    public String getRegion() { return region; }

    /** The release servers are the default ones. */
    public boolean isDefault() { return apiEnv == ApiEnv.RELEASE; }

    public boolean isProduction() { return apiEnv == ApiEnv.RELEASE; }

    /** Server host lists are refreshed in the background when stale. */
    public boolean isRefreshEnabled() { return true; }

    public String env() { return apiEnv.name().toLowerCase(Locale.US); }
}
