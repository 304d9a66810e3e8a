/*
 * Hosts the membership web page in a WebView and connects it to the presenter, the account
 * repository and the notification-permission flow. A launch intent built by one of the
 * startActivity helpers is read in handleIntent, which picks the URL and the token. In the RCC app
 * a pending privacy agreement holds back initWebView until the dialog's listener runs; otherwise
 * initWebView builds the views, syncs the token cookie and only then loads the URL. Page-to-native
 * calls arrive through the JavaScript interfaces registered in initWebView(OPAuthWebView,
 * ViewGroup) and are answered by evaluating JavaScript on the main thread. Secondary pages are
 * pushed onto freshWebViewList and popped by onBackPressed. A static flag and timed checks control
 * when the system notification prompt and the server-configured push dialog appear.
 */
package com.ixlalor.membership.sdk.ui.member;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.ixlalor.membership.sdk.R;
import com.ixlalor.membership.sdk.base.BaseActivity;
import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody;
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean;
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository;
import com.ixlalor.membership.sdk.data.repository.account.IAccountListener;
import com.ixlalor.membership.sdk.data.repository.member.MemberRepository;
import com.ixlalor.membership.sdk.dialog.EACustomMessageDialog;
import com.ixlalor.membership.sdk.dialog.PrivacyAgreementDialog;
import com.ixlalor.membership.sdk.helper.NotificationHelper;
import com.ixlalor.membership.sdk.login.AuthUserInfo;
import com.ixlalor.membership.sdk.obus.OBusHelper;
import com.ixlalor.membership.sdk.obus.OBusReportUtil;
import com.ixlalor.membership.sdk.permission.PermissionHelper;
import com.ixlalor.membership.sdk.permission.PermissionInterface;
import com.ixlalor.membership.sdk.ui.member.bridge.OnePlusAnalyticsWebJs;
import com.ixlalor.membership.sdk.utils.BarUtils;
import com.ixlalor.membership.sdk.utils.DataAnalysisUtils;
import com.ixlalor.membership.sdk.utils.DeviceUtils;
import com.ixlalor.membership.sdk.utils.FirebaseAnalyticsHelper;
import com.ixlalor.membership.sdk.utils.LogUtils;
import com.ixlalor.membership.sdk.utils.NetWorkUtils;
import com.ixlalor.membership.sdk.utils.OtherUtils;
import com.ixlalor.membership.sdk.utils.PrivacyAgreementUtil;
import com.ixlalor.membership.sdk.utils.RomUtils;
import com.ixlalor.membership.sdk.utils.SPUtils;
import com.ixlalor.membership.sdk.utils.SplitUtils;
import com.ixlalor.membership.sdk.utils.StatusBarDefaultColorUtil;
import com.ixlalor.membership.sdk.utils.StdIDUtils;
import com.ixlalor.membership.sdk.utils.SystemUIUtils;
import com.ixlalor.membership.sdk.utils.ThreadUtils;
import com.ixlalor.membership.sdk.utils.WebViewHelper;
import com.ixlalor.membership.sdk.view.OPAuthWebView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the View for the member presenter, the callback target for PermissionHelper and
 * OPAuthWebView, and an IAccountListener. It registers with AccountRepository in handleIntent and
 * unregisters in onDestroy.
 */
