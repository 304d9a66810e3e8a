/*
 * Application subclass that runs process startup and keeps the process alive only while it has UI.
 * Before anything else, onCreate points each non-main process at its own WebView data directory.
 * Only the main process then sets up native loading, routing, networking, accounts, image loading,
 * analytics, a token-error listener and privacy-gated SDKs, and arms a 4-second exit watchdog.
 * Every process installs the crash handler and the activity lifecycle callbacks. A resumed
 * activity sets AppUiState and cancels the watchdog. The volatile flags opushRegistered and
 * reactNativeInitialized let later resumes skip push registration and React Native preloading once
 * these are done.
 */
package com.ixlalor.mall.context

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.heytap.login.OpAuthHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.ImageLoaderListener
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.Apps
import com.ixlalor.mall.BuildConfig
import com.ixlalor.mall.context.initializer.AccountSdkInitializer
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer
import com.ixlalor.mall.context.initializer.EnvironmentSwitcherInitializer
import com.ixlalor.mall.context.initializer.FirebaseApplicationInitializer
import com.ixlalor.mall.context.initializer.HttpApplicationInitializer
import com.ixlalor.mall.context.initializer.LanguageApplicationInitializer
import com.ixlalor.mall.context.initializer.MembershipSdkInitializer
import com.ixlalor.mall.context.initializer.OpenApplicationInitializer
import com.ixlalor.mall.context.initializer.RxJavaApplicationInitializer
import com.ixlalor.mall.context.initializer.SafeRenderApplicationInitializer
import com.ixlalor.mall.context.initializer.SmartRefreshApplicationInitializer
import com.ixlalor.mall.context.initializer.WebViewInitializer
import com.ixlalor.mall.exception.CustomUncaughtExceptionHandler
import com.ixlalor.mall.util.SdkLazyInitHelper
import com.ixlalor.mall.util.isPrivacyAgreed
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.react.base.ReactNativeUtils
import com.platform.account.webview.activity.AccountWebViewActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.RandomAccessFile
import kotlin.system.exitProcess

open class AppContext : AppCoreContext() {
    /**
     * Built on first use without locking; whichever thread asks first, the Handler posts to the
     * main looper.
     */
    private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    /**
     * Runnable currently posted by scheduleExitWatchdog, or null when none is armed; the null
     * check there stops a second posting.
     */
    private var exitWatchdog: Runnable? = null

    /**
     * Volatile so that a write through markOPushRegisteredInProcess is seen by the resume callback
     * that reads it.
     */
    @Volatile
    private var opushRegistered = false
    /**
     * Set to true before preloadRnModules is called, so only the first qualifying resume triggers
     * the preload.
     */
    @Volatile
    private var reactNativeInitialized = false

