/*
 * A WebView subclass for membership sign-in pages: it sets up cookies, JavaScript, storage and a
 * user agent tagged with dark-mode and pre-release markers, then installs its own view and chrome
 * clients. The view client keeps http and https pages inside the view and hands other schemes to
 * the system as browsable intents. It reports URL, web and SSL errors along with the last loaded
 * and last navigated URLs, and on Android 13+ registers a system back callback only while page
 * history can go back. The chrome client forwards progress and title to an onPageCallback and
 * handles file inputs by launching a content picker, asking for storage permission below Android
 * 11. The picker result comes back to the host Activity with request code START_FILE_CHOOSE.
 */
package com.ixlalor.membership.sdk.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.obus.OBusReportUtil;
import com.ixlalor.membership.sdk.permission.PermissionHelper;
import com.ixlalor.membership.sdk.permission.PermissionInterface;
import com.ixlalor.membership.sdk.permission.PermissionUtil;
import com.ixlalor.membership.sdk.utils.DeviceUtils;
import com.ixlalor.membership.sdk.utils.NetWorkUtils;

public class OPAuthWebView extends WebView {
    /**
     * onShowError fires only when a request fails while the device is offline; onProgressChange
     * receives the chrome client's progress and an extra 100 when a page finishes; showTitle
     * receives each received page title.
     */
    public interface onPageCallback{
        /**
         * on web show error
         */
        void onShowError();

        /**
         * on fresh process
         * @param i 0-100
         */
        void onProgressChange(int i);

        /**
         * on title changed
         * @param title title
         */
        void showTitle(String title);
    }

    /**
     * Request code for startActivityForResult on the file chooser, so the result arrives in the
     * hosting Activity's onActivityResult.
     */
    public static final int  START_FILE_CHOOSE = 1000;

    // 申请存储权限
    public static final int PERMISSION_STORAGE_REQUEST = 2000;
    private onPageCallback mCallback;
    /**
     * Replaced on every onShowFileChooser call; this class answers it with null only when
     * permission is refused or the picker cannot be launched.
     */
    public ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * Created lazily on the first permission-gated file request and then reused.
     */
    public PermissionHelper mPermissionHelper = null;
    /**
     * Kept so the permission-success callback can reopen the picker with the accept types of the
     * latest file request.
     */
    private String[] mAcceptTypes;

    /**
     * Held as Object and cast on use; it is created once, so the very instance registered with the
     * dispatcher is the one later unregistered.
     */
    private Object callback;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private OnBackInvokedCallback getOnBackInvokedCallback(Activity activity) {
        // The Activity from the first call is captured, and later calls reuse that instance even
        // if they pass another Activity.
        if (callback == null) {
            callback = new MyOnBackInvokedCallback(activity);
        }
        return (MyOnBackInvokedCallback) callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private static class MyOnBackInvokedCallback implements OnBackInvokedCallback {
        private final Activity activity;

        public MyOnBackInvokedCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackInvoked() {
            // While registered (when history can go back), the system back gesture is routed to
            // the Activity's onBackPressed.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }


    public void setCallback(onPageCallback callback) {
        mCallback = callback;
    }

    public OPAuthWebView(Context context) {
        super(context);
        init(context);
    }

    public OPAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OPAuthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OPAuthWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public OPAuthWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context);
    }

    /**
     * Order matters: cookies and settings are applied first, the user agent is rewritten from the
     * default string, and the clients are installed last.
     */
    private void init(Context context) {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this, true);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        //支持js脚本
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        // Fixes text zoom at 100 percent, so page text is not rescaled by this setting.
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setAllowContentAccess(false);
        // 修改UA，追加深色模式与预发布环境标识
        String ua = webSettings.getUserAgentString();
        int dayNight = DeviceUtils.getBlackMode(getContext());
        // When getBlackMode returns 1, " DayNight/1" is appended; any other value gives "
        // DayNight/0". A pre-release build then also appends " opsenv/prerelease".
        ua = ua + " DayNight/" + (dayNight == 1 ? 1 : 0);
        if (OPMemberConfigProxy.isPreRelease()){
            ua += " opsenv/prerelease";
        }
        webSettings.setUserAgentString(ua);
        //WebView还需要设置WebChromeClient来处理复杂的JavaScript逻辑
        setWebChromeClient(new OPAuthWebViewChromeClient());
        // The client casts the context to Activity, so building this view from a non-Activity
        // context throws ClassCastException.
        setWebViewClient(new OPAuthWebViewClient(context));
    }

