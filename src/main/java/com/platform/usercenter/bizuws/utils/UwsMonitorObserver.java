/*
 * Reports WebView telemetry for the UwsWebExtFragment it registers with as a lifecycle observer,
 * and onCreate records the start time. reportTimeConsume sends a load-time report only when the
 * given URL matches the page now shown. reportPageStay sends a stay-time report and then drops the
 * fragment reference, so any later report returns without uploading. Both go through
 * sampleAndUpload, which reads a sample rate from the "monitorSample" cloud config. When the
 * report is sampled, it adds fixed tags to the map and passes it to an upload provider resolved
 * through ARouter.
 */
package com.platform.usercenter.bizuws.utils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.api.provider.ICommonExtProvider;
import com.platform.usercenter.account.api.provider.IPublicServiceProvider;
import com.platform.usercenter.bizuws.gray.UwsGrayHelper;
import com.platform.usercenter.tools.algorithm.SampleHelper;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.observer.UwsBaseObserver;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class UwsMonitorObserver extends UwsBaseObserver {

    private final String tag = "UwsMonitorObserver";

    private final String logTag = "tech";
    private final String eventId = "monitor";
    private final double defaultSampleRate = 1d;
    /**
     * Sets the bucket limit for time_rank: any load of 5000 ms or more falls into rank 5.
     */
    private final int slowThresholdMs = 5 * 1000;
    /**
     * Set by onCreate and read by buildMonitorParams for page_stay_time.
     */
    private long startTimeNanos = 0;

    private UwsWebExtFragment fragment;

    /**
     * fragment must not be null, because registration calls it directly.
     */
    public UwsMonitorObserver(UwsWebExtFragment fragment) {
        this.fragment = fragment;
        fragment.addLifecycleObserver(this);
    }

    /**
     * Returns null once reportPageStay has cleared fragment.
     */
    private HashMap buildConsumeParams(String url) {
        if (fragment == null) {
            return null;
        }
        HashMap params = new HashMap();
        params.put("business", "h5_time_consume");
        params.put("url_path", url);
        params.put("url_current_path", fragment.mWebView.getCurShowUrl());
        // net type
        params.put("net_type", UCDeviceInfoUtil.getNetType(fragment.requireContext().getApplicationContext()));
        // operateId
        params.put("operate_id", UCDeviceInfoUtil.getOperateId(fragment.requireContext()));
        // time consume
        long timeMap = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - fragment.getPageStartTime());
        // Integer division gives whole seconds: 3400 ms gives 3, 4999 gives 4, and 5000 or more
        // gives 5.
        String timeRange = String.valueOf(timeMap < slowThresholdMs ? (timeMap / 1000) : 5);
        params.put("time_ms", String.valueOf(timeMap));
        params.put("time_rank", timeRange);
        params.put("pid", fragment.getClass().getSimpleName());
        return params;
    }

    private HashMap buildMonitorParams() {
        if (fragment == null) {
            return null;
        }
        if (fragment.mWebView == null) {
            return null;
        }
        HashMap map = new HashMap();
        map.put("business", "webview_monitor");
        // mWebView is known to be non-null here, so webview_is_null is recorded as "0".
        boolean isNullWebView = fragment.mWebView == null;
        map.put("webview_is_null", isNullWebView ? "1" : "0");
        String url = getCurrentUrl();
        // "1" when UwsGrayHelper.appendGrayParam returns a string that differs from the current
        // URL.
        boolean gray = isNullWebView ? false : !url.equals(UwsGrayHelper.appendGrayParam(url));
        map.put("url_path", url);
        map.put("gray", gray ? "1" : "0");
        map.put("page_stay_time", String.valueOf(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)));
        map.put("fragment_path", fragment.getClass().getSimpleName());
        // Holds "true" or "false" for whether the fragment recorded a page start time above zero.
        map.put("page_start", String.valueOf(fragment.getPageStartTime() > 0));
        return map;
    }

    /**
     * parse sample rate
     *
     * @param monitorSample sample config json
     */
    private double parseSampleRate(String monitorSample) {
        // An empty config, invalid JSON or a missing "webview" key all give 1.0. For example,
        // {"webview":0.1} gives 0.1.
        if (StringUtil.isEmpty(monitorSample)) {
            return defaultSampleRate;
        }
        try {
            JSONObject object = new JSONObject(monitorSample);
            return object.optDouble("webview", defaultSampleRate);
        } catch (JSONException e) {
            UCLogUtil.log(tag, e.getMessage());
            return defaultSampleRate;
        }
    }

    /**
     * get webview's current url
     */
    private String getCurrentUrl() {
        // Never returns null; it gives "" when the fragment, the view or the shown URL is absent.
        return (fragment != null && fragment.mWebView != null && fragment.mWebView.getCurShowUrl() != null) ? fragment.mWebView.getCurShowUrl() : "";
    }

    /**
     * upload params if this report is sampled
     */
    private void sampleAndUpload(HashMap map) {
        // Catching Throwable means a failure to resolve the provider or read the config is logged
        // and the report dropped, not thrown to the caller.
        try {
            IPublicServiceProvider mPublicService = (IPublicServiceProvider) ARouter.getInstance().build("/PublicService/provider").navigation();
            String monitorSample = mPublicService.getCloudConfig("monitorSample");
            double sampleRate = parseSampleRate(monitorSample);
            if (SampleHelper.shouldSample(sampleRate)) {
                uploadParams(map);
            }
        } catch (Throwable e) {
            UCLogUtil.log(tag, "uploadData:" + e.getMessage());
        }
    }

    /**
     * upload params
     */
    private void uploadParams(HashMap map) {
        try {
            // These tags are written into the caller's map, so the map passed in is changed.
            map.put("log_tag", logTag);
            map.put("event_id", eventId);
            map.put("obus_id", "127900");
            ICommonExtProvider provider = (ICommonExtProvider) ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation();
            provider.upload(map);
        } catch (Throwable e) {
            UCLogUtil.log(tag, "uploadDataInner:" + e.getMessage());
        }
    }

    /**
     * report h5 page time consume
     *
     * @param url loaded page url
     */
    public void reportTimeConsume(String url) {
        String curUrl = getCurrentUrl();
        // A report for a URL that is no longer shown is skipped. After the fragment is cleared the
        // current URL is "", and buildConsumeParams then returns null.
        if (curUrl.equals(url)) {
            HashMap params = buildConsumeParams(url);
            if (params == null) {
                return;
            }
            sampleAndUpload(params);
        }
    }

    /**
     * report webview monitor data and release the fragment
     */
    public void reportPageStay() {
        HashMap params = buildMonitorParams();
        // Cleared after the params are built, so this observer no longer holds the fragment and
        // both report methods stop uploading.
        fragment = null;
        if (params == null) {
            return;
        }
        sampleAndUpload(params);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        startTimeNanos = System.nanoTime();
    }
}
