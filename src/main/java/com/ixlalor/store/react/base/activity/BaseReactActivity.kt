/*
 * Hosts one React Native module inside an activity and covers it with a native loading/error
 * overlay until the module's first view renders. onCreate checks whether a cached
 * ReactInstanceManager for moduleName may be reused, builds the layout and calls loadPage.
 * loadPage refreshes cookies off the main thread, then goes through onLoginChecked and startPage,
 * which picks one of three ways to obtain a manager and always ends in loadReactView. Activity
 * lifecycle calls are forwarded to the manager and sent to JS as ACTIVITY_LIFE_CYCLE events, and
 * login and dark-mode changes are pushed to JS as events. onDestroy hands the manager to
 * ReactNativeUtils.reloadBundle or destroys it, depending on the reuse and screen-size flags.
 */
package com.ixlalor.store.react.base.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManagerBuilder
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.listener.RotateAdapterRn
import com.ixlalor.store.react.base.IShowFallback
import com.ixlalor.store.react.base.JSLoadStateListener
import com.ixlalor.store.react.base.R
import com.ixlalor.store.react.base.ReactNativeReportUtils
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.ReactNativeUtils.ReactInstanceManagerState
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutBinding
import com.ixlalor.store.react.base.entity.RnDataReportEntity
import com.ixlalor.store.react.base.entity.RnLoadType
import com.ixlalor.store.react.base.listener.IDownLoadListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 *  基础的 Activity
 */
abstract class BaseReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, IShowFallback {
    /**
     * Created in onCreate before loadPage runs; every load path touches it, so none of them may
     * run before onCreate.
     */
    private lateinit var reactRootView: ReactRootView
    /**
     * Inflated in onCreate; setPageState and downloadListener write its overlay views, so they
     * also depend on onCreate having run.
     */
    private lateinit var binding: RnUpdataLayoutBinding
    /**
     * Holds the manager together with its version code and bundle path; loadPage reads filePath
     * for a Crashlytics key, and onDestroy passes the whole state to reloadBundle.
     */
    private var instanceManagerState: ReactInstanceManagerState? = null
    /**
     * Stays null until onCreate takes a cached state or startPage builds one. While null, back
     * presses finish the activity directly and onResume sets pendingResume.
     */
    private var reactInstanceManager: ReactInstanceManager? = null
    var jsLoadStateListener: JSLoadStateListener? = null
    /**
     * True when onResume ran with no manager, so the ON_RESUME event had no JS instance to reach;
     * loadReactView sends it again once a manager exists.
     */
    private var pendingResume = false
    /**
     * Starts false, so a first login emission of false is not forwarded; only a change from the
     * stored value reaches JS.
     */
    private var lastLoginState = false
    /**
     * Set in onCreate. When true, startPage always builds a fresh manager and stores it in the
     * shared instance map, and onDestroy does not destroy the manager of a non-reused activity.
     */
    var screenSizeChanged = false
    /**
     * Cleared in onCreate when an unfinished BaseReactActivity with the same moduleName is found.
     * When false, startPage builds a fresh manager, and onDestroy destroys it instead of calling
     * reloadBundle (unless the screen size changed).
     */
    private var reuseAllowed = true
    /**
     * Holds the login subscription made in init; disposed in onDestroy, which ends login events
     * for this activity.
     */
    val lifecycleComposite = CompositeDisposable()
    /**
     * Night-mode flag captured at construction; onConfigurationChanged compares against it so the
     * JS event fires only when the mode really flips.
     */
    private var darkMode: Boolean = false
    val rotateAdapter = RotateAdapterRn()
    var businessParams: HashMap<String, String> = HashMap()

    /**
     * Passed to loadModule only on the fresh-build path of startPage. A download start shows the
     * caption only when the module is force-updated, and a failure shows the error overlay.
     */
    val downloadListener: IDownLoadListener = object : IDownLoadListener {

        override fun onDownLoadStartListener() {
            if (isModuleEnabled()){
                binding.tvCaption.visibility = View.VISIBLE
            }
        }

        override fun onDownLoadSuccessListener() {}
        override fun onDownLoadFailListener() {
            setPageState(pageState = PageState.ERROR)
        }

        override fun onProgressListener(progress: Int) {}
    }