    companion object {
        const val IMAGE_LOADER_TAG = "ImageLoader--"

        /**
         * JvmStatic so that Java code can call AppContext.me() without going through Companion.
         */
        @JvmStatic
        fun me(): AppContext = getInstance()

        fun getInstance(): AppContext {
            // Casts the base class's instance, so this throws ClassCastException if the running
            // application is not an AppContext.
            return StoreBaseApplication.getInstance() as AppContext
        }

        // Copies the app module's BuildConfig values into the shared config BuildConfig.
        init {
            // Runs during class initialization, before any AppContext instance exists, so the
            // config values are set before applicationInitializer reads them.
            val fields = BuildConfig::class.java.declaredFields
            for (field in fields) {
                try {
                    field.isAccessible = true
                    // get(null) reads static fields. An instance field, or a name the target class
                    // lacks, throws and is skipped by the catch, so one bad field does not stop
                    // the loop.
                    var value = field.get(null)
                    if (value is Double) {
                        // Doubles are narrowed by truncation before assignment, e.g. 2.9 becomes
                        // 2.
                        value = value.toInt()
                    }
                    val f = com.ixlalor.mall.config.BuildConfig::class.java.getDeclaredField(field.name)
                    f.isAccessible = true
                    f.set(null, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun applicationInitializer() {
        // Calling super first adds AppCoreContext's initializers ahead of these eleven, which are
        // added in the order written.
        super.applicationInitializer()
        addInitializer(SafeRenderApplicationInitializer.create())
        addInitializer(CacheApplicationInitializer.create())
        addInitializer(EnvironmentSwitcherInitializer.create())
        addInitializer(SmartRefreshApplicationInitializer.create())
        addInitializer(RxJavaApplicationInitializer.create())
        addInitializer(HttpApplicationInitializer.create())
        addInitializer(OpenApplicationInitializer.create())
        addInitializer(LanguageApplicationInitializer.create())
        addInitializer(MembershipSdkInitializer.create())
        addInitializer(WebViewInitializer.create())
        addInitializer(FirebaseApplicationInitializer.create())
    }

    fun markOPushRegisteredInProcess() {
        // Nothing resets this flag; once it is set, onActivityResumed stops calling initOPushSdk
        // for the rest of the process.
        opushRegistered = true
    }

    private fun cancelExitWatchdog() {
        // removeCallbacks only affects a runnable that is still waiting; nulling the field lets
        // scheduleExitWatchdog arm a new one.
        exitWatchdog?.let { getMainHandler().removeCallbacks(it) }
        exitWatchdog = null
    }

    private fun createFileIfMissing(file: File, create: Boolean) {
        try {
            // Creates the file only when asked to and when it is absent; failures are printed and
            // swallowed so the caller carries on.
            if (create && !file.exists()) {
                ensureParentDirectory(file)
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun ensureParentDirectory(file: File) {
        // A path with no parent is left alone, and the result of mkdirs is not checked.
        val parent = file.parentFile ?: return
        if (!parent.exists()) {
            try {
                parent.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getMainHandler(): Handler = mainHandlerLazy.value

    // If the existing WebView data lock cannot be taken, the lock file is deleted and recreated.
    private fun lockWebViewData(context: Context, suffix: String) {
        // With an empty suffix the path is <dataDir>/app_webview/webview_data.lock; with the
        // suffix "_p" the directory becomes app_webview_p.
        val path = context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock"
        val lock = File(path)
        ensureParentDirectory(lock)
        // With no lock file yet, there is nothing to probe.
        if (!lock.exists()) {
            return
        }
        try {
            // Takes an exclusive lock and releases it at once. If another process holds it,
            // tryLock returns null and close throws, which lands in the catch like any other
            // failure.
            RandomAccessFile(lock, "rw").use { it.channel.tryLock().close() }
        } catch (e: Exception) {
            e.printStackTrace()
            // The file is recreated only if it existed and the delete succeeded; otherwise
            // createFileIfMissing does nothing.
            val shouldCreate = if (lock.exists()) lock.delete() else false
            createFileIfMissing(lock, shouldCreate)
        }
    }

    // Gives processes other than the main one their own WebView data directory suffix.
    private fun setupWebViewDataDirectory(context: Context) {
        // Application.getProcessName and WebView.setDataDirectorySuffix need API 28, so older
        // devices skip all of this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processDataDirectorySuffix = ""
            try {
                val processName = Application.getProcessName()
                // The main process keeps an empty suffix and only probes the lock of the default
                // directory.
                if (packageName != processName) {
                    // An empty process name falls back to the package name. For example, process
                    // "x:remote" gives suffix "x:remote" and the local suffix "_x:remote",
                    // matching the directory WebView uses for that suffix.
                    processDataDirectorySuffix = processName.ifEmpty { context.packageName }
                    // WebView accepts this only before the process first uses WebView, which is
                    // why onCreate calls it before super.onCreate; a late call throws into the
                    // catch.
                    WebView.setDataDirectorySuffix(processDataDirectorySuffix)
                    processDataDirectorySuffix = "_$processDataDirectorySuffix"
                }
                lockWebViewData(context, processDataDirectorySuffix)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        setupWebViewDataDirectory(this)
        super.onCreate()
        val processName = Apps.getCurrentProcessName(this)
        // An empty name from Apps.getCurrentProcessName counts as the main process, so a failed
        // lookup still gets the full setup.
        val isMainProcess = processName.isEmpty() || processName == packageName
        if (isMainProcess) {
            // This block runs only in the main process; other processes get just the crash handler
            // and the lifecycle callbacks below.
            SoLoader.init(this, OpenSourceMergedSoMapping)

            HTAliasRouter.init(this, com.ixlalor.mall.AppEnvironment.isDebug)
            RetrofitManager.init(com.ixlalor.mall.AppEnvironment.getBaseUrl(),
                HttpApplicationInitializer.createHttpClientBuilder())
            AccountSdkInitializer().initialize(this)

            ImageLoader.init(this, listener = object : ImageLoaderListener {
                override fun onBitmapReady(resource: Bitmap?) {
                    Log.d(IMAGE_LOADER_TAG, "onBitmapReady")
                }

                override fun onDrawableReady(resource: Drawable?) {
                    Log.d(IMAGE_LOADER_TAG, "onDrawableReady")
                }

                override fun onFailure(throwable: Throwable?, url: String) {
                    // Success callbacks only log. A failure is also reported, with the text "null"
                    // when the throwable or its message is missing, because toString is called on
                    // a nullable String.
                    Log.e(IMAGE_LOADER_TAG, "${throwable?.message}----:$url")
                    ReportPageHelper.INSTANCE.reportImageLoadError(throwable?.message.toString(), url)
                }

                override fun onSvgReady(resource: PictureDrawable?) {
                    Log.d(IMAGE_LOADER_TAG, "onSvgReady")
                }

            })

            AnalyticsHelper.INSTANCE.init(this)

            // A token error posted on RxBus is handled on the main thread: a logged-in user is
            // logged out and a token retry is started, and the event is ignored otherwise. The
            // CompositeDisposable is not kept, so nothing disposes this subscription.
            RxBus.get()
                .receiveEvent("rx_event_token_error", String::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    val userServiceHelper = UserServiceHelper
                    if (userServiceHelper.isLogin()) {
                        userServiceHelper.logout()
                        userServiceHelper.retryToken()
                    }
                }
                .addTo(CompositeDisposable())

            // Privacy-gated SDKs start here only if consent already exists; this method does not
            // try again later.
            if (isPrivacyAgreed()) {
                SdkLazyInitHelper.initialize(this)
            }

            // Watchdog: if no UI is shown within 4s, the process exits instead of staying alive in the background.
            scheduleExitWatchdog()
        }
        // Installed in every process and given the previous default handler; the !! throws if no
        // default handler was set.
        val crashHandler = CustomUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()!!)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        registerActivityCallbacks()
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // If the account SDK has no app config when its web activity is created, the SDK
                // is initialized and that activity is closed instead of shown.
                if (com.platform.account.webview.api.AppContext.getAppConfig() == null && activity is AccountWebViewActivity) {
                    AccountSdkInitializer().initialize(this@AppContext)
                    activity.finish()
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                // Each resume marks the UI as shown and cancels the watchdog, so a runnable that
                // already fired still returns without exiting.
                AppUiState.markUiShown()
                cancelExitWatchdog()
                // Push init is attempted on each resume until markOPushRegisteredInProcess sets
                // the flag, and it is skipped before privacy consent.
                if (!opushRegistered && isPrivacyAgreed()) {
                    Dispatcher.getDispatcher().initOPushSdk()
                }
                if (!reactNativeInitialized && isPrivacyAgreed()) {
                    reactNativeInitialized = true
                    ReactNativeUtils.preloadRnModules()
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so this release does not run on
        // ordinary devices.
        super.onTerminate()
        OpAuthHelper.instance.release()
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // On Android 14+ with a target of 14+, registering a receiver without an export flag
        // throws SecurityException for non-system broadcasts, so this overload passes
        // RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return super.registerReceiver(receiver, filter,
                RECEIVER_NOT_EXPORTED
            )
        }
        return super.registerReceiver(receiver, filter)
    }

    override fun unbindService(conn: ServiceConnection) {
        // IllegalArgumentException is thrown for a connection that is not bound; it is printed and
        // ignored.
        try {
            super.unbindService(conn)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun scheduleExitWatchdog() {
        if (exitWatchdog != null) return
        exitWatchdog = Runnable { exitIfNoUi() }
        // Fires 4000 ms later on the main looper unless cancelExitWatchdog removes it first.
        getMainHandler().postDelayed(exitWatchdog!!, 4000)
    }

    private fun exitIfNoUi() {
        // The flag is checked when the runnable fires, not when it was posted.
        if (AppUiState.isUiShown()) return
        Log.i("AppContext", "Process started without UI. Exit process to avoid background-only alive.")
        try {
            Process.killProcess(Process.myPid())
        } finally {
            // Runs in finally, so the process still exits if killProcess returns or throws.
            exitProcess(0)
        }
    }
}
