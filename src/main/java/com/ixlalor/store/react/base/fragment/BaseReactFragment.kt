/*
 * Hosts a React Native page inside a Fragment. The subclass supplies a bundle key, a component
 * name, a bundle name and a built-in asset path. The base class picks or builds a
 * ReactInstanceManager, mounts it in a ReactRootView and toggles loading and error overlays from a
 * data-bound layout. onCreate decides whether the cached state for the bundle key may be reused,
 * onCreateView builds the views, and onActivityCreated starts refreshBundle, which runs loadBundle
 * down one of three paths that each end in startReactApp. Host lifecycle calls are forwarded to
 * the manager and also sent to JS as ACTIVITY_LIFE_CYCLE events, while dark-mode and login changes
 * go out as their own events. The instanceState and reactInstanceManager fields are shared by all
 * paths and may be written into the process-wide map from ReactNativeUtils.getInstanceStates(),
 * keyed by bundle key.
 */
package com.ixlalor.store.react.base.fragment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.IMainInterface
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.react.base.IShowFallback
import com.ixlalor.store.react.base.R
import com.ixlalor.store.react.base.ReactNativeReportUtils
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutFragmentBinding
import com.ixlalor.store.react.base.entity.RnDataReportEntity
import com.ixlalor.store.react.base.entity.RnLoadType
import com.ixlalor.store.react.base.listener.IDownLoadListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * RN 基础 Fragment
 */
abstract class BaseReactFragment : Fragment(), IShowFallback {

    /**
     * RN页面状态
     */
    enum class PageState {
        /**
         * LOADING shows the loading overlay, ERROR shows the error overlay with the refresh
         * button, and SUCCESS hides both and makes the caption invisible; see showPageState.
         */
        LOADING, ERROR, SUCCESS
    }

    // ── View Binding ───────────────────────────────────────────────
    private var reactRootView: ReactRootView? = null
    /**
     * Set in onCreateView and null before it, so showPageState logs and returns when called
     * earlier, while applyLocalStrings and the download start listener dereference it with !!.
     */
    private var binding: RnUpdataLayoutFragmentBinding? = null

    // ── React Native 实例 ──────────────────────────────────────────
    private var reactInstanceManager: ReactInstanceManager? = null
    /**
     * Pairs the manager with its version code and bundle file path; refreshBundle reads filePath
     * from here for the Crashlytics key, and onDestroy hands it to ReactNativeUtils.reloadBundle.
     */
    private var instanceState: ReactNativeUtils.ReactInstanceManagerState? = null

    // ── 生命周期标志 ───────────────────────────────────────────────
    private var needResumeEvent = false
    /**
     * Holds the result of ReactNativeUtils.isScreenSizeChanged for this bundle key; when true,
     * onCreate skips the cached state and loadBundle takes the fresh-instance path.
     */
    private var hasPreloadedInstance: Boolean = false
    /**
     * True when at most one unfinished IMainInterface activity existed at onCreate; only then does
     * this fragment reuse the shared cached instance or hand its state back in onDestroy.
     */
    private var isSingleInstance: Boolean = true
    /**
     * Set once checkForUpdate has triggered a rebuild, so later calls return at once and a newer
     * bundle is applied at most once per fragment.
     */
    private var hasNewerVersion: Boolean = false
    /**
     * Kept so that a repeated startReactApp call can remove the previous listener before adding a
     * new one, which stops two listeners from both invoking onLoaded.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Captured at construction and compared in onConfigurationChanged, so the dark-mode event is
     * sent only when the night-mode flag actually flips.
     */
    private var isDarkMode = ThemeUtils.isNightMode(ContextGetterUtils.getContext())

    // ── Rx 订阅管理 ───────────────────────────────────────────────
    private val disposables = CompositeDisposable()

    init {
        // The subscription starts in the constructor, before any lifecycle callback, so a login
        // change can reach emitEvent while reactInstanceManager is still null and getReactContext
        // returns null.
        subscribeLoginChanges()
    }

    // ─────────────────────────────────────────────────────────────
    // 抽象方法（由子类实现）
    // ─────────────────────────────────────────────────────────────

    /** React Native bundle key，用于标识具体页面 */
    abstract fun getBundleKey(): String