    class OPAuthWebViewClient extends WebViewClient {
        private Activity activity;

        public OPAuthWebViewClient(Context context) {
            activity = (Activity) context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Legacy overload: it records the URL as shouldUrl and always lets the WebView load
            // it.
            OBusReportUtil.INSTANCE.reportNonHttps(url);
            shouldUrl = url;
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() == null) {
                return false;
            }
            OBusReportUtil.INSTANCE.reportNonHttps(request.getUrl().toString());
            String url = request.getUrl().toString();
            // Any scheme starting with "http" (http or https) stays in the WebView. Other schemes
            // fall through to intent launching; this overload does not update shouldUrl.
            if (request.getUrl().getScheme().startsWith("http")) {
                return false;
            }
            try {
                Intent intent;
                // URI_INTENT_SCHEME parses "intent:" links into their intent; other schemes become
                // a view intent carrying the URL.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector while adding BROWSABLE limits the launch to
                    // activities that accept browsable links.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.getContext().startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // If parsing or starting fails, for example because no activity matches, it
                // reports code -99 with "error is null" for an empty message and returns false.
                OBusReportUtil.INSTANCE.reportWebError("-99", TextUtils.isEmpty(e.getMessage()) ? "error is null" : e.getMessage(), request.getUrl().toString(), observerUrl, shouldUrl);
            }
            return false;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The error callback fires for any failed request, not only the main frame, but only
            // when offline; failures while online are just reported.
            if (!NetWorkUtils.isNetworkConnected(OPMemberConfigProxy.context())) {
                if (mCallback != null) {
                    mCallback.onShowError();
                }
            }
            super.onReceivedError(view, request, error);
            OBusReportUtil.INSTANCE.reportWebError(String.valueOf(error.getErrorCode()), error.getDescription().toString(), request.getUrl().toString(), observerUrl, shouldUrl);
        }

