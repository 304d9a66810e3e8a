/*
 * Runs the app's launch gate after common config loads. A first-time user sees the boot page until
 * onAgreePrivacy stores the consent flag and initializes the SDKs, while a returning user goes
 * straight on. Both then either enter the main flow at once, when regions, an unexpired token and
 * local strings are all present, or run the token, region, white-list and local-string requests in
 * sequence, with a retry dialog on failure. The next page comes from the launch intent: a VIEW URI
 * is routed, a push payload runs its action over the store home, and otherwise a splash delegate
 * opens main.
 */
package com.ixlalor.mall.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.Apps
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.context.initializer.FirebaseApplicationInitializer
import com.ixlalor.mall.context.initializer.WebViewInitializer
import com.ixlalor.mall.network.helper.AccessTokenHelper
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.network.response.action
import com.ixlalor.mall.push.PushEntity
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.ActivitySplashBinding
import com.ixlalor.mall.splash.FoldSplashDelegate
import com.ixlalor.mall.splash.NormalSplashDelegate
import com.ixlalor.mall.util.LocalStringUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.SdkLazyInitHelper
import com.ixlalor.mall.util.SplashBootPageHelper
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.screen.adapter.port.IScreenConfigNeglect
import java.lang.ref.WeakReference

class SplashActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, ActivitySplashBinding>(),
    IScreenConfigNeglect {

    override fun getLayoutId(): Int =
        R.layout.activity_splash

    override fun getPageName(): String =
        SplashActivity::class.simpleName ?: ""

    override fun isImmersivePage(): Boolean =
        true

    override fun getNavigationBarColor(): Int =
        com.heytap.store.base.core.R.color.transparent

    /**
     * Defaults to false, so a fresh install always takes the boot-page branch in initData.
     */
    private fun isPrivacyAgreed(): Boolean {
        return EasyDataStore.getBoolean("is_privacy_agreed", false)
    }

    /**
     * The flag is written before any SDK setup, so the next launch counts as agreed even if a
     * later initializer throws.
     */
    private fun agreePrivacyAndInit() {
        EasyDataStore.putBoolean("is_privacy_agreed", true)
        FirebaseApplicationInitializer().initializeFirebase(AppContext.getInstance())
        SdkLazyInitHelper.initialize(this@SplashActivity)
        Dispatcher.getDispatcher().initOPushSdk()
        WebViewInitializer.scheduleWebViewInit()
    }

    private fun exitAppFromPrivacyDecline() {
        // Every tracked activity is passed in, with postDelayed supplied as the scheduler for the
        // delayed steps of the exit.
        Apps.exitApp(ActivityHelper.allActivity()) { delay, r ->
            postDelayed(delay, r)
        }
    }

    override fun onCreateActivityFragment() {
        val systemUiVisibility = window.decorView.systemUiVisibility
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // OR-ing onto the existing flags keeps whatever was already set, and the layout flags let
        // content draw behind the transparent status and navigation bars.
        window.decorView.systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // From Android Q the system may add a contrast scrim behind a transparent navigation bar,
        // and turning it off keeps the bar fully see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        initData()
    }

    /**
     * 加载公共配置后：已同意隐私则继续启动流程，否则初始化开屏页
     */
    private fun initData() {
        SdkLazyInitHelper.loadCommonConfig {
            if (isPrivacyAgreed()) {
                proceedAfterPrivacy()
            } else {
                ConfigManager.init()
                // Any app type other than 0 gets a black navigation bar over the boot page instead
                // of the transparent one set earlier.
                if (Dispatcher.getDispatcher().appType != 0) {
                    window.navigationBarColor =
                        getColor(android.R.color.black)
                }
                // 初始化启动页图片
                SplashBootPageHelper.init(WeakReference(this), binding)
                // Skip is disallowed while the skip view stays visible; within this class the
                // launch only continues from this state through onAgreePrivacy.
                SplashBootPageHelper.isSkipAllowed = false
                binding.bootPageBinding.lsSkip.visibility = View.VISIBLE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The boot page is re-laid out from the new configuration through the same binding.
        SplashBootPageHelper.onConfigurationChanged(newConfig, binding)
    }

    /**
     * Public entry for acceptance. SDK init runs first, then the click is reported with buttonName
     * and the store view code is set as country_code, and only then does the post-consent flow
     * start.
     */
    fun onAgreePrivacy(buttonName: String) {
        agreePrivacyAndInit()


        val attributeMap: Map<String, Any> = mapOf(
            "button_name" to buttonName,
        )
        AnalyticsHelper.onEvent("privacy_compliance_click", attributeMap)

        AnalyticsHelper.setUserProperty(
            "country_code",
            RegionHelper.getInstance().getStoreViewCode()
        )

        proceedAfterPrivacy()
    }

    private fun proceedAfterPrivacy() {
        // 获取用户账户中心地址
        UserServiceHelper.requestAccountDomain()

        // True means regions are cached, an unexpired token is kept and local strings are enabled.
        // The flow then continues without waiting and refreshes in the background. Otherwise the
        // full request chain runs with the loading view.
        if (needsRegionSetup()) {
            enterMainFlow()
        } else {
            // Passing false shows the loading view and lets the chain's success or failure drive
            // navigation.
            fetchAccessTokenAndConfig(false)
        }
    }

    /**
     * Forwards through starNextPage to dispatchLaunchIntent, so every path to the next screen goes
     * through that one method.
     */
    private fun proceedToNextPage() {
        starNextPage()
    }

    /**
     * 处理 Intent VIEW Action 及推送数据
     */
    private fun dispatchLaunchIntent() {
        // The returns inside this apply leave dispatchLaunchIntent itself, so a handled VIEW
        // intent or push never reaches showSplashDelegate.
        intent?.apply {
            if (action == Intent.ACTION_VIEW) {//三方跳转
                handleLaunchView()
                return
            } else {
                // The push payload is a JSON string under the data extra; without it, or without
                // an action in it, the normal splash path runs.
                val message = extras?.getString("data")
                if (message != null) {
                    try {
                        val pushEntity = Gsons.fromJson(message, PushEntity::class.java)
                        val link = pushEntity.action
                        if (link != null) {
                            //设置商城首页来源
                            ReportConversionRateHelper.reportHomePageStart(
                                "SplashActivity",
                                "SplashActivity"
                            )
                            // The store home is started before the push action is invoked, so the
                            // home is already launched when the action runs.
                            MainActivity.startStoreActivity(this@SplashActivity, "SplashActivity")
                            overridePendingTransition(0, 0)
                            val actionResponse =
                                Gsons.fromJson(link, ActionResponse::class.java)
                            // The message id, a fixed PUSH_SERVICE source and the raw payload are
                            // attached to the action before it is invoked.
                            actionResponse.messageId = extras?.getString("google.message_id")
                            actionResponse.sourceFrom = "PUSH_SERVICE"
                            actionResponse.pushData = message
                            actionResponse.action(this@SplashActivity).invoke()
                            finish()
                            overridePendingTransition(0, 0)
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        showSplashDelegate()
    }

    private fun showSplashDelegate() {
        // Split-window devices get the fold delegate, which either shows the splash or opens main;
        // all other devices open main without animation.
        if (SplitUtils.needSplitWindow()) {
            FoldSplashDelegate(WeakReference(this@SplashActivity)).showSplashOrOpenMain()
        } else {
            NormalSplashDelegate(WeakReference(this@SplashActivity)).openMainWithoutAnimation()
        }
    }

    private fun starNextPage() {
        dispatchLaunchIntent()
    }

    override fun getNeedAppBar(): Boolean =
        false

    /**
     * Holds the request chain, and clearing it in onDestroy disposes it so its main-thread
     * callbacks can't touch the binding of a destroyed activity.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun getNeedLoadingView(): Boolean =
        false

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    /**
     * 依次请求 accessToken、地区、域名白名单及本地文案；isRestarted 为 false 时显示加载并继续启动流程
     */
    private fun fetchAccessTokenAndConfig(isRestarted: Boolean) {
        // The four requests run one after another on the io scheduler, and each flatMap starts
        // only once the previous request emits, so an error at any step skips the rest.
        disposables.add(
            AccessTokenHelper.getInstance().requestAccessToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Only a non-restarted run shows the indeterminate loading view; a restarted
                    // run is silent and neither navigates nor handles failure.
                    if (!isRestarted) {
                        binding.loadingLayout.visibility = View.VISIBLE
                        binding.progressBar.indeterminateMode = true
                    }
                }
                .flatMap { RegionHelper.getInstance().fetchRegionListObservable() }
                .flatMap { UrlHelper.instance.requestDomainWhiteList() }
                .flatMap { LocalStringUtil.getInstance().requestLocalStrings() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (!isRestarted) {
                        proceedToNextPage()
                    }
                }
                .doOnError {
                    if (!isRestarted) {
                        handleTokenFailure()
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
        )
    }

    /**
     * 为 true 时直接进入下一页面
     */
    private fun needsRegionSetup(): Boolean {
        // Returns true only when all three hold. For example, cached regions with an expired token
        // give false, so proceedAfterPrivacy runs the full request chain.
        val hasRegions =
            RegionHelper.getInstance().hasRegions()
        // A kept token that has expired is fetched again, as StartActivity decides.
        val hasAccessToken = !AccessTokenHelper.isTokenExpired()
        val enabled = LocalStringUtil.getInstance().isEnabled
        return hasRegions && hasAccessToken && enabled
    }

    private fun handleTokenFailure() {
        // After a failed chain, complete cached state still lets the launch go on. Otherwise a
        // dialog appears: its left button reruns the chain with loading and its right button exits
        // the app.
        if (!needsRegionSetup()){
            showPrivacyDialog()
        }else{
            enterMainFlow()
        }
    }

    /**
     * 进入下一页面，并刷新地区、域名白名单和本地文案
     */
    private fun enterMainFlow() {
        // Navigation happens first, and the three refreshes then run in the background without
        // holding it up.
        proceedToNextPage()

        RegionHelper.getInstance().fetchRegionList()
        UrlHelper.instance.fetchDomainWhiteList()
        LocalStringUtil.getInstance().refresh()
    }

    private fun showPrivacyDialog() {
        GeneralLeftRightConfirmDialog.showDialog(
            this@SplashActivity,
            onLeftClick = {
                fetchAccessTokenAndConfig(false)
            },
            onRightClick = {
                exitAppFromPrivacyDecline()
            }
        )
    }

    /**
     * 网页跳转[入口跳转]
     */
    private fun handleLaunchView() {
        handleViewIntent()
    }

    /**
     * 启动网页跳转
     */
    private fun handleViewIntent() {
        routeUri(this, intent.data?.toString() ?: "")
    }

    /**
     * A host ending with the www host is handled as a deep link; any other host, or a URI with no
     * host, goes to the scheme handler.
     */
    private fun routeUri(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        if (uri.host?.endsWith(UrlHelper.instance.getWwwHost()) == true) {
            UrlHelper.instance.handleDeepLink(activity, uri)
        } else {
            UrlHelper.instance.handleSchemeUrl(activity, uri)
        }
    }

    companion object {
        const val DELAY_INTERVAL = 1000L

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, mIntent: Intent) {
            // Only the action and data are copied, so extras such as a push data payload are not
            // carried into the new splash launch.
            val intent = Intent(context, SplashActivity::class.java)
            intent.action = mIntent.action
            intent.data = mIntent.data
            context.startActivity(intent)
        }
    }
}
