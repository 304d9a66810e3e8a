/*
 * Hosts the store's main screen: a four-page ViewPager2 driven by a bottom TabLayout, plus
 * app-start work such as the splash, notification permission, install-referrer tracking and
 * login-token refresh. Start-up runs through onCreate and then onCreateActivityFragment, which
 * wires RxBus observers into one shared CompositeDisposable; the "rx_event_store_top_update" event
 * clears that container and runs the whole setup again. Launch intents and saved state pick the
 * starting tab in handleIntent. Tab selection updates currentTabIndex, analytics and status-bar
 * style. Notification permission is requested only once the splash has ended and, outside the
 * India build, the translation event has arrived. Integration tasks go through an optional
 * risk-token lookup before being sent to the view model.
 */
package com.ixlalor.mall.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.annotation.MainThread
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.heytap.store.base.core.rx.rxresult.ActivityResultOwner
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.adapter.LazyFragmentStateAdapter
import com.ixlalor.mall.category.view.CategoryActivity
import com.ixlalor.mall.discover.fragment.NewDiscoverFragment
import com.ixlalor.mall.discover.helper.DiscoverThumbUpUtil
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.sdk.databinding.ActivityMainBinding
import com.ixlalor.mall.splash.NormalSplashDelegate
import com.ixlalor.mall.util.AppVersionHelper
import com.ixlalor.mall.util.GooglePlayVersionHelper
import com.ixlalor.mall.util.GoogleReviewAppHelper
import com.ixlalor.mall.util.ImpackUtils
import com.ixlalor.mall.util.LoginManager
import com.ixlalor.mall.util.MainTabEventUtil
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.PageScanUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.RiskControlUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.mall.util.ViewPager2Utils
import com.ixlalor.mall.util.showBottomCenterToast
import com.ixlalor.mall.util.showToast
import com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity
import com.ixlalor.mall.view.widget.MainTabView
import com.ixlalor.mall.viewmodel.MainViewModel
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.IMainInterface
import com.ixlalor.store.account.AccountFragment
import com.ixlalor.store.base.component.tab.callback.OnTabAdapterChooseListener
import com.ixlalor.store.base.component.tab.callback.OnTabSelectedChangeListener
import com.ixlalor.store.base.component.tab.model.TabModel
import com.ixlalor.store.base.component.tab.view.TabLayout
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.service.ServiceFragment
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Also serves as an ActivityResultOwner, handing out an Rx subject that receives the next
 * onActivityResult, and implements IMainInterface.
 */