        /**
         * Left empty, so errors that arrive through this legacy overload are neither shown nor
         * reported.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            OBusReportUtil.INSTANCE.reportSslError(OPAuthWebView.this.getUrl(), error.getPrimaryError(), observerUrl);
            // The base implementation cancels the load, so pages with certificate errors do not
            // display.
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * 响应开始加载页面，更新返回手势的注册状态。
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // With no history, enable is true and the back callback is unregistered; once history
            // exists, it is registered. This runs again on finish because canGoBack can change as
            // navigation commits.
            enableViewBackAnim(!canGoBack(), activity);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 响应加载完成事件，更新返回手势的注册状态并通知进度完成。
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            enableViewBackAnim(!canGoBack(), activity);
            super.onPageFinished(view, url);
            if (mCallback != null) {
                // Sent in addition to chrome-client progress, so the callback may receive 100
                // twice for one page.
                mCallback.onProgressChange(100);
            }
        }
    }

    class OPAuthWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mCallback != null) {
                mCallback.onProgressChange(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mCallback != null) {
                mCallback.showTitle(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
            if (fileChooserParams == null) {
                return false;
            }

            mFilePathCallback = filePathCallback;
            mAcceptTypes = fileChooserParams.getAcceptTypes();

            // On Android 11+ no storage permission is requested, because ACTION_GET_CONTENT goes
            // through the system picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pickFileForUpload(fileChooserParams.getAcceptTypes());
                return true;
            }

            // Below Android 11, both read and write storage permissions must be granted before the
            // picker opens directly.
            if (PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PermissionUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickFileForUpload(fileChooserParams.getAcceptTypes());
                return true;
            }

            if (mPermissionHelper == null) {
                mPermissionHelper = new PermissionHelper((Activity) getContext(), new PermissionInterface() {
                    @Override
                    public String[] getPermissions() {
                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void requestPermissionsSuccess() {
                        // Reads mAcceptTypes at call time, so it uses the types from the most
                        // recent file request.
                        pickFileForUpload(mAcceptTypes);
                    }

                    @Override
                    public void requestPermissionsFail() {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            OBusReportUtil.INSTANCE.reportPickImageFailed(this.getClass().getSimpleName(), "requestPermissionsFail");
                        }
                    }

                    @Override
                    public void requestPermissionsDeniedPermanent() {
                    }

                    @Override
                    public int getPermissionsRequestCode() {
                        return PERMISSION_STORAGE_REQUEST;
                    }
                });
            }
            // It uses the same request code that mPermissionHelper returns from
            // getPermissionsRequestCode.
            PermissionUtil.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
            return true;
        }
    }

    private void pickFileForUpload(String[] types) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            intent.addCategory(Intent.CATEGORY_OPENABLE);

            boolean isImageCategorySelected = false;
            boolean isVideoCategorySelected = false;

            for (int i = 0; i < types.length; ++i) {
                if (types[i].startsWith("image")) {
                    isImageCategorySelected = true;
                } else if (types[i].startsWith("video")) {
                    isVideoCategorySelected = true;
                }
            }

            if (isImageCategorySelected && !isVideoCategorySelected) {
                intent.setType("image/*");
            } else if (!isImageCategorySelected && isVideoCategorySelected) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
            }

            if (types.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            Intent chooserIntent = Intent.createChooser(intent, "");
            ((Activity) getContext()).startActivityForResult(chooserIntent, START_FILE_CHOOSE);
    } catch (Exception e) {
        e.printStackTrace();
        // Any failure, including a null types array, answers the pending callback with null so the
        // page's file input is released.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            OBusReportUtil.INSTANCE.reportPickImageFailed(this.getClass().getSimpleName(), e.getMessage());
        }
    }
}

/**
 * The view is detached from its parent before destroy. A missing parent makes removeView throw,
 * which is caught so teardown continues.
 */
public void onDestroy() {
    try {
        ((ViewGroup) getParent()).removeView(this);
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        removeAllViews();
    } catch (Exception e) {
        e.printStackTrace();
    }
    destroy();
}

@Override
@SuppressLint("NewApi")
public void onResume() {
    super.onResume();
    // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
    this.resumeTimers();
}

@Override
@SuppressLint("NewApi")
public void onPause() {
    this.pauseTimers();
    super.onPause();
}

/**
 * Does nothing below Android 13 or without an Activity. Note the inversion: enable false registers
 * the back callback and enable true unregisters it.
 */
public void enableViewBackAnim(boolean enable,Activity activity) {
    if (activity == null) {
        return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        OnBackInvokedCallback backCallback = getOnBackInvokedCallback(activity);
        if (!enable) {
            activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    backCallback);
        } else {
            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        }
    }
}


/**
 * The last URL given to loadUrl, sent with web and SSL error reports.
 */
private String observerUrl = "";
@Override
    public void loadUrl(@NonNull String url) {
        super.loadUrl(url);
        observerUrl = url;
        shouldUrl = url;
        OBusReportUtil.INSTANCE.reportNonHttps(url);
    }

    /**
     * The last URL from loadUrl or from the legacy shouldOverrideUrlLoading, sent with web error
     * reports.
     */
    private String shouldUrl = "";

    @JavascriptInterface
    public void webViewReload() {
        this.post(() -> {
            if (canGoBack()) {
                goBack();
            } else {
                loadUrl(OPMemberConfigProxy.homeUrl());
            }
        });
    }

    /**
     * Returns true when back was handled inside the page history. When that step empties the
     * history, the system callback is unregistered so the next back reaches the Activity's default
     * handling.
     */
    public boolean onBackPressed(Activity ac) {
        if (canGoBack()) {
            goBack();
            if (!canGoBack()) {
                enableViewBackAnim(true, ac);
            }
            return true;
        }
        return false;
    }
}
