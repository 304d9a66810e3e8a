/*
 * Hosts a web fragment in an activity and builds the intents that open store pages. The companion
 * helpers put optional message, source and push extras on an intent and add the page URL. They
 * then either start this activity or, for a cart or checkout URL whose native page is switched on,
 * start a native screen instead. Closing goes through the fragment: finish asks it to close the
 * page, and finishActivity later does the real close on the root layout's queue. Activity results
 * go to the subject made by the latest getActivityResult call, which completes after one result.
 */
package com.ixlalor.mall.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.heytap.store.base.core.rx.rxresult.ActivityResultOwner
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.AndroidBug5497Workaround
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.mall.webview.databinding.ActivityWebLayoutBinding
import com.ixlalor.mall.webview.fragment.WebFragment
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ReactNativeConfigUtils
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@RequiresApi(Build.VERSION_CODES.KITKAT)
open class CommonWebActivity : ScreenOrientationUnspecifiedBaseActivity<BaseViewModel, ActivityWebLayoutBinding>(),
    ActivityResultOwner {
    /**
     * Made in onCreateActivityFragment; back presses, goBack and finish all go to it and do
     * nothing while it is null.
     */
    var webFragment: WebFragment? = null

    var webBackCallback: OnBackPressedCallback? = null
        private set

    /**
     * Set by getActivityResult; onActivityResult sends one result to it and then completes it.
     */
    private var activityResultSubject: Subject<ActivityResult>? = null

    override fun getActivityResult(): Subject<ActivityResult> {
        // Each call makes a new serialized subject and replaces the stored one, so only the
        // subject from the latest call gets later results.
        return PublishSubject.create<ActivityResult>().toSerialized().also { activityResultSubject = it }.also { activityResultSubject?.hide() }
    }

    override fun finish() {
        // Does not close the activity itself; the fragment is asked to close the page, and
        // finishActivity does the actual close.
        webFragment?.closePage()
    }

    fun finishActivity() {
        // Posting defers the close to the root layout's queue; the check then skips super.finish
        // when the activity is already finishing or destroyed, e.g. after two quick calls.
        binding.rootLayout.post {
            if (!isFinishing && !isDestroyed) {
                super.finish()
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_web_layout

    override fun getPageName(): String
        = CommonWebActivity::class.java.simpleName

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun getNavigationBarColor(): Int {
        return com.ixlalor.store.R.color.color_dark_white
    }

    override fun onCreateActivityFragment() {
        SystemUIUtils.setStatusBarColor(
            this@CommonWebActivity,
            ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white)
        )
        // The light status bar style is turned on only outside night mode.
        if (ThemeUtils.isNightMode(this@CommonWebActivity)) {
            SystemUIUtils.setLightStatusBar(this@CommonWebActivity, false)
        } else {
            SystemUIUtils.setLightStatusBar(this@CommonWebActivity, true)
        }
        // Subclasses can supply their own fragment through createFragment; it is made before the
        // report call and before being added under R.id.root.
        webFragment = createFragment()
        ReportIntentUtil.reportPushMsgLandingPageFragment(intent, webFragment!!)
        webFragment?.let { FragmentUtils.addFragment(supportFragmentManager, it, R.id.root) }
        // Enabled from the start, so the dispatcher hands every back press to the fragment; it is
        // registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        webBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webFragment?.handleBackPress()
            }
        }
        onBackPressedDispatcher.addCallback(this, webBackCallback!!)
        // The keyboard layout workaround is applied only on API level VANILLA_ICE_CREAM and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            AndroidBug5497Workaround.assistActivity(this)
        }
    }

    open fun createFragment(): WebFragment {
        return WebFragment()
    }

    /**
     * Both lazies yield false, so this page has no app bar and no loading view.
     */
    override fun getNeedAppBar(): Boolean = needAppBarLazy.value
    private val needAppBarLazy = lazy { false }

    override fun getNeedLoadingView(): Boolean = needLoadingViewLazy.value
    private val needLoadingViewLazy = lazy { false }

    fun goBack() {
        webFragment?.goBackWeb()
    }

    override fun isImmersivePage(): Boolean {
        return immersive
    }

    /**
     * Subscribers get the result before the notification check runs; after onComplete this subject
     * takes no more results until getActivityResult makes a new one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultSubject?.onNext(ActivityResult(requestCode, resultCode, data))
        activityResultSubject?.onComplete()
        // The event and toast happen only when the result is for the notification request and
        // notifications are now enabled.
        if (requestCode == MessageServiceHelper.getNotificationRequestCode() &&
            MessageServiceHelper.getNotificationsEnabled(this)
        ) {
            RxBus.get().sendEvent("rx_event_notification_success", Any())

            AppServiceHelper.showBottomToast(
                ResourcesUtils.getString(
                    com.ixlalor.app.res.R.string.str_permission_allowed
                )
            )
        }
    }

    /**
     * Starts as false and is not reassigned in this class, so isImmersivePage returns false.
     */
    private var immersive: Boolean = false


    companion object {

        @JvmStatic
        fun getIntent(
            context: Context,
            source: String?,
            messageId: String?,
            pushData: String?
        ): Intent {
            // Null or blank values are left out, so the extra is absent rather than empty; e.g. a
            // messageId of "" adds no "message_id".
            return Intent(context, CommonWebActivity::class.java).apply {
                if (!messageId.isNullOrBlank()) putExtra("message_id", messageId)
                if (!source.isNullOrBlank()) putExtra("source_from", source)
                if (!pushData.isNullOrBlank()) putExtra("push_data", pushData)
            }
        }

        @JvmStatic
        fun createWebIntent(
            context: Context,
            url: String,
            source: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            // The defaults are empty strings, which getIntent drops, so a call with only a URL
            // carries just the "data" extra.
            return getIntent(context, source, messageId, pushData).apply {
                putExtra("data", url)
            }
        }

        @JvmStatic
        fun createCartIntent(
            context: Context,
            source: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            // Unlike createWebIntent, no "data" extra is put on this intent.
            return getIntent(context, source, messageId, pushData)
        }

        // Opens cart and checkout URLs as native pages when enabled, otherwise starts the web page intent.
        private fun dispatchIntent(context: Context?, intent: Intent, url: String, forceH5CheckOut: Boolean? = false) {
            // Every query parameter is copied into extra, e.g. "?a=1&b=2" gives {a=1, b=2}; a
            // repeated name keeps only its first value, since getQueryParameter returns the first.
            val uri = Uri.parse(url)
            val path = uri.path
            val extra = mutableMapOf<String, String>()
            uri.queryParameterNames.forEach { name ->
                uri.getQueryParameter(name)?.let { extra[name] = it }
            }
            // The cart test checks the end of the whole URL, so a URL ending in "/jcart?x=1" does
            // not match; the checkout test matches anywhere in the path.
            if (url.endsWith("/jcart") && ReactNativeConfigUtils.isPageEnabled(
                    AppServiceHelper.getAppFlag(),
                    "shopCart"
                )
            ) {
                context?.let {
                    AppServiceHelper.startShopCartReactActivity(it)
                }
            } else if ((path?.contains("/checkout/payment") == true || path?.contains("/checkout/onepage") == true) && ReactNativeConfigUtils.isPageEnabled(
                    AppServiceHelper.getAppFlag(),
                    "checkOut"
                )
            ) {
                // The original URL is added to the query map before the map is sent as JSON; with
                // forceH5CheckOut true the prepared web intent is started instead and the map goes
                // unused.
                context?.let {
                    extra["originUrl"] = url
                    if (forceH5CheckOut == true) {
                        context.startActivity(intent)
                        return@let
                    }
                    AppServiceHelper
                        .startCheckOutActivity(context, GsonUtils.toJson(extra))
                }
            } else {
                // Any other URL, or a cart or checkout URL whose native page is off, opens in this
                // activity; a null context starts nothing.
                context?.startActivity(intent)
            }
        }

        @JvmStatic
        fun openUrl(
            context: Context?,
            url: String,
            source: String? = "",
            messageId: String? = "",
            pushData: String? = "",
            forceH5CheckOut: Boolean? = false
        ) {
            // A null context does nothing.
            context?.let { ctx ->
                dispatchIntent(ctx, createWebIntent(ctx, url, source, messageId, pushData), url, forceH5CheckOut)
            }
        }

        @JvmStatic
        fun openWithRegion(
            context: Context,
            url: String,
            isShowRegion: Boolean,
            newUrl: String,
            storeViewCode: String
        ) {
            // The region values are set on WebFragment before dispatch, so they are already in
            // place when the page opens.
            WebFragment.setPendingRegionPopup(isShowRegion)
            WebFragment.setRegionUrl(newUrl)
            WebFragment.setRegionName(storeViewCode)
            dispatchIntent(context, createWebIntent(context, url), url)
        }

        @JvmStatic
        fun startShoppingCar(
            context: Context,
            forceWebShop: Boolean = false,
            source: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ) {
            // Opens the web cart when forced or when the native cart page is off, otherwise the
            // native cart screen; this web path uses createCartIntent, so no URL extra is set.
            if (forceWebShop || !ReactNativeConfigUtils.isPageEnabled(
                    AppServiceHelper.getAppFlag(),
                    "shopCart"
                )
            ) {
                val intent = createCartIntent(context, source, messageId, pushData)
                context.startActivity(intent)
            } else {
                AppServiceHelper.startShopCartReactActivity(context)
            }
        }
    }
}
