/*
 * Hosts the page WebView and its JS bridge. onCreateView takes a WebView from a subclass through
 * ViewReceiver or makes a CheckWebView, and initWebView installs settings, clients and the
 * HeytapJsApi object; onViewCreated then runs dealParam and startLoad with the $webext_url
 * argument. Page calls reach Bridge.invoke on a WebView background thread and are posted to the
 * main thread into invokeJsApi. Answers go back through callbackToJs as script run in the page.
 * requestPermission pairs the single launcher registered in onCreate with the newest LiveData.
 */
package com.heytap.webpro.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiRegister;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;
import com.heytap.webpro.score.SecurityExecutor;
import com.heytap.webpro.score.WebProScoreManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * The web container page: a WebView whose "HeytapJsApi" bridge runs JS-API calls
 * ("product.method") through the interceptors, then the registered executors.
 */
public class WebProFragment extends Fragment implements IJsApiFragment {
    public static final String KEY_URL = "$webext_url";
    public static final String JS_BRIDGE_NAME = "HeytapJsApi";
    private static final String TAG = "WebProFragment";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private MutableLiveData<CommonResponse> permissionResult;
    private ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once during creation, so requestPermission can launch it later without
        // registering again.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // With no requestPermission call pending, a result has nowhere to go and is dropped.
            if (permissionResult == null) {
                return;
            }
            // hasPermission is true only if every requested permission was granted, so
            // {CAMERA=true, RECORD_AUDIO=false} gives false. An empty result stays true.
            boolean all = true;
            for (Map.Entry<String, Boolean> e : result.entrySet()) {
                all &= Boolean.TRUE.equals(e.getValue());
            }
            JSONObject data = new JSONObject();
            try {
                data.put("hasPermission", all);
            } catch (Exception ignored) {
            }
            permissionResult.setValue(CommonResponse.success(data));
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewReceiver receiver = new ViewReceiver();
        // A subclass may put a root view and a WebView into the receiver. Without a WebView, a
        // CheckWebView is made and handed back to the receiver.
        onCreateView(container, savedInstanceState, receiver);
        webView = receiver.getWebView();
        if (webView == null) {
            webView = new CheckWebView(requireContext());
            receiver.setWebView(webView);
        }
        // The subclass's root view wins when it is set; otherwise the WebView alone is the
        // fragment's view.
        View root = receiver.getView() != null ? receiver.getView() : webView;
        initWebView(webView);
        return root;
    }

    /** Subclasses put their views (and the WebView) into the receiver. */
    protected void onCreateView(ViewGroup container, Bundle savedInstanceState, ViewReceiver receiver) {
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    protected void initWebView(WebView view) {
        setWebViewSettings(view.getSettings());
        view.setWebViewClient(new WebProViewClient(this));
        view.setWebChromeClient(new WebProChromeClient(this));
        // Page script calls window.HeytapJsApi.invoke(name, args, callbackId); only Bridge's
        // @JavascriptInterface method is reachable from the page.
        view.addJavascriptInterface(new Bridge(), JS_BRIDGE_NAME);
    }

    /**
     * An override replaces all three settings unless it calls super.
     */
    protected void setWebViewSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dealParam runs first, so a subclass can read its arguments before the url loads.
        dealParam();
        startLoad();
    }

    /** Reads the page parameters from the arguments. */
    protected void dealParam() {
    }

    public String getUrl() {
        Bundle args = getArguments();
        // Null when there are no arguments or no $webext_url entry.
        return args == null ? null : args.getString(KEY_URL);
    }

    protected void startLoad() {
        String url = getUrl();
        // Nothing loads without a WebView or with an empty url, and a CheckWebView also drops urls
        // of other schemes.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    protected String getLayoutType() {
        return "";
    }

    @Override
    public String getProductId() {
        return "";
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @SuppressWarnings("unchecked")
    public <T extends WebView> T getWebView(Class<T> type) {
        // Null when the WebView is not of the given class, for example asking for CheckWebView
        // when a subclass supplied a plain WebView.
        return type.isInstance(webView) ? (T) webView : null;
    }

    @Override
    public LiveData<CommonResponse> requestPermission(String[] permissions) {
        // Each call makes a new LiveData that replaces the previous one, so an earlier caller gets
        // no answer once a newer request starts.
        permissionResult = new MutableLiveData<>();
        permissionLauncher.launch(permissions);
        return permissionResult;
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }

    public void onReceivedError(int errorCode, String description) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedIcon(Bitmap icon) {
    }

    public void onReceivedTitle(String title) {
    }

    /** Runs one call: interceptors first, then the executor if the page's domain score allows it. */
    public void invokeJsApi(String name, JsApiObject apiObject, IJsApiCallback callback) {
        // Splits at the first dot: "vip.openApp" gives product vip and method openApp, and "a.b.c"
        // gives a and b.c. "openApp" or ".x" give an empty product and the whole name as the
        // method.
        int dot = name.indexOf('.');
        String product = dot > 0 ? name.substring(0, dot) : "";
        String method = dot > 0 ? name.substring(dot + 1) : name;
        try {
            // The interceptor chosen by this page's product id, product and method may answer the
            // call itself; if it returns true, the call ends here.
            IJsApiInterceptor interceptor = JsInterceptorManager.getInstance().getInterceptor(getProductId(), product, method);
            if (interceptor != null && interceptor.intercept(this, apiObject, callback)) {
                return;
            }
            // Executors are found by the full name, as GeneratedRegister registers them, for
            // example vip.startActivity.
            Class<? extends IJsApiExecutor> type = JsApiRegister.INSTANCE.getJsApiExecutorClass(name);
            if (type == null) {
                JsApiResponse.invokeFailed(callback, 4004, "method not found: " + name);
                return;
            }
            SecurityExecutor security = type.getAnnotation(SecurityExecutor.class);
            // A positive score on @SecurityExecutor requires the current page url to score at
            // least that much. A score of 60 against a page at 50 fails with 4003, while a score
            // of 0 or no annotation skips the check.
            if (security != null && security.score() > 0
                    && WebProScoreManager.getInstance().getScore(webView == null ? null : webView.getUrl()) < security.score()) {
                JsApiResponse.invokeFailed(callback, 4003, "no permission: " + name);
                return;
            }
            // A fresh executor is made for each call through its no-arg constructor; a missing
            // constructor or any throw lands in the catch below.
            type.getDeclaredConstructor().newInstance().execute(this, apiObject, callback);
        } catch (Throwable e) {
            // Catching Throwable also covers errors from interceptors and executors, so the page
            // still gets a failure answer.
            Log.e(TAG, "invoke " + name, e);
            JsApiResponse.invokeFailed(callback, e.getMessage());
        }
    }

    /** Answers the page: window[callbackId](result). */
    protected void callbackToJs(String callbackId, JSONObject result) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        // With callbackId cb1 and result {"a":1}, the script is
        // javascript:window.cb1&&window.cb1({"a":1}). The && guard skips a callback the page does
        // not define.
        String script = "javascript:window." + callbackId + "&&window." + callbackId + "(" + result + ")";
        // The post makes evaluateJavascript run on the main thread, and webView is checked again
        // when the post runs.
        mainHandler.post(() -> {
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private final class Bridge {
        @JavascriptInterface
        public void invoke(String name, String args, String callbackId) {
            JSONObject json;
            try {
                // Missing, empty or malformed args all become an empty JSONObject, so apiObject is
                // always built from a JSON object.
                json = TextUtils.isEmpty(args) ? new JSONObject() : new JSONObject(args);
            } catch (Exception e) {
                json = new JSONObject();
            }
            JsApiObject apiObject = new JsApiObject(name, json);
            // The post moves the call from the bridge thread onto the main thread, and the
            // callback sends the result to callbackToJs under this call's id.
            mainHandler.post(() -> invokeJsApi(name, apiObject, result -> callbackToJs(callbackId, result)));
        }
    }
}