open class MainActivity : ScreenOrientationUnspecifiedBaseActivity<MainViewModel, ActivityMainBinding>(),
    ActivityResultOwner, IMainInterface {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set inside the delayed block of requestNotificationPermission, so later calls on this
     * instance schedule no further prompt once that block has run.
     */
    private var notificationPermissionRequested = false
    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    /**
     * Replaced on every getActivityResult call; only the most recently returned subject receives
     * the next result.
     */
    private var activityResultSubject: Subject<ActivityResult>? = null
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Captured in restoreTabIndex; when non-null, handleIntent reads the tab from it in preference
     * to the intent.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Becomes true on the multilingual-translation event; outside the India build,
     * initMessageService waits for it as well as for splashEnded.
     */
    private var translationUpdated = false
    /**
     * Category passed to the store page's React fragment when it is created; set by handleIntent
     * for store-tab deep links.
     */
    private var storeCategoryId: String? = null
    private val needAppBarLazy = lazy { false }
    private val needLoadingViewLazy = lazy { false }
    private var defaultTabIndex = 0
    /**
     * Guards the splash-end observer so that repeated splash-end events run its work only once.
     */
    private var splashEnded = false
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * True during the two-second window after the first back press, while the callback is disabled
     * so that a second press reaches default handling.
     */
    private var backPressedPending = false
    /**
     * Launch intent kept for push-landing reports; createTabFragment compares its "tabIndex" extra
     * with each page, and the field is cleared once reportPushLanding's callback runs.
     */
    private var pendingIntent: Intent? = null
    /**
     * Shared by every RxBus, login and view-model subscription; cleared on the top-update event
     * and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    override fun getLayoutId(): Int =
        com.ixlalor.mall.sdk.R.layout.activity_main
    override fun getPageName(): String =
        MainActivity::class.simpleName ?: ""
    override fun isImmersivePage(): Boolean =
        true

    /**
     * 导航条颜色
     * */
    override fun getNavigationBarColor(): Int =
        com.ixlalor.store.R.color.color_dark_white
    /**
     * Index of the tab last reported as selected; it starts at defaultTabIndex (0) and is read as
     * the "previous" tab before being overwritten in onTabSelected.
     */
    var currentTabIndex: Int = defaultTabIndex

    /**
     * Remove the saved fragments state before restoring.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept before the base class runs so that the push-landing check in createTabFragment and
        // handleIntent can see the original launch intent.
        pendingIntent = intent
        // Dropping the saved fragment state stops the fragment manager from restoring old tab
        // fragments; the pager adapter recreates them instead, which matches
        // viewPager2.isSaveEnabled = false.
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Ignores further presses while the exit hint is showing.
                if (backPressedPending) {
                    return
                }
                backPressedPending = true
                showToast(com.ixlalor.store.R.string.str_home_double_click_exit)
                // With the callback disabled, a second back press within two seconds goes to the
                // dispatcher's default handling rather than to this callback. After 2000 ms the
                // callback is re-enabled and the exit hint starts over.
                backPressedCallback?.isEnabled = false
                postDelayed(2000L) {
                    backPressedCallback?.isEnabled = true
                    backPressedPending = false
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
        // Applies the status-bar style for the restored or requested tab early, before the pager
        // exists.
        restoreTabIndex(savedInstanceState)
        WebServiceHelper.onCreate(this)
    }

    override fun onCreateActivityFragment() {
        // A "from_restart" launch also opens CategoryActivity on top of this screen.
        if (intent.getBooleanExtra("from_restart", false)) {
            startActivity(Intent(this@MainActivity, CategoryActivity::class.java))
        }
        GooglePlayVersionHelper.instance.bindActivity(this, binding.tabLayout)
        SystemUIUtils.initWindowStyle(window)
        // From here on, the calls register observers and then build the view. handleIntent must
        // follow initView, because it selects pages on the viewPager2 and tabLayout fields that
        // initView assigns.
        syncLoginStatus()
        initSplashObserver()
        initLanguageConfigObserver()
        initUpdateObserver()
        initPageScanObserver()
        observeThumbUp()
        observeShare()
        handleLaunch()
        initView()
        handleIntent(intent)
        initNotificationStatus()
        initSignInObserver()

        // The translation observer is registered only outside the India build; in the India build,
        // initMessageService does not wait for translationUpdated.
        if (!AppServiceHelper.isIndiaStoreApp()) {
            initMultilingualTranslationObserver()
        }

        GoogleReviewAppHelper.requestShowReview(GoogleReviewAppHelper.ReviewSourceType.NATIVE)
        process()
        initInstallReferrer()
        UrlHelper.instance.fetchSchemeWhiteList()


        // Both branches start the message service; the India build additionally schedules the
        // delayed notification-permission request first.
        if (AppServiceHelper.isIndiaStoreApp()) {
            requestNotificationPermission()
            initMessageService()
        } else {
            initMessageService()
        }
        SystemUIUtils.setNavigationBarColor(
            this,
            ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white)
        )
        // Fetches the notice-guide dialog config only when notifications are currently disabled.
        checkNotifyGuide()
        viewModel.initPrivacyUpload()
    }

    override fun getNeedAppBar(): Boolean =
        needAppBarLazy.value

    override fun getNeedLoadingView(): Boolean =
        needLoadingViewLazy.value

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets pages react to rotation or other configuration changes, which this activity handles
        // itself rather than being recreated.
        RxBus.get().sendEvent("main_screen_rotation", Any())
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the startActivity override, which sends false on the same event when this
        // activity launches another screen.
        RxBus.get().sendEvent("main_activity_start", true)
        if (AppServiceHelper.isIndiaStoreApp()) {
            // The India build dismisses any soft keyboard each time the screen resumes.
            hideSoftKeyboard(window)
        }
        GooglePlayVersionHelper.instance.showTipsIfNeeded()
        WebServiceHelper.onResume()
    }

    private fun hideSoftKeyboard(window: Window) {
        // KeyboardUtils needs a focused view, so when nothing has focus a hidden zero-size
        // EditText tagged "keyboardTagView" is found or added at index 0 of the decor view and
        // focused. The tag lookup means only one such view is ever added per window.
        val focusView = window.currentFocus ?: run {
            val decorView = window.decorView
            (decorView.findViewWithTag<View>("keyboardTagView") ?: run {
                EditText(window.context).apply {
                    tag = "keyboardTagView"
                    (decorView as ViewGroup).addView(this, 0, 0)
                }
            }).also {
                it.requestFocus()
            }
        }
        KeyboardUtils.hideSoftInput(focusView)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // clear() drops the current subscriptions and dispose() then marks the container as
        // disposed, so anything added afterwards is disposed at once.
        disposables.clear()
        disposables.dispose()
        viewModel.clearDisposables()
        GooglePlayVersionHelper.instance.release()
        WebServiceHelper.onDestroy()
    }

    private fun initView() {
        if (!SplitUtils.isPad()) {
            // Phones pan the window instead of resizing it when the keyboard opens; pads keep
            // their default mode.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        tabLayout = binding.tabLayout
        viewPager2 = binding.viewPager
        // Paging is driven only by the bottom tabs; swiping is off and the page transformer is
        // removed.
        viewPager2.isUserInputEnabled = false
        // A limit of 3 on either side of any page covers all four pages, so once created they stay
        // attached instead of being recreated.
        viewPager2.offscreenPageLimit = 3
        viewPager2.setPageTransformer(null)
        // The pager's own state is not saved; the tab is restored instead from the "tabIndex"
        // value written in onSaveInstanceState.
        viewPager2.isSaveEnabled = false
        viewPager2.adapter = object : LazyFragmentStateAdapter(this, viewPager2) {
            override fun createFragment(position: Int): Fragment = createTabFragment(position)

            // Must match the four tab views built in initTabLayout and the positions handled by
            // createTabFragment.
            override fun getItemCount(): Int = 4
        }
        initTabLayout()
    }

    private fun initTabLayout() {
        val titles = mutableListOf<String>().apply {
            add(getString(com.ixlalor.store.R.string.main_tab_home))
            add(getString(com.ixlalor.store.R.string.main_tab_discovery))
            add(getString(com.ixlalor.store.R.string.main_tab_service))
            add(getString(com.ixlalor.store.R.string.main_tab_account))
        }
        val tabViews = mutableListOf<MainTabView>().apply {
            // Each tab view forwards single and double taps with its position, so pages can react,
            // for example by scrolling to the top on a double tap.
            titles.indices.forEach { index ->
                add(MainTabView(applicationContext).apply {
                    setTabName(titles[index])
                    setDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            MainTabEventUtil.postMainTabDoubleTap(index)
                            return true
                        }

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            MainTabEventUtil.postMainTabSingleTap(index)
                            return true
                        }

                        override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
                    })
                })
            }
        }

        val tabModel =
            TabModel().addTabViews(tabViews).setNeedAnim(false)
                .setEnableClickAnim(true).setChooseListener(object : OnTabAdapterChooseListener {
                    override fun onChooseTab(position: Int) {
                        // A tap moves the pager and restyles the status bar; the selected-change
                        // listener below does the reporting.
                        with(ViewPager2Utils) { viewPager2.scrollToPage(position) }
                        applyTabSystemUi(position)
                    }
                }).setSelectedChangeListener(object : OnTabSelectedChangeListener {
                    override fun onTabSelected(position: Int) {
                        tabViews.get(position).setTabStatus(true)
                        // The order matters: reportBottomNavClick reads currentTabIndex as the
                        // previous tab before it is overwritten. Moving from the store tab to
                        // discovery reports current_screen "Home" and button_name "Discover".
                        reportScreenView(position)
                        reportBottomNavClick(currentTabIndex, position)
                        currentTabIndex = position
                        //直接更新tab发现数量
                        PageScanUtil.startScan(currentTabIndex)
                        // The newly selected tab index is also handed to the page-scan and
                        // discover-thumb-up helpers.
                        DiscoverThumbUpUtil.setThumbUpId(currentTabIndex)
                        // Tells pages the current page name, such as "Service" for the support
                        // tab.
                        RxBus.get()
                            .sendEvent("rx_event_updata_rn_page", getTabPageName(position))
                    }

                    override fun onTabUnSelected(position: Int) {
                        tabViews.get(position).setTabStatus(false)
                    }
                })
        binding.tabLayout.setTabModel(tabModel)
    }

    private fun applyTabSystemUi(position: Int) {
        // The account tab leaves the status-bar style to its own page, which is signalled through
        // RxBus.
        if (position == HomeTab.ACCOUNT.index) {
            RxBus.get().sendEvent("rx_event_bottom_tab_account_select", Any())
            return
        }
        // Light status-bar icons are used except on the discovery tab in night mode and on the
        // support tab when the dispatcher's appType is not 0 or night mode is on. An index of -1,
        // meaning no tab, falls to else and gets light icons.
        val isLightStatusBar =
            when (position) {
                HomeTab.STORE.index -> true
                HomeTab.DISCOVERY.index -> !ThemeUtils.isNightMode(this)
                HomeTab.SUPPORT.index -> !(Dispatcher.getDispatcher().appType != 0 || ThemeUtils.isNightMode(this))
                else -> true
            }
        SystemUIUtils.setStatusBarLightMode(this, isLightStatusBar)
    }

    private fun initMessageService() {
        // Split-window mode opens the notification permission flow at once. The India build waits
        // only for the splash to end; other builds need both the translation event and the splash
        // end, so whichever of the two arrives last triggers the call.
        if (SplitUtils.needSplitWindow()) {
            MessageServiceHelper.openNotificationPermission(this)
        } else {
            if (AppServiceHelper.isIndiaStoreApp()) {
                //印度分屏逻辑
                if (splashEnded) {
                    MessageServiceHelper.openNotificationPermission(this)
                } //等闪屏结束后请求通知权限
            } else {//非印度分屏逻辑
                if (translationUpdated) {
                    if (splashEnded) {
                        MessageServiceHelper.openNotificationPermission(this)
                    }
                }
            }
        }
    }//语言初始化后才能发起接口，等闪屏结束后请求接口

    private fun initSplashObserver() {
        // On the first splash end this starts the gated message service and the delayed region or
        // version check.
        RxBus.get().receiveEvent("rx_event_splash_end", Any::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (splashEnded) return@doOnNext
                splashEnded = true
                initMessageService()
                checkRegionAndShowCommonModule()
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initSplashObserver"))
            .also { it.addTo(disposables) }
    }

    private fun checkRegionAndShowCommonModule() {
        // Runs nothing until a region is chosen; otherwise it checks the app version and shows the
        // common module after one second.
        if (RegionHelper.getInstance().hasSelection()) {
            postDelayed(1000L) {
                checkAppVersion()
                RxBus.get().sendEvent("rx_event_show_common_module", Any())
            }
        }
    }

    @MainThread
    fun initLanguageConfigObserver() {
        RxBus.get().receiveEvent("rx_event_language_config", Any::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each language-config event calls requestNotificationPermission again; that
                // method's own checks decide whether a prompt is scheduled.
                requestNotificationPermission()
            }.subscribe({}, { it.printStackTrace() }).also { disposables.add(it) }
    }

    @MainThread
    fun initMultilingualTranslationObserver() {
        RxBus.get().receiveEvent("rx_event_multilingual_translation", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                translationUpdated = true
                initMessageService()
            }.subscribe({}, { it.printStackTrace() }).also { disposables.add(it) }
    }

    /**
     * 进入应用后请求推送权限
     */
    private fun requestNotificationPermission() {
        // A delay of zero or less, an earlier prompt on this instance, or a stored user rejection
        // skips the request entirely. After the delay, the prompt is shown on whichever activity
        // is current, only on Android 13+ and only while POST_NOTIFICATIONS is still denied.
        val delayTime = ConfigManagerDataHelper.getNotificationDelayTime()
        val rejectByUsed = MessageServiceHelper.isRejectNotificationPermission()
        if (delayTime > 0 && !notificationPermissionRequested && !rejectByUsed) {
            postDelayed(delayTime) {
                notificationPermissionRequested = true
                val currentActivity = AppServiceHelper.getCurrentActivity()
                if (currentActivity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                currentActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_DENIED
                        ) {
                            ActivityCompat.requestPermissions(
                                currentActivity,
                                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                300
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * 设置来自通知栏跳转 当前tab
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return

        // A saved state wins and defaults to 0; without one, the intent extra is used and defaults
        // to -1. So a fresh launch with no "tabIndex" extra gives -1, which only restyles the
        // status bar and returns.
        val tabIndex = savedInstanceState?.getInt("tabIndex", 0)
            ?: intent.getIntExtra("tabIndex", -1)
        val categoryId = intent.getStringExtra("categoryId")

        val sourceFrom = intent.getStringExtra("source_from")
        // Start-success conversion is reported only for launches that carry a non-blank
        // "source_from".
        if (!sourceFrom.isNullOrBlank()) {
            val pageName = ObusReportUtil.getPageNameByTab(tabIndex)
            ReportConversionRateHelper.reportHomePageStartSuccess(
                sourceFrom,
                pageName
            )
        }

        if (tabIndex < 0) {//没有有效的Tab一级数据
            applyTabSystemUi(tabIndex)
            return
        }

        selectPage(tabIndex)
        // The landing is reported once; the callback then clears pendingIntent so later fragment
        // creation is no longer treated as push landing.
        pendingIntent?.let {
            ObusReportUtil.reportPushLanding(it, tabIndex) {
                pendingIntent = null
            }
        }
        if (categoryId.isNullOrBlank()) {//没有有效的Tab二级内页数据
            return
        }
        //针对跳转到商城首页二级页面
        if (tabIndex == HomeTab.STORE.index) {
            RxBus.get().sendEvent("rx_event_show_store_category", categoryId ?: "")
            storeCategoryId = categoryId
        }
        applyTabSystemUi(tabIndex)
    }

    private fun selectPage(tabIndex: Int) {
        // setCurrentItem is posted so it runs after the pager has laid out; the tab layout is
        // updated at once so its selection and listeners fire.
        viewPager2.post {
            viewPager2.setCurrentItem(tabIndex)
        }
        binding.tabLayout.onPageSelected(tabIndex)
    }

    private fun createTabFragment(position: Int): Fragment {
        // True when the launch intent targets this page; a missing "tabIndex" extra counts as 0
        // here.
        val isPush = pendingIntent != null && pendingIntent!!.getIntExtra(
            "tabIndex",
            0
        ) == position
        // Pages whose index matches no other branch, including the store tab, get the React-backed
        // default fragment.
        return when (position) {
            HomeTab.DISCOVERY.index -> {
                NewDiscoverFragment() // 发现页
            }

            HomeTab.SUPPORT.index -> {
                ServiceFragment() // 服务页
            }

            HomeTab.ACCOUNT.index -> {
                AccountFragment() // 账户页
            }

            else -> {
                createDefaultFragment()
            }
        }.let {
            // The created fragment is passed through the push-landing report helper, whose return
            // value the adapter receives as the page.
            ReportIntentUtil.reportPushMsgLandingPageFragment(pendingIntent, it, isPush)
        }
    }

    private fun initUpdateObserver() {
        RxBus.get()
            .receiveEvent("rx_event_store_top_update", Any::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Clearing first drops every existing subscription, including this one, so that
                // onCreateActivityFragment can register all observers, the view and the adapter
                // afresh without duplicates.
                disposables.clear()
                onCreateActivityFragment()
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initUpdateObserver"))
            .also { it.addTo(disposables) }
    }

    private fun initPageScanObserver() {
        disposables.add(RxBus.get().receiveEvent("rx_event_page_scan", String::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { num ->
                if (num.toInt() == HomeTab.DISCOVERY.index) {
                    LogUtils.debug("integration_task: receive RX_EVENT_PAGE_SCAN + ${System.currentTimeMillis()}")
                    submitTaskWithRiskToken(MainViewModel.TaskType.SCAN_DISCOVER.value, "")
                }
            })
    }

    private fun observeThumbUp() {
        disposables.add(RxBus.get().receiveEvent("rx_event_discover_thumb_up", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                LogUtils.debug("integration_task: receive RX_EVENT_DISCOVER_THUMB_UP + ${System.currentTimeMillis()}")
                submitTaskWithRiskToken(MainViewModel.TaskType.THUMB_UP_DISCOVER.value, "")
            })
    }

    private fun observeShare() {
        disposables.add(RxBus.get().receiveEvent("rx_event_share", String::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { productId ->
                LogUtils.debug("integration_task: receive RX_EVENT_SHARE + ${System.currentTimeMillis()}")
                submitTaskWithRiskToken(MainViewModel.TaskType.SHARE_PRODUCT.value, productId)
            })
    }

    private fun initSignInObserver() {
        // Every login event, throttled to the first within 500 ms, re-runs the privacy upload that
        // onCreateActivityFragment also starts.
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())?.doOnNext {
                viewModel.initPrivacyUpload()
            }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))?.let {
                disposables.add(it)
            }
    }

    private fun submitTaskWithRiskToken(taskType: Int, productId: String) {
        // In the Asia environment, a risk token is fetched first; on failure the task still goes
        // out with empty code and token. On success the numeric result code is sent as a string
        // with the token. Other environments skip the lookup.
        if (AppEnvironment.isAsia()) {
            RiskControlUtils.getToken(object : StoreRiskTokenCallBack {
                override fun onResultFail(code: Int) {
                    LogUtils.error("integration_task: getToken onResultFail, $code")
                    submitTask(taskType, productId, "", "")
                }

                override fun onResultSuccess(code: Int, data: Boolean, token: String) {
                    LogUtils.debug("integration_task: getToken, onResultSuccess, $code, $token")
                    submitTask(taskType, productId, code.toString(), token)
                }
            })
        } else {
            submitTask(taskType, productId, "", "")
        }
    }

    private fun submitTask(taskType: Int, productId: String, code: String, token: String) {
        viewModel.finishTask(taskType, productId, code, token)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A reward toast appears only when the response carries a non-empty reward value.
                if (!it?.rewardVal.isNullOrEmpty()) {
                    ToastUtils.show(
                        ResourcesUtils.getString(com.ixlalor.store.R.string.str_get_conins, it?.rewardVal)
                    )
                }
                LogUtils.debug("integration_task: doTaskFinish succeed")
            }
            .subscribe(Functions.emptyConsumer(), {
                RxAction.errorPrint("obsTaskFinish")
                LogUtils.error("integration_task: doTaskFinish error, $it.message")
            }).also {
                disposables.add(it)
            }
    }

    private fun handleLaunch() {
        // The splash delegate is used only outside split-window mode and only when the intent asks
        // for it; otherwise ConfigManager is initialised directly.
        if (!SplitUtils.needSplitWindow()) {
            if (intent?.getBooleanExtra("show_splash", false) == true) {
                NormalSplashDelegate(WeakReference(this)).showSplash()
            } else {
                ConfigManager.init()
            }
        } else {
            ConfigManager.init()
        }
        if (intent != null && intent?.getBooleanExtra("isShowCountryDialog", false) == true) {
            checkRegionAndShowCommonModule()
        }
        // An ActionResponse carried by the launch intent is turned into a callback and run
        // immediately.
        val actionResponse = intent?.getParcelableExtra<ActionResponse>("actionResponse")
        actionResponse?.let {
            ActionResponse.createActionCallback(it, this).invoke()
        }
    }

    private fun initInstallReferrer() {
        referrerClient =
            InstallReferrerClient.newBuilder(ContextGetterUtils.getContext()).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // The referrer is read on a background thread and the connection is closed
                        // before parsing; any exception there is only printed.
                        doAsync {
                            try {
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrerUrl = response.installReferrer
                                referrerClient.endConnection()
                                handleInstallReferrer(referrerUrl)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Unsupported or unavailable referrer service just closes the connection, and
                    // other response codes are ignored.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        referrerClient.endConnection()
                    }

                    else -> {}
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })

    }

    private fun handleInstallReferrer(referrerUrl: String) {
        val clickId = parseClickId(referrerUrl)
        // A referrer without a non-blank clickId is dropped; otherwise the id is saved and sent
        // for click tracking.
        if (clickId.isBlank()) {
            return
        }
        ImpackUtils.saveClickId(clickId)
        viewModel.trackClick(clickId)
    }

    private fun parseClickId(referrerUrl: String): String {
        val paramsMap = mutableMapOf<String, String>()
        if (referrerUrl.isNotEmpty()) {
            // Splits the referrer on "&" and then "=", keeping only pieces with exactly one "=".
            // For "utm_source=play&clickId=abc", the result is "abc". A piece such as "a=b=c" is
            // skipped, and a repeated key keeps its last value.
            referrerUrl.split("&").forEach { piece ->
                val keyValue = piece.split("=")
                if (keyValue.size == 2) {
                    paramsMap[keyValue[0]] = keyValue[1]
                }
            }
        }
        return paramsMap.getOrDefault("clickId", "") ?: ""
    }

    private fun process() {
        doAsync {
            // A stored result is reported once as an analytics event and then blanked, so the next
            // launch does not report it again.
            val result = EasyDataStore.getString("require_rcc_imei_result", "") ?: ""
            if (result.isNotEmpty()) {
                AnalyticsHelper.onEvent(
                    "require_rcc_imei_result",
                    mapOf("value" to result)
                )
                EasyDataStore.putString("require_rcc_imei_result", "")
            }
        }
    }

    /**
     * 同步通知开关状态并上报
     */
    private fun initNotificationStatus() {
        // The message switch is first aligned with the system notification setting. The "open" or
        // "close" status sent to analytics is read again after the push and message state refresh.
        val enable = MessageServiceHelper.getNotificationsEnabled(this)
        MessageServiceHelper.toggleMsgSwitch(enable)
        if (enable) {
            MessageServiceHelper.initMessageSwitch()
        }
        MessageServiceHelper.refreshPushState()
        MessageServiceHelper.refreshMessageState()
        val status = if (MessageServiceHelper.getNotificationsEnabled(this)) "open" else "close"
        AnalyticsHelper.onEvent("notification_status", mapOf("status" to status))
    }

    override fun getActivityResult(): Subject<ActivityResult> {
        // Each call builds a new serialized subject; onActivityResult pushes one ActivityResult
        // into it and then completes it.
        activityResultSubject = PublishSubject.create<ActivityResult>().toSerialized()
        activityResultSubject!!.hide()
        return activityResultSubject!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activityResultSubject != null) {
            activityResultSubject!!.onNext(
                ActivityResult(requestCode, resultCode, data)
            )
            activityResultSubject!!.onComplete()
        }

        // Returning from the notification settings screen re-reads the system setting, turns the
        // message switch on and shows a toast when notifications are now enabled. The clicked
        // event is sent either way.
        if (requestCode == MessageServiceHelper.getNotificationRequestCode()) {
            val enable = MessageServiceHelper.getNotificationsEnabled(this)
            MessageServiceHelper.toggleMsgSwitch(enable)
            if (enable) {
                RxBus.get().sendEvent("rx_event_notification_success", Any())
                MessageServiceHelper.initMessageSwitch()
                showBottomCenterToast(
                    ResourcesUtils.getString(com.ixlalor.app.res.R.string.str_permission_allowed)
                )
            }
            RxBus.get().sendEvent("rx_event_notification_clicked", Any())
        }
    }

    /**
     * 通知权限
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MessageServiceHelper.getNotificationRequestCode()) {
            val enable = MessageServiceHelper.getNotificationsEnabled(this)
            MessageServiceHelper.toggleMsgSwitch(enable)
            if (enable) {
                RxBus.get().sendEvent("rx_event_notification_success", Any())
                MessageServiceHelper.initMessageSwitch(reason = enable)
                postDelayed(300L) {
                    showBottomCenterToast(
                        ResourcesUtils.getString(com.ixlalor.app.res.R.string.str_permission_allowed)
                    )
                }
            } else {
                // Recording the refusal makes requestNotificationPermission skip later automatic
                // prompts.
                MessageServiceHelper.setRejectNotificationPermission(true)
            }
            RxBus.get().sendEvent("rx_event_notification_clicked", Any())
        }
    }

    private fun reportScreenView(position: Int) {
        AnalyticsHelper.onEvent(
            "screen_view", mapOf(
                "screen_class" to "Homepage",
                "screen_name" to getTabPageName(position),
            )
        )
    }

    /**
     * 上报底部导航 Tab 点击事件
     */
    private fun reportBottomNavClick(currentPosition: Int, positionIndex: Int) {
        AnalyticsHelper.onEvent(
            "app_click", mapOf(
                "current_screen" to getTabPageName(currentPosition),
                "button_name" to getTabPageName(positionIndex),
            )
        )
        AnalyticsHelper.onEvent(
            "Bottom_navigation", mapOf(
                "current_screen" to getTabPageName(currentPosition),
                "nav_name" to getTabPageName(positionIndex),
            )
        )
    }

    /**
     * 商城，发现，服务，我的，对应的title。继续扩展Tab,增加pageName
     */
    private fun getTabPageName(position: Int): String {
        return when (position) {
            HomeTab.STORE.index -> "Home"
            HomeTab.DISCOVERY.index -> "Discover"
            HomeTab.SUPPORT.index -> "Service"
            HomeTab.ACCOUNT.index -> "Account"
            else -> "Home"
        }
    }

    /**
     * 渲染首页REACT NATIVE
     */
    private fun createDefaultFragment(): Fragment =
        EmptyReactFragment.newInstance("homePage_3046", storeCategoryId)!!

    private fun restoreTabIndex(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // Saved state defaults to -1 here, unlike handleIntent, which defaults saved state to 0.
        val tabIndex = if (savedInstanceState != null) {
            savedInstanceState.getInt("tabIndex", -1)
        } else {
            intent.getIntExtra("tabIndex", -1)
        }
        applyTabSystemUi(tabIndex)
    }

    private fun checkAppVersion() {
        AppVersionHelper.getInstance().checkNewVersion()
    }

    private fun syncLoginStatus() {
        val loginManager = LoginManager(this)
        // The check runs off the main thread. The token is refreshed when needed, except on a pad
        // that is in a real split window.
        doAsync {
            val shouldLogin = loginManager.shouldRefreshLogin()
            // pad 分屏不刷新 token
            if (!SplitUtils.isPad() || !SplitUtils.isRealSpitWindow()) {
                if (shouldLogin) {
                    UserServiceHelper.refreshToken()
                }
            }
        }
    }

    private fun checkNotifyGuide() {
        if (!MessageServiceHelper.getNotificationsEnabled(this)) {
            // A guide config is stored as JSON under "home_notice_dialog_info"; a response without
            // one stores an empty string in its place.
            disposables.add(viewModel.fetchNoticeGuideConfig().observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it != null && it.guideConfig != null) {
                        EasyDataStore.putString(
                            "home_notice_dialog_info",
                            GsonUtils.toJson(
                                MessageDialogEntity(
                                    imageUrl = it.guideConfig?.imageUrl,
                                    title = it.guideConfig?.title,
                                    text = it.guideConfig?.text,
                                    ctaText = it.guideConfig?.ctaText,
                                    showGapDay = it.guideConfig?.showGapDay,
                                    guideId = it.guideId
                                )
                            )
                        )

                    } else {
                        EasyDataStore.putString(
                            "home_notice_dialog_info",
                            ""
                        )
                    }
                }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("checkNotifyGuide"))
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a touch-down outside the focused EditText, focus is cleared and the keyboard hidden
        // before normal dispatch. Other actions go straight to the window and then to
        // onTouchEvent.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                view?.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = IntArray(2) { 0 }
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // The check uses strict bounds, so a touch exactly on the field's edge counts as
            // outside. Any focused view that is not an EditText never counts as outside.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by restoreTabIndex and handleIntent when the activity is recreated.
        outState.putInt("tabIndex", viewPager2.currentItem)
    }

    override fun createViewModel(): MainViewModel = MainViewModel()

    override fun startActivity(intent: Intent?) {
        // Sends false on the same event that onResume sends as true, so listeners can tell this
        // screen is leaving the foreground for another activity.
        RxBus.get().sendEvent("main_activity_start", false)
        super.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, sourceFrom: String) {
            startStoreActivity(context, sourceFrom)
        }

        fun createIntent(
            context: Context,
            tabIndex: Int?,
            categoryId: String?,
            sourceFrom: String = "",
            messageId: String? = "",
            pushMessage: String? = ""
        ): Intent {
            return Intent(
                context,
                if (SplitUtils.isFoldDevice()) FoldDeviceFullMainActivity::class.java else MainActivity::class.java
            ).apply {
                putExtra("tabIndex", tabIndex)
                putExtra("categoryId", categoryId)
                if (!messageId.isNullOrBlank()) {
                    putExtra("message_id", messageId)
                }
                if (sourceFrom.isNotBlank()) {
                    putExtra("source_from", sourceFrom)
                }
                if (!pushMessage.isNullOrBlank()) {
                    putExtra("push_data", pushMessage)
                }
                // CLEAR_TOP with SINGLE_TOP brings an existing main screen forward instead of
                // stacking another copy. A non-Activity context also needs NEW_TASK to start an
                // activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                if (context !is Activity) {
                    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }

        fun launchActivity(
            context: Context,
            tabIndex: Int?,
            categoryId: String?,
            sourceFrom: String,
            messageId: String? = "",
            pushData: String? = ""
        ) {
            context.startActivity(
                createIntent(
                    context,
                    tabIndex,
                    categoryId,
                    sourceFrom,
                    messageId,
                    pushData
                )
            )
        }

        /**
         * 默认启动商城首页
         */
        fun startStoreActivity(context: Context, sourceFrom: String = "") {
            // Opens the store tab with an empty category, which handleIntent treats as no
            // second-level page.
            context.startActivity(createIntent(context, HomeTab.STORE.index, "", sourceFrom))
        }
    }
}