    /** 主入口组件名，传给 startReactApplication */
    abstract fun getMainComponentName(): String

    /** Bundle 名称，用于创建 ReactInstanceManagerBuilder */
    abstract fun getBundleName(): String

    /** 内置 bundle 路径（无下载文件时使用） */
    abstract fun getBundleAssetPath(): String

    // ─────────────────────────────────────────────────────────────
    // 受保护/公开 API（供子类调用）
    // ─────────────────────────────────────────────────────────────

    /**
     * 返回 Rx 订阅管理容器
     *
     * @return 本页面的 CompositeDisposable
     */
    fun getDisposables(): CompositeDisposable = disposables

    /**
     * 检查是否有新版本 bundle，有则重建 ReactInstance
     */
    protected fun checkForUpdate() {
        if (hasNewerVersion) return
        val appContext = requireActivity().applicationContext
        ReactNativeUtils.prepareVersion(
            appContext, getBundleKey(), false
        ) { filePath, versionCode ->
            runOnUiThread {
                // The callback may arrive after the fragment is detached, and without this check
                // rebuildReactInstance would throw in requireActivity.
                if (!isAdded) return@runOnUiThread
                // Compares with the version stored in the shared map, not with this fragment's own
                // field; a missing entry counts as 0. Example: cached versionCode 12 and a
                // prepared file with 13 that exists on disk sets hasNewerVersion and calls
                // rebuildReactInstance(false), while 12 against 12 does nothing.
                val localState = ReactNativeUtils.getInstanceStates()[getBundleKey()]
                val localVersion = localState?.versionCode ?: 0
                if ((versionCode ?: 0) > localVersion && filePath != null && filePath.isFile) {
                    hasNewerVersion = true
                    rebuildReactInstance(false)
                }
            }
        }
    }

    /**
     * 获取当前 ReactContext
     */
    fun getReactContext(): ReactContext? = try {
        // Any exception from reading the context becomes null, so callers such as emitEvent get
        // null instead of a crash.
        reactInstanceManager?.currentReactContext
    } catch (e: Exception) {
        null
    }

    /** 判断当前 bundle 是否需要及时更新 */
    fun isUpdateEnabled(): Boolean =
        ConfigManagerDataHelper.isRnForceUpdate(getBundleKey())

    /**
     * 重新创建 React Native 实例
     *
     * @param useCache 是否优先使用本地缓存
     */
    fun rebuildReactInstance(useCache: Boolean) {
        val appContext = requireActivity().applicationContext
        // The current manager and state go in, and the replacement comes back through
        // applyInstanceState, which updates both fields and the shared map; reactRootView!!
        // requires onCreateView to have run.
        ReactNativeUtils.reloadRnModule(
            applicationContext = appContext,
            moduleName = getBundleKey(),
            bundleAssetsName = getBundleAssetPath(),
            isLocalModule = useCache,
            reactRootView = reactRootView!!,
            moduleAppName = getMainComponentName(),
            reactInstanceManager = reactInstanceManager,
            insState = instanceState
        ) { newState -> applyInstanceState(newState) }
    }