public class MemberActivity extends BaseActivity<MemberContract.Presenter> implements View.OnClickListener,
        PermissionInterface, OPAuthWebView.onPageCallback, MemberContract.View, IAccountListener {
    /**
     * The field is static, so every instance of this activity in the process shares it.
     * requestNotificationPermission sets it on its first run, which makes later calls from any
     * instance return early until some instance's onDestroy resets it. showDialog also needs it to
     * be true before it shows the push dialog.
     */
    private static boolean IS_SHOW_DIALOG = false;
    private OPAuthWebView mWebView;
    private Context mContext;
    private AppCompatImageView navigationBar;
    private AppCompatImageView statusBar;
    private ViewGroup mToolBar;
    private TextView mActivityTitle;
    private ViewGroup mNoNetWorkLayout;
    private ViewGroup mWebLayout;
    private ViewGroup freshWebLayout;
    private ProgressBar mProgressBar;
    private TextView mRefreshLayout;
    /**
     * This URL is loaded into the main web view after the cookie sync, reloaded by the no-network
     * refresh button, and used as every URL field in cookie error reports. After recreation the
     * saved-state value replaces the intent value.
     */
    private String mUrl;
    /**
     * Holds the stored token or the intent token, is replaced by refreshToken(String) and onLogin,
     * and is set to "" by onLogout. Analytics and the push dialog treat an empty value as not
     * logged in.
     */
    private String mAccountToken;
    private AnimatorSet animationSet;
    /**
     * Points to the top entry of freshWebViewList and is read only while that list holds more than
     * one view. After a pop it can point back to mWebView.
     */
    private OPAuthWebView freshWebView;
    /**
     * Acts as the stack of live web views. mWebView is added first, businessProcessing pushes
     * secondary pages, and onBackPressed pops them. A size above one means a secondary page is on
     * screen. The list stays null until initWebView() runs, which on the privacy-dialog path
     * happens only after the user agrees.
     */
    private List<OPAuthWebView> freshWebViewList;
    private PermissionHelper mPermissionHelper;
    /**
     * Holds the page function that receives the READ_PHONE_STATE request result; requestPermission
     * sets it. While it is still null, callBackScript returns early because
     * TextUtils.isEmpty(null) is true.
     */
    private String jsCallBackMethod = null;
    /**
     * Bridge callbacks post their WebView and view work here so it runs on the main thread.
     * onDestroy removes all pending callbacks, which cancels the delayed permission checks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the cookie-sync subscriptions. Disposing them in onDestroy stops a late sync from
     * loading or reloading a web view that has already been destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The value is fixed at true, so setStatusBar always takes its visible branch.
     */
    private final Boolean showStatusBar = true;
    /**
     * Holds the latest custom push dialog created by showPushDialogInternal. It is dismissed when
     * notifications turn on in onActivityResult and in onDestroy.
     */
    private EACustomMessageDialog messageDialog;

    /**
     * verify uses this code for the runtime POST_NOTIFICATIONS request, and both onActivityResult
     * and onRequestPermissionsResult check for it.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 1009;

    //Android 13 权限申请时间 用于判断 什么时候拒绝了通知权限
    private Long sRequestTime = 0L;

    //是否准备好显示Push 通知权限弹窗
    private boolean isReadyShowPush = false;

    //是否等待从网络加载完成后显示 弹窗
    private boolean mPendingShowFromNetwork = false;

    //标记刚刚从网络加载完成，避免重复调接口
    private boolean mJustLoadedFromNetwork = false;

    //隐私协议弹窗
    private PrivacyAgreementDialog mPrivacyDialog;

    /**
     * Returns false once the activity is finishing or destroyed, so showPushDialogInternal never
     * attaches a dialog to a window that is going away.
     */
    private boolean canShowPushDialog() {
        if (isFinishing()) return false;
        return !isDestroyed();
    }

    //获取服务器端控制文案
    private void getPushNotificationData() {
        // The result arrives later in notificationData, which caches it and may show a pending
        // dialog. The request always uses the fixed key "MEMBER_HOME".
        presenter.getNotificationData("MEMBER_HOME");
    }

    @Override
    @NotNull
    public MemberContract.Presenter createPresenter() {
        // Builds the presenter with this view and the shared MemberRepository instance.
        // BaseActivity then exposes it as the presenter field used throughout.
        return new MemberPresenter(this, MemberRepository.getInstance());
    }

    @Override
    public void refreshToken(String token) {
        // Does nothing while there is no presenter. Otherwise it stores the new token and writes
        // it as the cookie without reloading the page, so the change applies to the next request.
        if (presenter != null) {
            mAccountToken = token;
            presenter.syncCookie(mAccountToken);
        }
    }

    /**
     * The theme id and the horizontal-screen flag travel as extras; handleIntent reads the flag to
     * choose the orientation. FLAG_ACTIVITY_NEW_TASK is added when the context is not an activity,
     * because Android needs it to start an activity from such a context.
     */
    public static void startActivity(Context context, String token, int themeId, String baseUrl, boolean supportHorizontalScreen) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("account_token", token);
        intent.putExtra("theme_mode", themeId);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("supportHorizontalScreen", supportHorizontalScreen);
        if (!OtherUtils.isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Wraps the caller's intent as "original_intent". handleIntent then makes it the activity's
     * intent, so later getIntent() calls, including the action check in mustRefreshToken, see the
     * wrapped intent. No token extra is set, so the stored token is used.
     */
    public static void startActivity(Context context, Intent intent, String baseUrl, String channel) {
        Intent mainIntent = new Intent(context, MemberActivity.class);
        mainIntent.putExtra("original_intent", intent);
        mainIntent.putExtra("baseUrl", baseUrl);
        mainIntent.putExtra("start_member_ship_channel", channel);
        if (!OtherUtils.isActivity(context)) {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(mainIntent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_membership_main;
    }

    @Override
    public void handleIntent(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        try {
            if (intent != null) {
                mUrl = intent.getStringExtra("baseUrl");
                mAccountToken = SPUtils.getString(this, "account_token", "");//本地数据的token 优先于唤起带的
                // A non-empty intent token replaces the stored one. For example, stored "a" with
                // extra "b" gives "b", while a missing or empty extra keeps "a".
                String intentToken = intent.getStringExtra("account_token");
                if (!TextUtils.isEmpty(intentToken)) {
                    mAccountToken = intentToken;//intent 带过来的token
                }
                String channel = intent.getStringExtra("start_member_ship_channel");
                // Writes the launch channel on every launch, including launches where the extra is
                // absent.
                SPUtils.applyString(this, "start_member_ship_channel", channel);
                // Lets the screen rotate freely only when the caller allowed horizontal screens;
                // otherwise the screen is locked to portrait.
                setRequestedOrientation(intent.getBooleanExtra("supportHorizontalScreen",
                        false) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Intent originalIntent = intent.getParcelableExtra("original_intent");
                if (originalIntent != null) {
                    // After this call, getIntent() returns the wrapped intent rather than the
                    // launch intent.
                    this.setIntent(originalIntent);
                }
            }
            // On recreation the saved URL wins over the intent URL. Only the URL is read back
            // here, although onSaveInstanceState also saves the token.
            if (savedInstanceState != null) {
                mUrl = savedInstanceState.getString("baseUrl");
            }
            this.mContext = this;
            mPermissionHelper = new PermissionHelper(this, this);
            AccountRepository.getInstance().register(this);
        } catch (Exception exception) {
            LogUtils.e(exception.getMessage());
        }
    }

    @Override
    public void initView() {
        // The logo overlay covers the screen while the privacy dialog is open, and is hidden once
        // the user agrees or when no dialog is needed.
        View rccLogoView = findViewById(R.id.fl_rcc_logo);

        // 仅RCC工程显示隐私协议弹窗
        if (OPMemberConfigProxy.isRCCApp() && !PrivacyAgreementUtil.INSTANCE.isPrivacyAgreed(this)) {
            rccLogoView.setVisibility(View.VISIBLE);
            
            mPrivacyDialog = new PrivacyAgreementDialog();
            // Runs after the user agrees. It does the deferred work in order: it hides the logo,
            // sends the FCM token for the current account token, and builds and loads the web
            // page.
            mPrivacyDialog.setListener(() -> {
                rccLogoView.setVisibility(View.GONE);

                presenter.updateFCMToken(mAccountToken);
                initWebView();
                return null;
            });
            mPrivacyDialog.show(getSupportFragmentManager(), "PrivacyAgreementDialog");
        } else {
            rccLogoView.setVisibility(View.GONE);
            initWebView();
        }
    }

    /**
     * Binds the header and state views, creates the main web view, applies the default non-light
     * colors and starts the token refresh. It then loads the URL after the cookie sync and sends
     * the analytics events. freshWebViewList must exist before the main web view is pushed onto
     * it.
     */
    private void initWebView() {
        //init stdid
        StdIDUtils.INSTANCE.init(this);

        freshWebViewList = new ArrayList<>();
        //header
        mToolBar = findViewById(R.id.toolbar);
        statusBar = findViewById(R.id.status_bar);
        navigationBar = findViewById(R.id.navigation_bar);
        mActivityTitle = findViewById(R.id.tv_title);

        mNoNetWorkLayout = findViewById(R.id.no_network_layout);
        mRefreshLayout = findViewById(R.id.action_no_connection_refresh);
        mRefreshLayout.setOnClickListener(this);

        freshWebLayout = findViewById(R.id.freshWeb_container);

        mProgressBar = findViewById(R.id.web_progress_bar);
        mWebLayout = findViewById(R.id.web_container);
        ImageView backIcon = findViewById(R.id.iv_member_back);
        backIcon.setContentDescription("Return to previous page");
        backIcon.setOnClickListener(this);
        mWebView = new OPAuthWebView(this);

        initWebView(mWebView, mWebLayout);
        // Passing false sizes the bar placeholders and paints the toolbar, status bar and
        // navigation bar with the non-light defaults from StatusBarDefaultColorUtil.
        setLightMode(false);
        // The refresh is posted to a background thread and is not awaited, so the load below
        // starts with the current token. A new token can only apply later.
        if (mustRefreshToken()) refreshToken();
        loadAfterSyncCookie(mWebView, mAccountToken);

        // A missing system region is reported with the OS version, model and Android release.
        // Loading goes ahead either way.
        String sysRegion = RomUtils.getOnePlusPhoneRegion();
        if (TextUtils.isEmpty(sysRegion)) {
            Map<String, String> errorMap = new HashMap<>();
            String message = "getRegion_is_null" + DeviceUtils.getOSVersion();
            errorMap.put("error_message", message);
            errorMap.put("phone_model", DeviceUtils.getPhoneModel());
            errorMap.put("android_version", Build.VERSION.RELEASE);
            OBusHelper.INSTANCE.onEvent("system_property_error_other_property_error", errorMap);
        }
        LogUtils.e(true, "sys_region:"+sysRegion);

        //Firebase事件上报
        Bundle bundle = new Bundle();
        bundle.putString("os_version", Build.VERSION.RELEASE);
        bundle.putString("model", DeviceUtils.getPhoneModel());
        bundle.putInt("version_code", DeviceUtils.getAppVersionCode(OPMemberConfigProxy.context().getPackageName()));
        // Reports 1 when a token is present and 0 when it is empty.
        bundle.putInt("is_login", TextUtils.isEmpty(mAccountToken) ? 0 : 1);
        FirebaseAnalyticsHelper.INSTANCE.onEvent(OPMemberConfigProxy.context(), "user_evoke_app", bundle);

        reportUrlEvent();
    }

    private boolean mustRefreshToken() {
        // Returns false only on a pad opened with the main-page action; every other launch
        // refreshes the token. onCreate uses the same test to decide whether to fade the window
        // in.
        return !(SplitUtils.INSTANCE.isPad() && "com.ixlalor.member.action.main.page".equals(getIntent().getAction()));
    }

    private void refreshToken() {
        ThreadUtils.postOnBackgroundThread(() -> AccountRepository.getInstance().refreshToken(this, mAccountToken, this));
    }

    /**
     * The presenter sets the cookie asynchronously, and the URL is loaded on the main thread only
     * after that succeeds. On failure the page is not loaded and the error is reported. Adding the
     * subscription to the disposable lets onDestroy cancel a sync that is still running.
     */
    private void loadAfterSyncCookie(WebView webView, String token) {
        Disposable d = presenter.setCookieAsync(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    webView.loadUrl(mUrl);
                }, throwable -> {
                    reportTokenErrorEvent(throwable.getMessage());
                });
        compositeDisposable.add(d);
    }

    private void reportUrlEvent() {
        // Sends the page-start track before the URL event. A failing URL report is caught and
        // turned into an error event so it cannot break startup.
        bindPathTrack("MemberActivity");
        try {
            FirebaseAnalyticsHelper.INSTANCE.reportUrlEvent(mUrl,mAccountToken);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("error_message", e.getMessage());
            OBusHelper.INSTANCE.onEvent("ui_native_error_page_empty", errorMap);
        }
    }

    @Override
    public void initData() {
        // 仅RCC工程且已同意隐私协议时初始化push的逻辑
        if (OPMemberConfigProxy.isRCCApp() && PrivacyAgreementUtil.INSTANCE.isPrivacyAgreed(this)) {
            // Logged-in users fetch member info. Anonymous users only send a launch event with the
            // not-logged-in flag and null extras.
            if (!TextUtils.isEmpty(mAccountToken)) {
                presenter.getMemberInfo(mUrl, mAccountToken);
            } else {
                FirebaseAnalyticsHelper.INSTANCE.reportLaunchEvent(mUrl,false,null,null);
            }
            //SDK 是否绑定用户信息
            bindPathTrack("getDeviceBindResult before");
            // The device-bind check needs both a token and a URL. The tracks before and after it
            // mark how far the flow got.
            if (!TextUtils.isEmpty(mAccountToken) && !TextUtils.isEmpty(mUrl)) {
                bindPathTrack("getDeviceBindResult begin");
                presenter.getDeviceBindResult(mAccountToken, mUrl);
            }
            // Schedules the prompt check 3000 ms after data init. If the activity is destroyed
            // first, onDestroy removes the pending runnable.
            mainHandler.postDelayed(() -> {
                //进入页面显示判断是否展示 申请通知权限
                requestNotificationPermission();
            }, 3000);

            //Firebase 通知权限弹窗展示 上报
            Bundle bundle = new Bundle();
            bundle.putString("os_version", Build.VERSION.RELEASE);
            bundle.putString("model", DeviceUtils.getPhoneModel());
            bundle.putInt("version_code", DeviceUtils.getAppVersionCode(OPMemberConfigProxy.context().getPackageName()));
            FirebaseAnalyticsHelper.INSTANCE.onEvent(OPMemberConfigProxy.context(), "allow_notify_view", bundle);
        }
    }

    private void requestNotificationPermission() {
        LogUtils.d("MemberActivity", "IS_SHOW_DIALOG=" + IS_SHOW_DIALOG);

        // The flag is set even below Android 13, where nothing is requested. From then on every
        // call, including the one from loginComplete, does nothing until onDestroy clears the
        // flag.
        if (IS_SHOW_DIALOG) return;
        IS_SHOW_DIALOG = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            verify();
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only when NotificationHelper.isGrantedNotifications returns
     * true. The recorded time lets onRequestPermissionsResult measure how quickly the answer came
     * back. The isSecond check only writes a log line.
     */
    public void verify() {
        if (NotificationHelper.INSTANCE.isGrantedNotifications(this)) {
            LogUtils.d("MemberActivity", "checkSelfPermission ==FALSE  上次是拒绝了此权限的");
            sRequestTime = System.currentTimeMillis();
            if (NotificationHelper.INSTANCE.isSecond(this)) {
                LogUtils.d("MemberActivity", "shouldShowRequestPermissionRationale true");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // The refresh button retries only the main web view with mUrl and hides itself. Without a
        // network it shows a toast and leaves the layout unchanged.
        if (v.getId() == R.id.action_no_connection_refresh) {
            if (NetWorkUtils.isNetworkConnected(this)) {
                mWebView.loadUrl(mUrl);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                Toast.makeText(this, R.string.tip_net_unavailable, Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.iv_member_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // For pad main-page launches, the window starts fully transparent and becomes visible
        // after 500 ms through hideAnim.
        if (!mustRefreshToken()) {
            hideAnim();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the main web view once, then every secondary view not yet popped, skipping
        // mWebView because it sits at index 0 of the same list.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        if (freshWebViewList != null) {
            for (OPAuthWebView webView : freshWebViewList) {
                if (webView != mWebView) {
                    webView.onDestroy();
                }
            }
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        AccountRepository.getInstance().unregister(this);
        compositeDisposable.dispose();
        // Resetting the static flag lets the next instance prompt for notifications again. It also
        // blocks showDialog until requestNotificationPermission sets the flag again.
        IS_SHOW_DIALOG = false;
        isReadyShowPush = false;
        LogUtils.d("MemberActivity", "onDestroy isReadyShowPush = " + isReadyShowPush);
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Only the URL is read back from this bundle in handleIntent.
            outState.putString("account_token", mAccountToken);
            outState.putString("baseUrl", mUrl);
        }
    }

    @Override
    public void callScript(ScriptRequestBody requestBody) {
        // WebView calls must run on the main thread, so the script is posted there. A request
        // whose JSON is {"k":"v"} becomes javascript:fromMemberSDKCall({"k":"v"}), and the
        // script's return value is ignored.
        mainHandler.post(() -> {
            String script = "javascript:fromMemberSDKCall(" + requestBody.toJson() + ")";
            mWebView.evaluateJavascript(script, value -> {
            });
            LogUtils.d("main callScript: " + script);
        });
    }

    @Override
    public void callBackScript(ScriptResponseBody responseBody) {
        // Does nothing for a null body or an empty method name. Otherwise method "cb" with JSON
        // {"k":"v"} gives javascript:cb({"k":"v"}). The script always goes to mWebView, even while
        // a secondary page is on top.
        if (responseBody == null) {
            return;
        }
        String method = responseBody.getMethod();
        String json = responseBody.toJson();

        if (TextUtils.isEmpty(method)) {
            return;
        }
        LogUtils.d("callBackScript: method = " + method + " result = " + json);
        String s = "javascript:" + method + "(";
        String script = s + json + ")";
        mainHandler.post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(script, value -> {
                });
            }
        });
    }

    @Override
    public void onProgressChange(int progress) {
        // Progress above 80 counts as loaded. With a network it shows the container that matches
        // the stack: the main one when the list holds one view or none, the secondary one
        // otherwise. Offline, it hides that container and shows the no-network layout.
        if (progress > 80) {
            if (NetWorkUtils.isNetworkConnected(mContext)) {
                mNoNetWorkLayout.setVisibility(View.GONE);
                if (webViewListFlag()) {
                    mWebLayout.setVisibility(View.VISIBLE);
                } else {
                    freshWebLayout.setVisibility(View.VISIBLE);
                }

                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.GONE);
                if (webViewListFlag()) {
                    mWebLayout.setVisibility(View.GONE);
                } else {
                    freshWebLayout.setVisibility(View.GONE);
                }
                mNoNetWorkLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);

            }
        } else {
            // At 80 or below the bar value only grows. For example, 40 followed by 30 leaves the
            // bar at 40. While offline the bar is hidden.
            if (progress > mProgressBar.getProgress()) {
                mProgressBar.setProgress(progress);
            }
            mProgressBar.setVisibility(NetWorkUtils.isNetworkConnected(mContext) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setWebViewForceDark(boolean forceDark) {
        // Force-dark control exists only from API 29, and it is applied only to the main web view.
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWebView.setForceDarkAllowed(forceDark);
        }
    }

    @Override
    public void onShowError() {
        // Shows the no-network layout and the refresh button without hiding the web containers.
        // The null check covers calls made before initWebView has bound the views.
        if (mNoNetWorkLayout != null) {
            mNoNetWorkLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogin(String method, AuthUserInfo authUserInfo) {
        // A login with an empty token is ignored. Otherwise the cookie is written on an io thread,
        // and only then is the main page reloaded and the user info passed as JSON to the page
        // function named by method.
        if (!TextUtils.isEmpty(authUserInfo.token)) {
            mAccountToken = authUserInfo.token;
            Disposable d = Completable.fromAction(() -> presenter.syncCookie(mAccountToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        mWebView.reload();
                        webViewCallback(method, new Gson().toJson(authUserInfo));
                    }, throwable -> reportTokenErrorEvent(throwable.getMessage()));
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onLogout(@Nullable Context context) {
        // Clears the token and writes an empty cookie off the main thread, then reloads the main
        // page so it shows the logged-out state.
        mAccountToken = "";
        Disposable d = Completable.fromAction(() -> presenter.syncCookie(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mWebView.reload(), throwable -> reportTokenErrorEvent(throwable.getMessage()));
        compositeDisposable.add(d);
    }

    private void reportTokenErrorEvent(String error) {
        LogUtils.e("sync cookie error: " + error);
        // Reports code "0" and passes mUrl as all three URL arguments, because the failure belongs
        // to the main page load.
        OBusReportUtil.INSTANCE.reportWebError(String.valueOf(0), "sync cookie error: " + error,
                mUrl, mUrl, mUrl);
    }

    private void webViewCallback(String callbackName, String json) {
        // Works like callBackScript but takes a raw callback name. An empty name means there is no
        // page function to call, so it returns.
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        LogUtils.d("webViewCallback: method = " + callbackName + " result = " + json);
        String s = "javascript:" + callbackName + "(";
        String script = s + json + ")";
        mainHandler.post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(script, value -> {
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file-chooser result always completes the pending callback, with the picked Uri or with
        // null. WebView needs onReceiveValue called before it can open another chooser.
        if (requestCode == OPAuthWebView.START_FILE_CHOOSE && mWebView != null && mWebView.mFilePathCallback != null) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                mWebView.mFilePathCallback.onReceiveValue(new Uri[]{data.getData()});
                OBusReportUtil.INSTANCE.reportPickImageSuccess(getClass().getSimpleName());
            } else {
                mWebView.mFilePathCallback.onReceiveValue(null);
            }
        } else if (requestCode == NOTIFICATION_REQUEST_CODE) {
            // Despite the variable name, the value is the result of isOpenNotifications. When it
            // is true, the page gets its notification-enabled callback and the push dialog is
            // closed.
            boolean isDenied = NotificationHelper.INSTANCE.isOpenNotifications(this);
            LogUtils.d("MemberActivity", "是否开启了通知权限 = " + isDenied);
            if (isDenied) {
                WebViewHelper.loadWebOpenNotificationSettingCallBack(mWebView);
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        } else if (requestCode == WebViewHelper.PUSH_NOTIFICATION_RESULT_CODE) {
            if (NotificationHelper.INSTANCE.isOpenNotifications(this)) {
                LogUtils.d("MemberActivity", "setting isDenied=" + "用户同意权限");
                WebViewHelper.loadWebOpenNotificationSettingCallBack(mWebView);
            } else {
                LogUtils.d("MemberActivity", "setting isDenied=" + "权限被用户拒绝");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The web view's permission helper gets the first chance, then the activity's
        // READ_PHONE_STATE helper. Either one that handles the result returns early and skips
        // super. Only unhandled codes reach the notification branch.
        if (mWebView != null && mWebView.mPermissionHelper != null &&
                mWebView.mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        if (mPermissionHelper != null && mPermissionHelper.requestPermissionsResult(requestCode, permissions,
                grantResults)) {
            return;
        }

        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            Bundle bundle = new Bundle();
            bundle.putString("os_version", Build.VERSION.RELEASE);
            bundle.putString("model", DeviceUtils.getPhoneModel());
            bundle.putInt("version_code", DeviceUtils.getAppVersionCode(OPMemberConfigProxy.context().getPackageName()));

            // Counts as granted only when the first result is PERMISSION_GRANTED. An empty result
            // array, as when the request is cancelled, follows the denial path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d("MemberActivity", "isDenied=" + "权限被用户接受");
                //Firebase 通知权限弹窗点击允许 上报
                FirebaseAnalyticsHelper.INSTANCE.onEvent(OPMemberConfigProxy.context(), "allow_notify_allow_btn_click",
                        bundle);
            } else {
                LogUtils.d("MemberActivity", "isDenied=" + "权限被用户拒绝");
                //Firebase 通知权限弹窗点击拒绝 上报
                FirebaseAnalyticsHelper.INSTANCE.onEvent(OPMemberConfigProxy.context(), "allow_notify_notallow_btn_click", bundle);
                // Measures the time since verify recorded sRequestTime. For example, an answer 250
                // ms after the request gives 250, which is below 400, so isReadyShowPush is set
                // and initPushData runs. If verify never ran in this instance, sRequestTime is 0
                // and the distance is huge, so the else branch runs.
                long distance = System.currentTimeMillis() - sRequestTime;
                LogUtils.d("MemberActivity", "onRequestPermissionsResult 获取失败 推测是永久拒绝!  distance= " + distance);
                if (distance < 400) {
                    LogUtils.d("MemberActivity", "onRequestPermissionsResult 获取失败 推测是永久拒绝!  isReadyShowPush = " + isReadyShowPush);
                    isReadyShowPush = true;
                    initPushData();
                } else {
                    LogUtils.d("MemberActivity", "onRequestPermissionsResult 获取失败 权限被用户拒绝!");
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //首次请求接口 缓存数据
    private void initPushData() {
        // Fetches the server copy only when nothing is cached and notifications are off. With a
        // cache present, nothing is fetched here, and a later showDialog call uses that cache.
        EaCustomMessageBean bean = NotificationHelper.INSTANCE.getPushNotificationDataCache(this);
        if (bean == null && !NotificationHelper.INSTANCE.isOpenNotifications(this)) {
            LogUtils.d("MemberActivity", "首次请求接口 缓存数据 ");
            getPushNotificationData();
        }
    }

    private void initWebView(OPAuthWebView webView, ViewGroup container) {
        // Pushes the view onto the stack before it is shown, so webViewListFlag and onBackPressed
        // see it. The page can then reach the presenter's bridge as "JSBridge", the analytics
        // object under its simple class name, and the view itself as "Retry".
        freshWebViewList.add(webView);
        webView.addJavascriptInterface(presenter.getJsBridge(), "JSBridge");
        webView.addJavascriptInterface(presenter.getAnalyticsWebJs(), OnePlusAnalyticsWebJs.class.getSimpleName());
        webView.addJavascriptInterface(webView, "Retry");
        // Remote debugging of web contents is turned on only when the SDK logging switch is on.
        // The setting applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(OPMemberConfigProxy.openLog());
        webView.setCallback(this);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the main web view exists, for example while the privacy dialog
        // is still open.
        if (mWebView == null) {
            return;
        }

        if (webViewListFlag()) {
            // On the main page the web view first handles back, such as its own history; the
            // activity closes with the custom animation only when the web view declines.
            if (!mWebView.onBackPressed(this)) {
                super.onBackPressed();
                //自定义返回动画
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            }
        } else {
            if (!freshWebView.onBackPressed(this)) {
                // The top view is removed from its layout before it is destroyed and popped.
                // freshWebView then points at the new top, which is mWebView once only index 0
                // remains.
                freshWebLayout.removeView(freshWebViewList.get(freshWebViewList.size() - 1));
                freshWebViewList.get(freshWebViewList.size() - 1).destroy();
                freshWebViewList.remove(freshWebViewList.size() - 1);
                freshWebView = freshWebViewList.get(freshWebViewList.size() - 1);
                // On returning to the main page alone, it restores the default title, hides the
                // progress bar and animates out either the main container or the no-network
                // layout, depending on connectivity.
                if (webViewListFlag()) {
                    freshWebLayout.setVisibility(View.GONE);
                    mActivityTitle.setText(R.string.red_cable_club);
                    mProgressBar.setVisibility(View.GONE);
                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        mWebLayout.setVisibility(View.VISIBLE);
                        mNoNetWorkLayout.setVisibility(View.GONE);
                        setOutAnimationSet(mWebLayout);
                    } else {
                        mWebLayout.setVisibility(View.GONE);
                        mNoNetWorkLayout.setVisibility(View.VISIBLE);
                        setOutAnimationSet(mNoNetWorkLayout);
                    }
                }
            }
        }
    }

    /**
     * WebView 容器进入/退出动画
     */
    private void setIntoAnimationSet(ViewGroup viewGroup) {
        // A new AnimatorSet is inflated on every call, and the field keeps only the latest one.
        animationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.webview_in);
        animationSet.setTarget(viewGroup);
        animationSet.start();
    }

    private void setOutAnimationSet(ViewGroup viewGroup) {
        animationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.webview_out);
        animationSet.setTarget(viewGroup);
        animationSet.start();
    }

    @Override
    public void startFullScreen(boolean hideTitleBar) {
        mainHandler.post(() -> {
            // Hiding the title bar removes the toolbar and the progress bar from layout. Showing
            // it makes the progress bar INVISIBLE, so it keeps its space without drawing.
            if (hideTitleBar) {
                controlFullScreen(false, View.GONE, View.GONE);
            } else {
                controlFullScreen(true, View.VISIBLE, View.INVISIBLE);
            }
        });
    }

    @Override
    public void startBack() {
        mainHandler.post(() -> {
            // Restores the toolbar and progress bar before going back, so a page that hid them
            // does not leave the previous page without a header.
            controlFullScreen(true, View.VISIBLE, View.VISIBLE);
            onBackPressed();
        });
    }

    @Override
    public void businessProcessing(String url) {
        // Each call stacks another secondary web view in freshWebLayout. The page to load is
        // extracted from the "url" field of the argument through DataAnalysisUtils. The main
        // container is hidden whether or not a network is present.
        mainHandler.post(() -> {
            freshWebView = new OPAuthWebView(this);
            initWebView(freshWebView, freshWebLayout);
            freshWebView.loadUrl(DataAnalysisUtils.dataAnalysis(url, "url"));
            if (NetWorkUtils.isNetworkConnected(mContext)) {
                freshWebLayout.setVisibility(View.VISIBLE);
                mNoNetWorkLayout.setVisibility(View.GONE);
                setIntoAnimationSet(freshWebLayout);
            } else {
                freshWebLayout.setVisibility(View.GONE);
                mNoNetWorkLayout.setVisibility(View.VISIBLE);
                setIntoAnimationSet(mNoNetWorkLayout);
            }
            mWebLayout.setVisibility(View.GONE);
        });
    }

    private void controlFullScreen(boolean state, int toolBarVisibility, int progressBarVisibility) {
        mToolBar.setVisibility(toolBarVisibility);
        mProgressBar.setVisibility(progressBarVisibility);
    }

    private boolean webViewListFlag() {
        // Returns true while the stack holds at most the main view, including when it is empty,
        // and false once a secondary page is pushed.
        if (freshWebViewList.size() > 1) {
            return false;
        }
        return true;
    }

    @Override
    public void showTitle(String text) {
        if (mActivityTitle != null) {
            // While offline, the page-supplied title is ignored and the default title resource is
            // shown.
            if (NetWorkUtils.isNetworkConnected(mContext)) {
                mActivityTitle.setText(text);
            } else {
                mActivityTitle.setText(R.string.red_cable_club);
            }
        }
    }

    private void setLightMode(boolean isLightMode) {
        // Sizes the status and navigation placeholders first, then colors the toolbar, status bar
        // and navigation bar with the defaults for the requested mode.
        setStatusBarAndNavigation();
        int toolBarDefaultColor = StatusBarDefaultColorUtil.INSTANCE.getToolBarDefaultColor();
        setToolBarLightMode(isLightMode, toolBarDefaultColor);
        int statusBarDefaultColor = StatusBarDefaultColorUtil.INSTANCE.getStatusBarDefaultColor(isLightMode);
        setStatusBarLightMode(isLightMode, statusBarDefaultColor);
        int navigationBarDefaultColor = StatusBarDefaultColorUtil.INSTANCE.getNavigationBarDefaultColor(isLightMode);
        setNavigationBarLightMode(isLightMode, navigationBarDefaultColor);
    }

    private void setStatusBarAndNavigation() {
        setStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setNavigationBarHeight();
        }
    }

    private void setStatusBar() {
        if (showStatusBar) {
            statusBar.setVisibility(View.VISIBLE);
            // The placeholder view takes the system status bar's height, so the toolbar sits below
            // it.
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            statusBar.setLayoutParams(layoutParams);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    private void setNavigationBarHeight() {
        // Android 15 及以上，非手势导航时设置导航栏占位高度
        if (!BarUtils.isGestureNavigationEnabled(this)) {
            ViewGroup.LayoutParams layoutParams = navigationBar.getLayoutParams();
            layoutParams.height = BarUtils.getNavigationBarHeight();
            navigationBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setToolBarLightMode(boolean isLightMode, int color) {
        // Posted to the main thread and skipped until the toolbar is bound. In light mode the
        // background is the white nav color and the title and back icon take the given color;
        // otherwise these are swapped. The status placeholder always matches the toolbar
        // background.
        ThreadUtils.postOnMainThread(() -> {
            if (mToolBar == null) {
                return;
            }
            AppCompatImageView ivBack = mToolBar.findViewById(R.id.iv_member_back);
            AppCompatTextView tvTitle = mToolBar.findViewById(R.id.tv_title);
            if (isLightMode) {
                mToolBar.setBackgroundColor(getResources().getColor(R.color.color_white_nav));
                tvTitle.setTextColor(color);
                Drawable drawable = ivBack.getDrawable();
                drawable.setTint(color);
                statusBar.setBackgroundColor(getResources().getColor(R.color.color_white_nav));
            } else {
                mToolBar.setBackgroundColor(color);
                tvTitle.setTextColor(getResources().getColor(R.color.color_white_nav));
                Drawable drawable = ivBack.getDrawable();
                drawable.setTint(getResources().getColor(R.color.color_white_nav));
                statusBar.setBackgroundColor(color);
            }
        });
    }

    @Override
    public void setStatusBarLightMode(boolean isLightMode, int color) {
        ThreadUtils.postOnMainThread(() -> {
            // When DeviceUtils.getBlackMode returns 1, it uses the white nav color with light
            // status icons off, whatever isLightMode says. Otherwise light mode gives white with
            // light icons on, and non-light mode gives the given color with light icons off.
            int mode = DeviceUtils.getBlackMode(this);
            int targetColor;
            boolean targetBlackMode;
            if (mode == 1) {
                targetColor = getResources().getColor(R.color.color_white_nav);
                targetBlackMode = false;
            } else if (isLightMode) {
                targetColor = getResources().getColor(R.color.color_white_nav);
                targetBlackMode = true;
            } else {
                targetColor = color;
                targetBlackMode = false;
            }
            setStatusBarProperties(targetColor, targetBlackMode);
        });
    }

    private void setStatusBarProperties(int color, boolean isLightMode) {
        SystemUIUtils systemUIUtils = SystemUIUtils.INSTANCE;
        systemUIUtils.setStatusBarColor(this, color);
        systemUIUtils.setStatusBarLightMode(this, isLightMode);
    }

    @Override
    public void setNavigationBarLightMode(boolean isLightMode, int color) {
        ThreadUtils.postOnMainThread(() -> {
            // Light mode paints the window navigation bar white and the web container the white
            // nav color. Otherwise both take the given color. mWebLayout must already be bound.
            if (isLightMode) {
                getWindow().setNavigationBarColor(Color.WHITE);
                mWebLayout.setBackgroundColor(getResources().getColor(R.color.color_white_nav));
            } else {
                getWindow().setNavigationBarColor(color);
                mWebLayout.setBackgroundColor(color);
            }
        });
    }

    private void hideAnim() {
        // Keeps the whole window transparent for 500 ms and then makes it fully opaque.
        View decorView = getWindow().getDecorView();
        decorView.setAlpha(0f);
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.setAlpha(1f);
            }
        }, 500);
    }

    @Override
    public void requestPermission(String callBackMethod, boolean isForce, boolean galleryPermission) {
        // Only the callback name is stored before the helper requests the permissions from
        // getPermissions under code 10000. The outcome comes back through the three
        // requestPermissions* methods below.
        jsCallBackMethod = callBackMethod;
        mPermissionHelper.requestPermissions();
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 10000;
    }

    @Override
    public void requestPermissionsSuccess() {
        // Sends a callback only when the signed IMEI is empty, as an error. A non-empty result
        // sends nothing to the page.
        String result = DeviceUtils.getSignedImei(mContext);
        if (TextUtils.isEmpty(result)) {
            callBackScript(new ScriptResponseBody(jsCallBackMethod, "", "1000",
                    "ERROR_GET_IMEI_FAIL"));
        }
    }

    @Override
    public void requestPermissionsFail() {
        // Both failure callbacks go to the stored page function with the same code and a different
        // error string.
        callBackScript(new ScriptResponseBody(jsCallBackMethod, "", "1000",
                "ERROR_GET_IMEI_PERMISSION_FAIL"));
    }

    @Override
    public void requestPermissionsDeniedPermanent() {
        callBackScript(new ScriptResponseBody(jsCallBackMethod, "", "1000",
                "ERROR_GET_IMEI_PERMISSION_DENIEDPERMANENT"));
    }

    @Override
    public String getPackageFrom() {
        return getPackageName();
    }

    @Override
    @NotNull
    public Context getContext() {
        return mContext;
    }

    @Override
    public void bindPathTrack(@NonNull String trackName) {
        // Sends the same page-start event each time with the stored user id, signed IMEI, device
        // id, model and release. trackName tells the callers' steps apart.
        Map<String, String> map = new HashMap<>();
        map.put("uc", SPUtils.getString(OPMemberConfigProxy.context(), "user_id", ""));
        map.put("imei", DeviceUtils.getSignedImei(this));
        map.put("pageName", trackName);
        map.put("phone_model", DeviceUtils.getPhoneModel());
        map.put("android_version", Build.VERSION.RELEASE);
        map.put("oneplusdi", DeviceUtils.getDeviceId(this));
        OBusHelper.INSTANCE.onEvent("page_start_homePage_start", map);
    }

    @Override
    @Nullable
    public String getAccountToken() {
        return mAccountToken;
    }

    @Override
    public void loginComplete() {
        // Runs only after initWebView has bound the toolbar. It waits 1000 ms, and the static flag
        // still stops it if the prompt has already been used.
        if (mToolBar != null) {
            mainHandler.postDelayed(() -> {
                //登录完成后回调需要再次获取通知权限
                requestNotificationPermission();
            }, 1000);
        }
    }

    //H5 调用显示通知权限弹窗
    @Override
    public void showDialog() {
        // Only the RCC app shows this dialog. After 2000 ms it shows only if a fast denial set
        // isReadyShowPush and the static prompt flag is still set.
        if (!OPMemberConfigProxy.isRCCApp()) {
            LogUtils.d("MemberActivity", "showDialog  不是Rcc工程不展示此弹窗");
            return;
        }
        LogUtils.d("MemberActivity", "H5调用显示弹窗逻辑  isReadyShowPush =" + isReadyShowPush);
        mWebView.postDelayed(() -> {
            if (isReadyShowPush && IS_SHOW_DIALOG) {
                showPushDialog();
            }
        }, 2000);
    }

    //服务器端控制
    @Override
    public void notificationData(List<EaCustomMessageBean> eaCustomMessageBeans) {
        // The list is cached on every response. A dialog follows only when showCustomPushDialog
        // left mPendingShowFromNetwork set, notifications are still off, a token is present, the
        // cache now has a guide config and no dialog is showing. mJustLoadedFromNetwork then tells
        // showCustomPushDialog not to fetch again right away.
        NotificationHelper.INSTANCE.setPushNotificationDataCache(this, eaCustomMessageBeans);

        // 处理从网络加载完成后的等待显示逻辑
        if (mPendingShowFromNetwork) {
            mPendingShowFromNetwork = false;
            mJustLoadedFromNetwork = true;

            // 再次检查是否开启通知（防止网络加载期间权限被开启）
            if (!NotificationHelper.INSTANCE.isOpenNotifications(this) && !TextUtils.isEmpty(mAccountToken)) {
                EaCustomMessageBean bean = NotificationHelper.INSTANCE.getPushNotificationDataCache(this);
                if (bean != null && bean.getGuideConfig() != null) {
                    if (messageDialog == null || !messageDialog.isShowing()) {
                        showCustomPushDialog();
                    }
                }
            }
        }
    }

    private void showCustomPushDialog() {
        // 如果已开启通知，不显示
        if (NotificationHelper.INSTANCE.isOpenNotifications(this)) return;

        // 如果 Dialog 正在显示，不再重复显示
        if (messageDialog != null && messageDialog.isShowing()) {
            // While a dialog is visible, only the cached server data is refreshed.
            getPushNotificationData();
            return;
        }

        EaCustomMessageBean bean = NotificationHelper.INSTANCE.getPushNotificationDataCache(this);
        if (!TextUtils.isEmpty(mAccountToken)) {
            // Without a usable cache, a logged-in user waits: the pending flag is set and the
            // fetch result re-enters through notificationData.
            if (bean == null || bean.getGuideConfig() == null) {
                mPendingShowFromNetwork = true;
                getPushNotificationData();
                return;
            }
            if (!showPushDialogInternal(bean)) return;
            // After showing, the cache is refreshed unless this show came straight from a fetch.
            // In that case the marker is cleared instead, which prevents back-to-back requests.
            if (!mJustLoadedFromNetwork) {
                getPushNotificationData();
            } else {
                mJustLoadedFromNetwork = false;
            }
        } else {
            if (bean != null && bean.getGuideConfig() != null) {
                boolean needDelayRequest = false;
                // Rules for anonymous users. A null gap means the dialog is shown once ever. A
                // positive gap suppresses it while a recorded show time exists and
                // isShowDialog(gap, time) returns false, for example a gap of 3 with a recent
                // show. A gap of zero or less sets no limit.
                Integer showGapDay = bean.getGuideConfig().getShowGapDay();
                if (showGapDay == null) {
                    if (NotificationHelper.INSTANCE.hasShownOnceNoLogin(this)) {
                        needDelayRequest = true;
                    }
                } else if (showGapDay > 0) {
                    long showTime = NotificationHelper.INSTANCE.getShowPushDialogTime(this);
                    if (showTime != 0 && !NotificationHelper.INSTANCE.isShowDialog(showGapDay, showTime)) {
                        needDelayRequest = true;
                    }
                }
                if (needDelayRequest) {
                    getPushNotificationData();
                    return;
                }
                if (!showPushDialogInternal(bean)) return;
                // After a show with a null gap, the shown-once marker is stored so later anonymous
                // visits only refresh the data.
                Integer showGap = bean.getGuideConfig() == null ? null : bean.getGuideConfig().getShowGapDay();
                if (showGap == null) {
                    NotificationHelper.INSTANCE.setHasShownOnceNoLogin(this, true);
                }
                getPushNotificationData();
            } else {
                // Anonymous users with no usable cache only fetch, so the next call has data to
                // decide with.
                getPushNotificationData();
            }
        }
    }

    private void showPushDialog() {
        // Posting to the main handler makes callers on any thread, such as the delayed showDialog
        // check, show the dialog on the main thread.
        mainHandler.post(this::showCustomPushDialog);
    }

    /**
     * 抽取显示 Dialog + 更新触发时间的公共逻辑
     */
    private boolean showPushDialogInternal(EaCustomMessageBean bean) {
        // Returns false without creating a dialog or recording a time while the activity is going
        // away, and callers then return before refreshing the cache. The recorded time feeds the
        // gap-day check in showCustomPushDialog.
        if (!canShowPushDialog()) {
            LogUtils.d("MemberActivity", "showCustomPushDialog cancel because activity is finishing or destroyed.");
            return false;
        }
        messageDialog = new EACustomMessageDialog(this, bean, presenter);
        messageDialog.show();
        NotificationHelper.INSTANCE.setShowPushDialogTime(this, System.currentTimeMillis());
        return true;
    }
}
