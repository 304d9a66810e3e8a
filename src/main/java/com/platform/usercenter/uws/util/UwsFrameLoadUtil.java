/*
 * Decides whether a page hosted in a UwsWebExtFragment gets a native frame fragment.
 * createFrameFragment reads the page url from the fragment arguments and matches its host and path
 * against a url-to-frame-type table. That table comes from the frameLoad cloud config or, failing
 * that, a built-in table. The UI provider is then asked for the fragment of the matched type, and
 * every failure path ends in null.
 */
package com.platform.usercenter.uws.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.account.api.provider.IPublicServiceProvider;
import com.platform.usercenter.api.iprovider.IUIProvider;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

import java.util.HashMap;
import java.util.Map;

public class UwsFrameLoadUtil {
    /**
     * Built-in fallback table. Its keys come from XORUtils.a and are parsed as urls in
     * getFrameType; its values are frame type names handed to the UI provider.
     */
    private static final Map frameTypeMap = new HashMap<>();

    static {
        frameTypeMap.put(XORUtils.a("", 8),"credit_home");
        frameTypeMap.put(XORUtils.a("", 8), "vip_home");
        frameTypeMap.put(XORUtils.a("", 8), "service_home");
    }

    private static Map<String, String> getFrameConfig(){
        try {
            // Any Throwable here, such as a null provider from navigation or malformed JSON, is
            // caught below, and the built-in table is used instead.
            IPublicServiceProvider publicServiceProvider = (IPublicServiceProvider)
                    ARouter.getInstance().build("/PublicService/provider").navigation();
            String frameLoad = publicServiceProvider.getCloudConfig("frameLoad");
            if (StringUtil.isEmpty(frameLoad)) {
                return frameTypeMap;
            }
            // The cloud value must be a JSON object of string to string, with a url as key and a
            // frame type as value. A non-empty value replaces the built-in table entirely instead
            // of merging with it.
            return new Gson().fromJson(frameLoad, new TypeToken<HashMap<String, String>>(){}.getType());
        } catch (Throwable e) {
            UCLogUtil.d("UwsFrameLoadUtil", e.getMessage());
            return frameTypeMap;
        }
    }

    public static Fragment createFrameFragment(UwsWebExtFragment uwsWebExtFragment) {
        try {
            // Exceptions from getFrameType, such as null arguments or a url without a host, end in
            // the catch below, so a failed lookup just yields no fragment.
            IUIProvider uiProvider = (IUIProvider) ARouter.getInstance().build("/vip/uiProvider").navigation();
            String frameType = getFrameType(uwsWebExtFragment);
            // 容错
            if (uiProvider.containFrameType(frameType)) {
                return uiProvider.getFrameFragment(frameType);
            }
        } catch (Throwable e) {
            UCLogUtil.e("UwsFrameLoadUtil", e.getMessage());
        }
        // Reached for an unknown or null frame type as well as after any caught failure.
        return null;
    }

    private static String getFrameType(UwsWebExtFragment uwsWebExtFragment){
        // The url argument wins; the parcelable uri is read only when url is null or empty.
        String url = uwsWebExtFragment.getArguments().getString("url");
        if (StringUtil.isEmpty(url)) {
            Uri uri = uwsWebExtFragment.getArguments().getParcelable("$webext_fragment_uri");
            if (uri != null) {
                url = uri.toString();
            }
        }
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        WebProUrlWrapper webProUrlWrapper = WebProUrlWrapper.parse(url);
        // Runs on every lookup, so the cloud config is fetched and parsed again each time.
        Map<String, String> frameConfig = getFrameConfig();
        // Only host and path are compared, so other parts of the url are ignored. When several
        // keys match, the first one in HashMap iteration order wins, and that order is not fixed.
        for (Map.Entry<String, String> entry : frameConfig.entrySet()) {
            String key = entry.getKey();
            if (webProUrlWrapper.getHost().equals(WebProUrlWrapper.parse(key).getHost())
                    && webProUrlWrapper.getPath().equals(WebProUrlWrapper.parse(key).getPath())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
