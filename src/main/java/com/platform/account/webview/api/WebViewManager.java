/*
 * Public entry point for the account web container. Callers run init once with an AppConfig, then
 * open the web view as an activity, get an Intent for it, or embed it as a Fragment. init saves
 * the config in AppContext, sets up the container through an IWebViewDiff and initializes
 * UCRuntimeEnvironment; only then does it set mIsInit, which every opening method checks first.
 * Each opening path wraps the caller's callback and Handler in a WebViewResultReceiver and passes
 * it along with the url, the panel flag, the verify-or-teenage flag and the trace id taken from
 * WebViewConfig. Brand and region setters write straight into the shared AppConfig.
 */
package com.platform.account.webview.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.heytap.webpro.jsapi.IJsApiFragment;
import com.platform.account.webview.activity.AccountWebViewActivity;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.api.config.WebViewConfig;
import com.platform.account.webview.fragment.AccountWebViewFragment;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.TraceIdManager;
import com.platform.account.webview.util.UCRuntimeEnvironment;

import java.util.List;

@Keep
public class WebViewManager {

    private static final String TAG = "WebViewManager";

    /**
     * Set only at the end of init and never reset; init has no guard against repeat calls, so
     * calling it again reruns all setup.
     */
    private boolean mIsInit = false;

    private WebViewManager() {
    }

    /**
     * The holder class is loaded on the first call, which gives lazy, thread-safe creation of the
     * single instance without locking.
     */
    public static WebViewManager getInstance() {
        return WebManagerHolder.instance;
    }

    private IWebViewDiff mWebViewDiff = new WebViewDiff();

    /**
     * 获取行为TraceID
     *
     * @return traceId
     */
    public String getTraceId(IJsApiFragment jsApiFragment) {
        // Both overloads end in TraceIdManager; a null fragment is passed on as a null Activity.
        if (jsApiFragment != null) {
            return getTraceId(jsApiFragment.getActivity());
        } else {
            // The cast selects the Activity overload, since a bare null would be ambiguous against
            // this IJsApiFragment overload.
            return getTraceId((Activity) null);
        }
    }

    /**
     * 获取行为TraceID
     *
     * @return traceid
     */
    public String getTraceId(Activity activity) {
        return TraceIdManager.getTraceId(activity);
    }


    /**
     * 获取打开webview的intent
     * @param context 上下文
     * @param config webview配置
     * @param headler webview结果回调handler
     * @param callback webview回调
     */
    public Intent getWebContainerIntent(Context context, WebViewConfig config,
            Handler headler,IWebViewCallback callback) {
        // The checks run in this order, and each failure logs and returns null, so callers must
        // handle a null Intent.
        if (!mIsInit) {
            AccountLogUtil.error(TAG, "getWebContainerIntent, must call init() first");
            return null;
        }
        if (context == null) {
            AccountLogUtil.error(TAG, "getWebContainerIntent, context is null");
            return null;
        }
        if (config == null) {
            AccountLogUtil.error(TAG, "getWebContainerIntent, webview config is null");
            return null;
        }
        if (callback == null) {
            AccountLogUtil.error(TAG, "getWebContainerIntent, webview callback is null");
            return null;
        }

        // These extras match the block in openWebView; keep the keys and values of the two in
        // step.
        Intent intent = new Intent(context, AccountWebViewActivity.class);
        // headler is not checked for null; it is passed to the receiver as given.
        WebViewResultReceiver resultReceiver = new WebViewResultReceiver(callback, headler);
        intent.putExtra("key_result_receiver", resultReceiver);
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());
        return intent;
    }

    /**
     * 获取webview fragment
     * @param config webview配置
     * @param headler webview结果回调handler
     * @param callback webview回调
     */
    public Fragment getWebViewFragment(WebViewConfig config,Handler headler,IWebViewCallback callback) {
        if (!mIsInit) {
            AccountLogUtil.error(TAG, "getWebViewFragment, must call init() first");
            return null;
        }
        if (config == null) {
            AccountLogUtil.error(TAG, "getWebViewFragment, webview config is null");
            return null;
        }
        if (callback == null) {
            AccountLogUtil.error(TAG, "getWebViewFragment, webview callback is null");
            return null;
        }
        WebViewResultReceiver resultReceiver = new WebViewResultReceiver(callback, headler);
        // Takes the same values as the Intent path, but as arguments instead of extras; no Context
        // is needed because nothing is launched here.
        return AccountWebViewFragment.Companion.newInstance(
                config.getUrl(), config.isPanel(), config.isVerifyOrTeenage(), config.getTraceId(), resultReceiver);
    }

    public void init(AppConfig appConfig) {
        if (appConfig == null) {
            AccountLogUtil.error(TAG, "init, appConfig is null");
            return;
        }
        // Order: save the config to AppContext, set up the container, initialize the runtime
        // environment. mIsInit turns true only after all three return, so an exception in any of
        // them leaves the manager uninitialized.
        AppContext.setAppConfig(appConfig);
        mWebViewDiff.init(appConfig);
        UCRuntimeEnvironment.init(appConfig.getContext());
        mIsInit = true;
    }

    /**
     * 打开webview
     * @param context 上下文
     * @param config webview配置
     * @param headler webview结果回调handler
     * @param callback webview回调
     */
    public void openWebView(Context context, WebViewConfig config, Handler headler,IWebViewCallback callback) {
        if (!mIsInit) {
            AccountLogUtil.error(TAG, "openWebView, must call init() first");
            return;
        }
        if (context == null) {
            AccountLogUtil.error(TAG, "openWebView, context is null");
            return;
        }
        if (config == null) {
            AccountLogUtil.error(TAG, "openWebView, webview config is null");
            return;
        }
        if (callback == null) {
            AccountLogUtil.error(TAG, "openWebView, webview callback is null");
            return;
        }

        Intent intent = new Intent(context, AccountWebViewActivity.class);
        WebViewResultReceiver resultReceiver = new WebViewResultReceiver(callback, headler);
        intent.putExtra("key_result_receiver", resultReceiver);
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());

        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK on
        // Android; for example, an Application context gets the flag and an Activity does not.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 设置品牌
     * @param brand 品牌
     */
    public void setBrand(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            // Null or empty values are ignored. The write goes to the AppConfig saved by init, so
            // init must have run first.
            AppContext.getAppConfig().setBrand(brand);
        }
    }

    /**
     * 设置白名单
     * @param domainList 域名列表
     */
    public void setDomainWhiteList(List<String> domainList) {
        mWebViewDiff.setDomainWhiteList(domainList);
    }

    /**
     * 设置地区码
     * @param regionCode 地区码
     */
    public void setRegionCode(String regionCode) {
        // Same rule as setBrand: blank values are skipped, and init is required.
        if (!TextUtils.isEmpty(regionCode)) {
            AppContext.getAppConfig().setRegionCode(regionCode);
        }
    }

    private static class WebManagerHolder {
        private static WebViewManager instance = new WebViewManager();
    }
}
