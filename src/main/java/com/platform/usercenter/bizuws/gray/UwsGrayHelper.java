/*
 * Holds static gray-release state: a URL marker parameter, an environment header value, an enabled
 * flag and a lazily loaded set of gray domains. appendGrayParam tags network URLs with the marker,
 * and isGrayDomain checks a URL's host against domains read from shared preferences.
 */
package com.platform.usercenter.bizuws.gray;

import android.net.Uri;
import android.webkit.URLUtil;

import com.heytap.webpro.utils.UrlUtils;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.util.HashSet;
import java.util.Set;

public class UwsGrayHelper {

    //拼在Url上的灰度流量标记
    public static String grayLinkParam = "UCGRAYLINK";
    public static String grayLinkValue = "true";

    //发往灰度环境的请求头信息
    public static String grayEnvHeader = "";

    private static Set grayDomains;
    /**
     * Defaults to false, and while it is false appendGrayParam returns URLs unchanged.
     */
    private static boolean enabled;

    public static String appendGrayParam(String url) {
        if (url == null) {
            return null;
        }
        String dstUrl = url;
        // With gray enabled, a network URL whose query is x=1 gains &UCGRAYLINK=true. URLs that
        // already contain the marker text anywhere are left as they are.
        if (enabled && URLUtil.isNetworkUrl(url) && url.contains(grayLinkParam) == false) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter(grayLinkParam, grayLinkValue);
            dstUrl = builder.build().toString();
        }
        return dstUrl;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isGrayDomain(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        String domain = url;
        // Strings that are not network URLs are compared as given, so a bare host name also
        // matches.
        if (URLUtil.isNetworkUrl(url)) {
            domain = UrlUtils.getHost(url);
        }
        // The set is read from preferences only once; later preference changes are not seen
        // through this cached copy.
        if (grayDomains == null) {
            grayDomains = SPreferenceCommonHelper.getStringSet(BaseApp.appContext, "key_gray_domain_set", new HashSet<String>(0));
        }
        return grayDomains != null && grayDomains.isEmpty() == false && grayDomains.contains(domain);
    }
}