    // ─────────────────────────────────────────────────────────────
    // 生命周期
    // ─────────────────────────────────────────────────────────────

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, after onCreateView, so binding and reactRootView already exist when
        // showPageState and startReactApp use them.
        refreshBundle()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isNight = ThemeUtils.isNightMode(requireContext())
        if (isDarkMode != isNight) {
            isDarkMode = ThemeUtils.isNightMode(requireContext())
            val params = Arguments.createMap().apply {
                putBoolean("isDarkMode", isDarkMode)
            }
            // Example: the system switches from light to dark, isNight is true while isDarkMode
            // was false, and {isDarkMode: true} is sent once; a later change that keeps dark mode
            // sends nothing.
            ReactNativeUtils.emitEvent(getReactContext(), "rx_event_dark_mode", params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSingleInstance = true
        var count = 0
        // Counts unfinished activities that implement IMainInterface; with two of them
        // isSingleInstance becomes false, and this fragment neither reuses nor replaces the shared
        // cached state.
        for (activity in ActivityHelper.allActivity()) {
            if (activity is IMainInterface && !activity.isFinishing) {
                count++
            }
        }
        isSingleInstance = count <= 1
        hasPreloadedInstance =
            ReactNativeUtils.isScreenSizeChanged(requireActivity(), getBundleKey())
        val needsFreshInstance = hasPreloadedInstance

        // Reuses the cached state only for a single host whose screen size is unchanged; otherwise
        // both fields stay null and loadBundle builds a new instance.
        if (isSingleInstance && !needsFreshInstance) {
            val cached =
                ReactNativeUtils.getReactInstanceState(getBundleKey())
            instanceState = cached
            reactInstanceManager = cached?.reactInstanceManager
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh root view is made on each view creation; on Android 10+ force dark is turned off
        // for it, and dark mode is reported to JS through rx_event_dark_mode instead.
        reactRootView = ReactRootView(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            reactRootView!!.setForceDarkAllowed(false)
        }

        // Inflated with a null parent and attachToParent false; the binding root is returned to
        // the fragment system below.
        binding =
            DataBindingUtil.inflate<RnUpdataLayoutFragmentBinding>(
                inflater, R.layout.rn_updata_layout_fragment, null, false
            )

        reactRootView!!.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

        // The RN view goes into layoutRnContent, beneath the loading and error overlays that
        // showPageState toggles.
        binding!!.layoutRnContent.addView(reactRootView)
        applyLocalStrings()

        // Refresh reruns the whole refreshBundle path, using isUpdateEnabled again to decide
        // whether the latest version is forced.
        binding!!.btnRefresh.setOnClickListener { reloadBundle() }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // ON_DESTROY is emitted before unmount and onHostDestroy, while the React context can
        // still be active and able to deliver it.
        emitLifecycleEvent("ON_DESTROY")
        reactRootView?.unmountReactApplication()
        reactInstanceManager?.onHostDestroy(activity)
        // Only the single-instance case hands the current state back to
        // ReactNativeUtils.reloadBundle; with several main activities an instance that is not the
        // shared cached one is destroyed.
        if (isSingleInstance) {
            val appContext = requireActivity().applicationContext
            ReactNativeUtils.reloadBundle(
                appContext, getBundleKey(), getBundleAssetPath(),
                instanceState, reactInstanceManager
            )
        } else if (ReactNativeUtils.getInstanceStates()[getBundleKey()]?.reactInstanceManager !== reactInstanceManager) {
            reactInstanceManager?.destroy()
        }
        // clear disposes the subscriptions but leaves the container usable.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        emitLifecycleEvent("ON_PAUSE")
        try {
            // Only Error subclasses thrown by onHostPause are caught and printed; exceptions still
            // propagate.
            reactInstanceManager?.onHostPause(activity)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records whether this resume reached no manager, so startReactApp can replay it after
        // loading.
        needResumeEvent = reactInstanceManager == null
        emitLifecycleEvent("ON_RESUME")
        reactInstanceManager?.onHostResume(activity, null)
    }

    // ─────────────────────────────────────────────────────────────
    // 核心加载逻辑
    // ─────────────────────────────────────────────────────────────
    /**
     * 刷新 bundle 入口
     *
     * 加载完成后记录当前 bundle 文件路径，
     * 加载类型不是 LASETVERSION_AND_DOWNLOAD 时上报 RN 性能数据。
     */
    private fun refreshBundle() {
        // The flag from isUpdateEnabled becomes alwaysLatest, which on true forces the
        // fresh-instance path in loadBundle.
        loadBundle(isUpdateEnabled()) { entity ->
            instanceState?.filePath?.let { path ->
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("rnFilePath_${getBundleKey()}", path)
            }
            entity?.let {
                // Skipped for LASETVERSION_AND_DOWNLOAD because that path reports its own timings
                // from the background loadModule callback.
                if (it.getLoadType() != RnLoadType.LASETVERSION_AND_DOWNLOAD.type) {
                    ReactNativeReportUtils.reportTimings(it)
                }
            }
        }
    }

    /**
     * 加载 RN bundle（核心方法）
     *
     * @param alwaysLatest 是否强制获取最新版本
     * @param onLoaded     加载完毕回调（在主线程调用）
     */
    private fun loadBundle(
        alwaysLatest: Boolean, onLoaded: ((RnDataReportEntity?) -> Unit)?
    ) {
        showPageState(PageState.LOADING)
        val isSplitWindow = SplitUtils.isRealSpitWindow()
        val entity = RnDataReportEntity(getBundleKey()).apply {
            setLoadStartTime(System.currentTimeMillis())
        }

        // Any one of four conditions forces a new instance built from a downloaded or built-in
        // bundle. Example: split-window mode with a reused cached manager still comes here and
        // replaces it.
        if (!isSingleInstance || hasPreloadedInstance || isSplitWindow || alwaysLatest) {
            ReactNativeUtils.preloadSplitRnModules()
            entity.setLoadType(RnLoadType.DOWNLOAD_AND_LASETVERSION.type)
            ReactNativeUtils.loadModule(
                ContextGetterUtils.getContext(),
                getBundleKey(),
                alwaysLatest,
                entity,
                callback = { filePath, versionCode ->
                    runOnUiThread {
                        if (!isAdded) return@runOnUiThread

                        // Uses the downloaded file when it exists on disk; otherwise it builds
                        // from the built-in asset path, marked by the trailing true.
                        val builder = if (filePath != null && filePath.isFile) {
                            ReactNativeUtils.createBuilder(
                                requireActivity(), getBundleName(), filePath.absolutePath, false
                            )
                        } else {
                            ReactNativeUtils.createBuilder(
                                requireActivity(), getBundleName(), getBundleAssetPath(), true
                            )
                        }
                        val newState = ReactNativeUtils.ReactInstanceManagerState(
                            builder.build(),
                            versionCode,
                            filePath?.absolutePath,
                            false
                        )
                        instanceState = newState
                        reactInstanceManager = newState.reactInstanceManager
                        // The shared map is overwritten only for a single host whose screen size
                        // changed, replacing the stale entry; under the other conditions the new
                        // instance stays private to this fragment.
                        if (hasPreloadedInstance && isSingleInstance) {

                            // 跟踪存储
                            ReactNativeUtils.getInstanceStates()[getBundleKey()] = newState
                        }
                        startReactApp(entity, onLoaded)
                        emitLifecycleEvent("ON_CREATE")
                    }
                },
                listener = downloadListener
            )
            return
        }

        // Reached only for a single host with unchanged screen size and no forced update; a null
        // manager here means onCreate found no cached state.
        if (reactInstanceManager == null) {
            // 实例为空：无缓存则下载后创建，有缓存则直接使用
            doAsync {
                // The map lookup runs inside doAsync; creating the instance and mounting it happen
                // back on the UI thread.
                val cachedState = ReactNativeUtils.getInstanceStates()[getBundleKey()]
                if (cachedState == null) {
                    // 无缓存：下载后创建
                    entity.setLoadType(RnLoadType.LASETVERSION.type)
                    downloadBundle(alwaysLatest, entity, onLoaded)
                } else {
                    // 有缓存：立即显示
                    runOnUiThread {
                        // Cache hit: the state is fetched and started at once without downloading,
                        // and the load is tagged AVAILABLE.
                        val s =
                            ReactNativeUtils.getReactInstanceState(getBundleKey())
                        instanceState = s
                        reactInstanceManager = s?.reactInstanceManager
                        entity.setLoadType(RnLoadType.AVAILABLE.type)
                        startReactApp(entity, onLoaded)
                        emitLifecycleEvent("ON_CREATE")
                    }
                }
            }
        } else {
            // 实例已存在：直接启动，然后预下载最新版本
            entity.setLoadType(RnLoadType.LASETVERSION_AND_DOWNLOAD.type)
            startReactApp(entity, onLoaded)
            emitLifecycleEvent("ON_CREATE")
            ReactNativeUtils.loadModule(
                ContextGetterUtils.getContext(), getBundleKey(), alwaysLatest, entity,
                callback = { _, _ ->
                    entity.setLoadEndTime(System.currentTimeMillis())
                    ReactNativeReportUtils.reportTimings(entity)
                },
                listener = null
            )
        }
    }

    /** 进度监听器：驱动 UI 更新 */
    private val downloadListener = object : IDownLoadListener {
        override fun onDownLoadStartListener() {
            // The caption is shown only when force update is configured for this key; the SUCCESS
            // state hides it again.
            if (isUpdateEnabled()) {
                binding!!.tvCaption.visibility = View.VISIBLE
            }
        }

        override fun onDownLoadFailListener() {
            runOnUiThread {
                // A download can fail after the view is destroyed or the fragment removed, so the
                // error state is shown only while both still hold.
                if (binding != null && isAdded) {
                    showPageState(PageState.ERROR)
                }
            }
        }

        override fun onProgressListener(progress: Int) {}
        override fun onDownLoadSuccessListener() {}
    }

    /** 启动 React Native 应用并挂载视图 */
    private fun startReactApp(
        entity: RnDataReportEntity?,
        onLoaded: ((RnDataReportEntity?) -> Unit)?
    ) {
        // An already attached root view means the app was started earlier, so only the success
        // state is shown and onLoaded is not called, which means no timings are reported for this
        // call.
        if (reactRootView!!.isViewAttachedToReactInstance) {
            showSuccess()
            return
        }
        if (reactInstanceManager != null) {
            try {
                val renderStartTime = System.currentTimeMillis()
                entity?.setReactStartTime(System.currentTimeMillis())

                // Removes any listener left from an earlier call before creating the next one.
                layoutListener?.let { reactRootView!!.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                layoutListener = object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Runs on each layout pass until RN has added its first child; that pass
                        // counts as render end, triggers onLoaded once and then removes the
                        // listener.
                        if (reactRootView!!.childCount != 0) {
                            val renderEndTime = System.currentTimeMillis()
                            entity?.setRenderEndTime(System.currentTimeMillis())
                            entity?.setLoadEndTime(System.currentTimeMillis())
                            onLoaded?.invoke(entity)
                            showSuccess()
                            reactRootView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
                // Registered before startReactApplication, so the first layout after mounting is
                // observed.
                reactRootView!!.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

                reactRootView!!.startReactApplication(
                    reactInstanceManager, getMainComponentName(), null
                )
                reactRootView!!.requestLayout()
                // Keeps the soft keyboard hidden when the RN page is shown.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } catch (e: Throwable) {
                Log.e(
                    TAG,
                    "[${getBundleKey()}] RN 启动失败",
                    e
                )
                showPageState(PageState.ERROR)
            }
        } else {
            Log.e(
                TAG,
                "[${getBundleKey()}] ReactInstanceManager 为空，显示错误页面"
            )
            showPageState(PageState.ERROR)
        }

        // Replays the resume that onResume could not deliver because no manager existed then.
        if (needResumeEvent) {
            emitLifecycleEvent("ON_RESUME")
            reactInstanceManager?.onHostResume(activity, null)
        }
    }

    // ─────────────────────────────────────────────────────────────
    // UI 状态
    // ─────────────────────────────────────────────────────────────

    private fun showPageState(state: PageState) {
        // The check runs before posting, so a call made before onCreateView logs and changes
        // nothing.
        if (binding == null) {
            Log.e(
                TAG,
                "[" + getBundleKey() + "] binding 还未初始化，无法显示状态"
            )
            return
        }
        runOnUiThread {
            when (state) {
                PageState.LOADING -> {
                    binding!!.layoutLoading.visibility = View.VISIBLE
                    binding!!.layoutError.visibility = View.GONE
                }

                PageState.ERROR -> {
                    binding!!.layoutLoading.visibility = View.GONE
                    binding!!.layoutError.visibility = View.VISIBLE
                    binding!!.layoutError.requestLayout()
                    // Brings the error overlay above the RN content so its refresh button can
                    // receive taps.
                    binding!!.layoutError.bringToFront()
                }

                PageState.SUCCESS -> {
                    binding!!.layoutLoading.visibility = View.GONE
                    binding!!.layoutError.visibility = View.GONE
                    binding!!.tvCaption.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun showSuccess() = showPageState(PageState.SUCCESS)

    override fun showFallback() {
    }

    /** 应用静态文案到 UI */
    private fun applyLocalStrings() {
        // Texts come from AppServiceHelper's local strings; if that returns null, each view is
        // given null text and shows nothing.
        binding!!.tvSubheading.text = AppServiceHelper.getLocalString()?.failedToLoad
        binding!!.tvHeading.text = AppServiceHelper.getLocalString()?.reloadTips
        binding!!.btnRefresh.text = AppServiceHelper.getLocalString()?.refresh
        binding!!.tvCaption.text = AppServiceHelper.getLocalString()?.dataInitialized
    }

    private fun reloadBundle() {
        refreshBundle()
    }

    private fun emitLifecycleEvent(event: String) {
        try {
            // Sent only while an active React instance exists, and earlier events are dropped,
            // which is why needResumeEvent replays ON_RESUME.
            reactInstanceManager?.currentReactContext?.takeIf { it.hasActiveReactInstance() }
                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit("ACTIVITY_LIFE_CYCLE", event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 内部辅助方法
    // ─────────────────────────────────────────────────────────────

    /** 应用加载好的 ReactInstanceManagerState，并写入缓存 */
    private fun applyInstanceState(newState: ReactNativeUtils.ReactInstanceManagerState?) {
        // Always writes the shared map, whatever isSingleInstance is; a null newState leaves both
        // fields null.
        instanceState = newState
        reactInstanceManager = newState?.reactInstanceManager
        ReactNativeUtils.getInstanceStates()[getBundleKey()] = newState
    }

    /**
     * 订阅登录状态变化，并通过 RN 事件通知前端
     */
    private fun subscribeLoginChanges() {
        // throttleFirst lets through only the first change in each 500 ms window. Example: true
        // followed by false 300 ms later passes only true. On login, cookies are refreshed before
        // the event is emitted.
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { isLogin ->
                doAsync {
                    if (isLogin) {
                        val service =
                            HTAliasRouter.getInstance().getService(IAppService::class.java)
                        service?.refreshCookies()
                    }
                    Arguments.createMap().apply {
                        putBoolean(LOGIN_STATUS_CHANGED_KEY, isLogin)
                        putString("loginSource", AppServiceHelper.getLoginSource())
                    }.let {
                        ReactNativeUtils.emitEvent(getReactContext(), LOGIN_STATUS_CHANGED, it)
                    }
                }
            }
            ?.subscribe({}, { it.printStackTrace() })
            ?.addTo(disposables)
    }


    /** 下载 bundle 后创建 ReactInstance 并启动 */
    private fun downloadBundle(
        alwaysLatest: Boolean, entity: RnDataReportEntity?, onLoaded: ((RnDataReportEntity?) -> Unit)?
    ) {
        // 开始下载bundle
        entity?.setDownloadStartTime(System.currentTimeMillis())
        // Reached only from loadBundle for a single host with no cached state, so the new state is
        // always stored in the shared map for later fragments to reuse.
        ReactNativeUtils.prepareVersion(
            ContextGetterUtils.getContext(), getBundleKey(), alwaysLatest
        ) { filePath, versionCode ->
            runOnUiThread {
                // The fragment may be detached by the time the bundle is ready, and
                // requireActivity below would throw without this check.
                if (!isAdded) return@runOnUiThread
                entity?.setDownloadEndTime(System.currentTimeMillis())
                val builder = if (filePath != null && filePath.isFile) {
                    ReactNativeUtils.createBuilder(
                        requireActivity(), getBundleName(), filePath.absolutePath, false
                    )
                } else {
                    ReactNativeUtils.createBuilder(
                        requireActivity(), getBundleName(), getBundleAssetPath(), true
                    )
                }
                val newState = ReactNativeUtils.ReactInstanceManagerState(
                    builder.build(), versionCode, filePath?.absolutePath, false
                )
                instanceState = newState
                reactInstanceManager = newState.reactInstanceManager
                // 跟踪存储
                ReactNativeUtils.getInstanceStates()[getBundleKey()] = newState

                startReactApp(entity, onLoaded)
                emitLifecycleEvent("ON_CREATE")
            }
        }
    }

    companion object {
        /**
         * LOGIN_STATUS_CHANGED is the event name sent to JS, and LOGIN_STATUS_CHANGED_KEY is the
         * boolean field in its payload.
         */
        private const val TAG = "BaseReactFragment"
        private const val LOGIN_STATUS_CHANGED: String = "login_status_changed"
        private const val LOGIN_STATUS_CHANGED_KEY: String = "isLogin"
    }
}
