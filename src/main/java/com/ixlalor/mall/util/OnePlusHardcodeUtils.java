/*
 * Supplies the hosts and base URLs used for network calls, choosing between constants built here
 * and values from BuildConfig. The region getters return the built-in value only for a production
 * release and the BuildConfig value otherwise. getGatewayUrl switches first on whether a client id
 * is present, then on store region. The domain and impact getters return their fixed strings in
 * every environment.
 */
package com.ixlalor.mall.util;

import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.config.BuildConfig;
import com.ixlalor.servicehelper.AppServiceHelper;

public class OnePlusHardcodeUtils {

    /**
     * Each constant is assembled from pieces with StringBuilder once, at class load, and the
     * result is an ordinary string equal to the joined pieces.
     */
    private static final String euApiBaseUrl = new StringBuilder("https://").append("mallapi-eu.shopvendor").append(".example/v2/").toString();

    private static final String naApiBaseUrl = new StringBuilder("https://").append("mallapi-na.shopvendor").append(".example/v2/").toString();

    private static final String comDomain = new StringBuilder("shopvendor.").append("example").toString();

    private static final String netDomain = new StringBuilder("shopvendor-net.").append("example").toString();

    private static final String inDomain = new StringBuilder("shopvendor-in.").append("example").toString();

    private static final String wwwComDomain = new StringBuilder("www.shopvendor.").append("example").toString();

    private static final String impactApiUrl = new StringBuilder("https://").append("api.impact").append(".com").toString();

    private static final String gatewayEuUrl = new StringBuilder("https://").append("gateway-api-eu.shopvendor-net").append(".example/v2/").toString();

    private static final String gatewayNaUrl = new StringBuilder("https://").append("gateway-api-na.shopvendor-net").append(".example/v2/").toString();

    private static final String gatewayInUrl = new StringBuilder("https://").append("gateway-api-in.shopvendor-in").append(".example/v2/").toString();

    /**
     * The review hosts are bare host strings with no scheme or path, unlike the URL constants
     * above.
     */
    private static final String reviewEuHost = new StringBuilder("reviewapi-eu").append("shopvendor").append("example").toString();

    private static final String reviewNaHost = new StringBuilder("reviewapi-na").append("shopvendor").append("example").toString();

    private static final String reviewInHost = new StringBuilder("reviewapi").append("shopvendor-in").append("example").toString();

    public static String getGatewayUrl(){
        // With no client id, the India store check wins over NA, and any other region gets the EU
        // gateway; with a client id, every region gets the single BuildConfig gateway.
        if (!AppEnvironment.INSTANCE.hasClientId())
            return AppServiceHelper.Companion.isIndiaStoreApp() ? gatewayInUrl : AppServiceHelper.Companion.isNa() ? gatewayNaUrl : gatewayEuUrl;
        else
            return BuildConfig.ALITA_GATEWAY_URL;
    }

    public static String getEuApiUrl(){
        if (!AppEnvironment.INSTANCE.isProductionRelease())
            return BuildConfig.EU_ALITA_GATEWAY_URL;
        else
            return euApiBaseUrl;
    }

    public static String getReviewEuHost(){
        if (!AppEnvironment.INSTANCE.isProductionRelease())
            return BuildConfig.REVIEW_API_HOST_EU;
        else
            return reviewEuHost;
    }

    /**
     * Has the same value in every environment; no BuildConfig override is consulted.
     */
    public static String getImpactApiUrl(){
        return impactApiUrl;
    }

    public static String getReviewInHost(){
        if (!AppEnvironment.INSTANCE.isProductionRelease())
            return BuildConfig.REVIEW_API_HOST_IN;
        else
            return reviewInHost;
    }

    /**
     * Outside production this returns the same BuildConfig gateway URL as the client-id branch of
     * getGatewayUrl, not a separate NA value.
     */
    public static String getNaApiUrl(){
        if (!AppEnvironment.INSTANCE.isProductionRelease())
            return BuildConfig.ALITA_GATEWAY_URL;
        else
            return naApiBaseUrl;
    }

    public static String getReviewNaHost(){
        if (!AppEnvironment.INSTANCE.isProductionRelease())
            return BuildConfig.REVIEW_API_HOST_NA;
        else
            return reviewNaHost;
    }

    public static String getComDomain(){
        return comDomain;
    }

    public static String getInDomain(){
        return inDomain;
    }

    public static String getNetDomain(){
        return netDomain;
    }

    public static String getWwwComDomain(){
        return wwwComDomain;
    }
}