    /**
     * Runs at construction, before onCreate, so the activity has no base context yet; night mode
     * is read from the application context and the login subscription starts before any manager
     * exists.
     */
    init {
        darkMode = ThemeUtils.isNightMode(
            ContextGetterUtils.getApplicationContext()
        )
        observeLoginState()
    }

    /**
     * Sends key to JS only while the current context has an active instance; events sent earlier
     * are dropped, which is why pendingResume exists. Any exception is printed and swallowed, so a
     * failed emit never breaks a lifecycle callback.
     */
    private fun emitLifecycleEvent(key: String) {
        try {
            if (reactInstanceManager?.currentReactContext?.hasActiveReactInstance() == true) {
                reactInstanceManager?.currentReactContext?.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                )?.emit(
                    "ACTIVITY_LIFE_CYCLE", key
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * throttleFirst passes only the first emission of each 500 ms window, so a burst of login
     * changes yields one comparison.
     */
    private fun observeLoginState() {
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                // The comparison and the later work run on doAsync's thread rather than the main
                // thread the observable was moved to.
                doAsync {
                    // A value equal to lastLoginState is not forwarded to JS. Only a differing
                    // value is stored and reaches the refresh-cookies and event path below.
                    if (lastLoginState != it) {
                        lastLoginState = it
                        if (it) {
                            // On a login, cookies are refreshed before JS is told, so the refresh
                            // has been started by the time JS sees isLogin true.
                            HTAliasRouter.getInstance().getService(IAppService::class.java)?.refreshCookies()
                        }
                        val p = Arguments.createMap()
                        p.putBoolean("isLogin", it)
                        // reactContext may be null when no manager or context exists yet; the
                        // event then goes with a null context to emitEvent.
                        ReactNativeUtils.emitEvent(reactContext, REFRESH_LOGIN, p)
                    }
                }
            }
            ?.subscribe({}, { it.printStackTrace() })
            ?.addTo(lifecycleComposite)
    }

    /**
     * Wired to the error overlay's refresh button; it repeats the full login check and startPage
     * flow.
     */
    private fun onRefresh() {
        loadPage()
    }

    /**
     * Each text comes from the localization service; a null result leaves that view's text null.
     */
    private fun bindLocalStrings() {
        binding.tvSubheading.text = AppServiceHelper.getLocalString()?.failedToLoad
        binding.tvHeading.text = AppServiceHelper.getLocalString()?.reloadTips
        binding.btnRefresh.text = AppServiceHelper.getLocalString()?.refresh
        binding.tvCaption.text = AppServiceHelper.getLocalString()?.dataInitialized
    }

    /**
     * state is the timing entity built in startPage; callback receives it once the React root view
     * has rendered its first child.
     */
    private fun loadReactView(
        state: RnDataReportEntity?,
        callback: ((RnDataReportEntity?) -> Unit)?
    ) {
        // Already attached, e.g. after a refresh following a successful load: only the overlay is
        // hidden. The early return also skips the pendingResume replay and onHostResume below.
        if (reactRootView.isViewAttachedToReactInstance) {
            setPageState(pageState = PageState.SUCCESS)
            return
        }
        if (reactInstanceManager != null) {
            try {
                // Set before extras are read, so isIntentParams = true is part of the initial
                // properties handed to the JS app.
                intent?.putExtra("isIntentParams", true)
                state?.setRenderStartTime(System.currentTimeMillis())
                // A global layout listener fires on every layout pass; it acts only once the root
                // view has a child and then removes itself, so timings, SUCCESS and the callback
                // happen once per load.
                reactRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (reactRootView.childCount != 0) {
                            this@BaseReactActivity.setPageState(pageState = PageState.SUCCESS)
                            state?.setRenderEndTime(System.currentTimeMillis())
                            state?.setEndTime(System.currentTimeMillis())
                            callback?.invoke(state)
                            reactRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
                val manager = reactInstanceManager
                // The intent extras become the app's initial properties; moduleAppName must match
                // the name registered by the JS bundle.
                reactRootView.startReactApplication(manager, moduleAppName, intent?.extras)
                reactRootView.requestLayout()
            } catch (e: Throwable) {
                Log.e(TAG, "[$moduleName] RN 启动失败", e)
                this@BaseReactActivity.setPageState(pageState = PageState.ERROR)
            }
        } else {
            Log.e(TAG, "[$moduleName] ReactInstanceManager 为空")
            this@BaseReactActivity.setPageState(pageState = PageState.ERROR)
        }
        // Replays the ON_RESUME event that onResume could not deliver while no manager existed.
        if (pendingResume) {
            emitLifecycleEvent(LIFE_ON_RESUME)
        }
        // Repeats the resume already sent by startPage's branches; it also runs after a failed
        // start.
        reactInstanceManager?.onHostResume(this, this)
    }

    /**
     * Posts to the UI thread, so download listeners and worker callbacks may call it. SUCCESS
     * hides the caption with INVISIBLE, keeping its layout space.
     */
    private fun setPageState(pageState: PageState) {
        runOnUiThread {
            when (pageState) {
                PageState.LOADING -> {
                    binding.layoutLoading.visibility = View.VISIBLE
                    binding.layoutError.visibility = View.GONE
                }

                PageState.ERROR -> {
                    binding.layoutLoading.visibility = View.GONE
                    binding.layoutError.visibility = View.VISIBLE
                }

                PageState.SUCCESS -> {
                    binding.layoutLoading.visibility = View.GONE
                    binding.layoutError.visibility = View.GONE
                    binding.tvCaption.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The cookie refresh runs on a background thread; startPage is then called on the main thread
     * because it touches views.
     */
    private fun loadPage() {
        doAsync {
            if (UserServiceHelper.isLogin()) {
                HTAliasRouter.getInstance().getService(IAppService::class.java)?.refreshCookies()
            }
            runOnUiThread {
                // Login is read again after the refresh, so onLoginChecked sees the state current
                // at that moment.
                onLoginChecked(UserServiceHelper.isLogin()) {
                // isModuleEnabled doubles as needUpdate. Its callback fires only after the view
                // has rendered.
                startPage(isModuleEnabled()) {
                    SystemUIUtils.setStatusBarTextColor(this@BaseReactActivity, true)
                    instanceManagerState?.filePath?.let { FirebaseCrashlytics.getInstance().setCustomKey("rnFilePath_$moduleName", it) }
                    // the "latest version and download" load is reported once its download callback finishes
                    if (it != null) {
                        // Example: a load typed AVAILABLE or LASETVERSION is reported here on
                        // first render, while LASETVERSION_AND_DOWNLOAD skips this and is reported
                        // by loadModule's callback in startPage.
                        val loadType = it.getLoadType()
                        if (loadType != RnLoadType.LASETVERSION_AND_DOWNLOAD.type) {
                            ReactNativeReportUtils.reportTimings(it)
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * Keys the shared instance map, the reuse check, loadModule, prepareVersion, Crashlytics and
     * log messages.
     */
    abstract val moduleName: String

    /**
     * Entry name passed to every createBuilder call.
     */
    abstract val moduleEntryName: String

    /**
     * Application name that startReactApplication launches.
     */
    abstract val moduleAppName: String

    /**
     * Asset bundle used when no bundle file exists on disk, and passed to reloadBundle in
     * onDestroy.
     */
    abstract val bundleAssetsName: String

    /**
     * By default the config's force-update flag; it is both startPage's needUpdate and the gate
     * for showing the download caption.
     */
    protected open fun isModuleEnabled(): Boolean {
        return ConfigManagerDataHelper.isRnForceUpdate(moduleName)
    }

    /**
     * Called in onCreate before the reuse check and before binding and reactRootView exist, so an
     * override must not touch either.
     */
    protected open fun onPrepare() {}

    /** Goes on to load the page (callback) once the login state is known; subclasses may show their fallback instead. */
    protected open fun onLoginChecked(isLogin: Boolean, callback: ((Boolean) -> Unit)?) {
        callback?.invoke(isLogin)
    }

    /**
     * Chooses among three paths. A fresh build runs when reuse is off, the screen size changed or
     * an update is needed. A manager already taken in onCreate renders at once. Otherwise the
     * shared map is checked again on a worker thread. Each path ends in loadReactView and an
     * ON_CREATE event.
     */
    protected open fun startPage(needUpdate: Boolean, callback: ((RnDataReportEntity?) -> Unit)? = null) {
        setPageState(pageState = PageState.LOADING)
        val entity = RnDataReportEntity(moduleName)
        entity.setStartTime(System.currentTimeMillis())
        if (!reuseAllowed || screenSizeChanged || needUpdate) {
            entity.setLoadType(RnLoadType.DOWNLOAD_AND_LASETVERSION.type)
            ReactNativeUtils.loadModule(
                this@BaseReactActivity,
                moduleName,
                needUpdate,
                entity,
                { file, rnVersionCode ->
                    Log.e("测试--结束aaaaaa", " " + System.currentTimeMillis())
                    runOnUiThread {
                        // A bundle file found on disk is loaded from its path with false;
                        // otherwise the asset bundle is used with true.
                        val builder: ReactInstanceManagerBuilder =
                            if (file?.isFile == true) ReactNativeUtils.createBuilder(
                                this,
                                moduleEntryName,
                                file.absolutePath,
                                false
                            ) else ReactNativeUtils.createBuilder(
                                this,
                                moduleEntryName,
                                bundleAssetsName,
                                true
                            )
                        instanceManagerState =
                            ReactInstanceManagerState(builder.build(), rnVersionCode, file?.absolutePath, false)
                        reactInstanceManager = instanceManagerState?.reactInstanceManager
                        reactInstanceManager?.onHostResume(this, this)
                        // Only after a screen-size change is the fresh state stored in the shared
                        // map. Otherwise it stays private to this activity, and onDestroy destroys
                        // it when reuse is off.
                        if (screenSizeChanged) {
                            ReactNativeUtils.getInstanceStates()[moduleName] = this.instanceManagerState
                        }
                        loadReactView(entity, callback)
                        emitLifecycleEvent(LIFE_ON_CREATE)
                    }
                },
                downloadListener
            )
        } else if (reactInstanceManager != null) {
            // Renders with the existing manager first; the loadModule call afterwards only stamps
            // the end time and reports, and its file result is not used here.
            entity.setLoadType(RnLoadType.LASETVERSION_AND_DOWNLOAD.type)
            loadReactView(entity, callback)
            emitLifecycleEvent(LIFE_ON_CREATE)
            ReactNativeUtils.loadModule(
                this,
                moduleName,
                needUpdate,
                entity,
                { file, rnVersionCode ->
                    entity.setEndTime(System.currentTimeMillis())
                    ReactNativeReportUtils.reportTimings(entity)
                },
                null
            )
        } else {
            // Off the main thread, the shared map decides the path. With no entry, a version is
            // prepared, built and registered. With an entry, that state is taken on the main
            // thread.
            doAsync {
                if (ReactNativeUtils.getInstanceStates()[moduleName] == null) {
                    entity.setBundleLoadStartTime(System.currentTimeMillis())
                    entity.setLoadType(RnLoadType.LASETVERSION.type)
                    ReactNativeUtils.prepareVersion(
                        ContextGetterUtils.getApplicationContext(),
                        moduleName,
                        needUpdate,
                    ) { file, rnVersionCode ->
                        runOnUiThread {
                            // Bundle load time spans from before prepareVersion to this callback.
                            entity.setBundleLoadEndTime(System.currentTimeMillis())
                            val builder: ReactInstanceManagerBuilder =
                                if (file?.isFile == true) ReactNativeUtils.createBuilder(
                                    this@BaseReactActivity,
                                    moduleEntryName,
                                    file.absolutePath,
                                    false
                                ) else ReactNativeUtils.createBuilder(
                                    this@BaseReactActivity,
                                    moduleEntryName,
                                    bundleAssetsName,
                                    true
                                )
                            instanceManagerState = ReactInstanceManagerState(
                                builder.build(),
                                rnVersionCode,
                                file?.absolutePath,
                                false
                            )
                            reactInstanceManager = instanceManagerState?.reactInstanceManager
                            reactInstanceManager?.onHostResume(this@BaseReactActivity, this@BaseReactActivity)
                            // Registers the new state under moduleName, so a later startPage with
                            // no manager takes the else branch below.
                            ReactNativeUtils.getInstanceStates()[moduleName] = instanceManagerState
                            loadReactView(entity, callback)
                            emitLifecycleEvent(LIFE_ON_CREATE)
                        }
                    }
                } else {
                    runOnUiThread {
                        instanceManagerState = ReactNativeUtils.getReactInstanceState(moduleName)
                        reactInstanceManager = instanceManagerState?.reactInstanceManager
                        reactInstanceManager?.onHostResume(this@BaseReactActivity, this@BaseReactActivity)
                        entity.setLoadType(RnLoadType.AVAILABLE.type)
                        loadReactView(entity, callback)
                        emitLifecycleEvent(LIFE_ON_CREATE)
                    }
                }
            }
        }
    }

    /**
     * Null when there is no manager or no current context yet; any exception while reading it also
     * gives null.
     */
    val reactContext: ReactContext?
        get() = try {
            val reactContext: ReactContext? = reactInstanceManager?.currentReactContext
            reactContext
        } catch (exception: Exception) {
            null
        }

    /**
     * React Native calls this when JS does not handle back. It finishes only while started, not
     * finishing or destroyed, and with no saved fragment state.
     */
    override fun invokeDefaultOnBackPressed() {
        if (isFinishing || isDestroyed) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (supportFragmentManager.isStateSaved) return
        finish()
    }

    /**
     * Dark mode is sent to JS only on a real change; the rotate adapter gets every configuration
     * change with the content view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (darkMode != ThemeUtils.isNightMode(this)) {
            darkMode = ThemeUtils.isNightMode(this)
            val p = Arguments.createMap()
            p.putBoolean("isDarkMode", darkMode)
            ReactNativeUtils.emitEvent(reactContext, "rx_event_dark_mode", p)
        }
        rotateAdapter.onConfigurationChanged(
                newConfig,
                this@BaseReactActivity,
                window.decorView.findViewById(android.R.id.content)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a manager, back goes to React Native first, which may come back through
        // invokeDefaultOnBackPressed; without one, the activity finishes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (reactInstanceManager != null) {
                        reactInstanceManager?.onBackPressed()
                    } else {
                        this@BaseReactActivity.finish()
                    }
                }
            },
        )

        // onPrepare and lifecycle binding run before the reuse check reads ActivityHelper's
        // activity list.
        onPrepare()
        ActivityHelper.bindLifecycle(this)
        val ats = ActivityHelper.allActivity()
        reuseAllowed = true
        // Any unfinished BaseReactActivity with the same moduleName in that list clears
        // reuseAllowed.
        for (activity in ats) {
            if (moduleName == (activity as? BaseReactActivity)?.moduleName && !activity.isFinishing) {
                reuseAllowed = false
            }
        }
        screenSizeChanged = ReactNativeUtils.isScreenSizeChanged(this, moduleName)
        // Taking the cached manager here sends startPage into its reuse branch and renders with no
        // new build.
        if (reuseAllowed && !screenSizeChanged) {
            instanceManagerState = ReactNativeUtils.getReactInstanceState(moduleName)
            reactInstanceManager = instanceManagerState?.reactInstanceManager
            reactInstanceManager?.onHostResume(this, this)
        }
        reactRootView = ReactRootView(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.rn_updata_layout, null, false)
        // In night mode, the root view, binding root and both overlays get black backgrounds.
        if (ThemeUtils.isNightMode(this)) {
            reactRootView.setBackgroundColor(Color.BLACK)
            binding.root.setBackgroundColor(Color.BLACK)
            binding.layoutLoading.setBackgroundColor(Color.BLACK)
            binding.layoutError.setBackgroundColor(Color.BLACK)
        }
        // The React root view sits in the content container, under the loading and error layouts
        // that setPageState toggles.
        binding.layoutRnContent.addView(reactRootView)
        bindLocalStrings()
        binding.btnRefresh.setOnClickListener { this.onRefresh() }
        setContentView(binding.root)
        rotateAdapter.attach(this@BaseReactActivity)
        // Runs last, because the load paths need binding, reactRootView and the refresh button
        // already set up.
        loadPage()
    }

    /**
     * ON_DESTROY is sent before unmount and onHostDestroy, while the JS instance can still receive
     * it. A reused manager goes to reloadBundle; a non-reused one is destroyed unless the screen
     * size changed, in which case startPage stored it in the shared map.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotateAdapter.stop(this@BaseReactActivity)
        lifecycleComposite.dispose()
        emitLifecycleEvent(LIFE_ON_DESTROY)
        reactRootView.unmountReactApplication()
        reactInstanceManager?.onHostDestroy(this)
        jsLoadStateListener = null
        if (reuseAllowed) {
            ReactNativeUtils.reloadBundle(
                applicationContext,
                moduleName,
                bundleAssetsName,
                instanceManagerState,
                reactInstanceManager
            )
        } else if (!screenSizeChanged) {
            reactInstanceManager?.destroy()
        }
    }

    /**
     * The menu key opens the React Native dev options dialog whenever a manager exists.
     */
    override fun onKeyUp(keyCode: Int, e: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, e)
    }

    /**
     * ON_PAUSE is sent to JS before the manager is paused; an Error thrown while pausing is
     * printed and swallowed.
     */
    override fun onPause() {
        super.onPause()
        emitLifecycleEvent(LIFE_ON_PAUSE)
        try {
            reactInstanceManager?.onHostPause(this)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    /**
     * With no manager yet, the ON_RESUME emit below is dropped, and pendingResume marks it for
     * replay in loadReactView.
     */
    override fun onResume() {
        super.onResume()
        pendingResume = reactInstanceManager == null
        emitLifecycleEvent(LIFE_ON_RESUME)
        reactInstanceManager?.onHostResume(this, this)
        // Rotation handling resumes with the content view on every resume; onDestroy stops it.
        rotateAdapter.start(true, window.decorView.findViewById(android.R.id.content))
    }

    /**
     * LOADING shows only the loading layout, ERROR only the error layout, and SUCCESS hides both
     * and the caption.
     */
    enum class PageState {
        LOADING, ERROR, SUCCESS
    }

    /**
     * REFRESH_LOGIN is the JS event name for login changes, and the LIFE_ values are payloads of
     * the ACTIVITY_LIFE_CYCLE event; the public keys are exposed for use outside this class.
     */
    companion object {
        private const val TAG = "BaseReactActivity"
        private const val REFRESH_LOGIN = "login_status_changed"
        private const val LIFE_ON_RESUME = "ON_RESUME"
        private const val LIFE_ON_PAUSE = "ON_PAUSE"
        private const val LIFE_ON_DESTROY = "ON_DESTROY"
        private const val LIFE_ON_CREATE = "ON_CREATE"
        const val APP_ID: String = "APP_ID"
        const val ACTIVITY_TYPE: String = "ACTIVITY_TYPE"
        const val REACT_SOURCE: String = "REACT_SOURCE"
        const val PRODUCT_ID: String = "PRODUCT_ID"
        const val FORCE_NATIVE: String = "FORCE_NATIVE"
        const val FALL_BACK_URL = "FALL_BACK_URL"
        const val IS_SHOW_GROUP_OFFER = "SHOW_GROUP_OFFER"
        const val POSITION = "POSITION"
        const val TASK_ID = "TASK_ID"
    }

    override fun showFallback() {

    }

}
