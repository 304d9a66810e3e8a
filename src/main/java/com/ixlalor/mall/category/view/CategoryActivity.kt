/*
 * Hosts the category screen. The companion builds a launch Intent with optional source, message id
 * and push payload extras, plus the category id in "data" for the five-argument overload. When the
 * activity is created, it reads "data", reports the push landing for the new CategoryMainFragment
 * and adds that fragment to activity_container. The getters hand fixed layout, app bar, loading
 * view and immersive settings to the base class. Orientation changes are rebroadcast on RxBus as a
 * landscape flag.
 */
package com.ixlalor.mall.category.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.databinding.CategoryActivityBinding
import com.ixlalor.mall.category.view.fragment.CategoryMainFragment
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import kotlin.jvm.JvmStatic

class CategoryActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, CategoryActivityBinding>() {

    /**
     * Both lazy flags are constants: the page always requests an app bar and never a loading view.
     */
    private val appBarFlag by lazy {
        true
    }
    private val loadingViewFlag by lazy {
        false
    }

    private val layoutId = R.layout.category_activity
    /**
     * immersive is never reassigned here, so isImmersivePage always returns false.
     */
    private var immersive = false
    /**
     * simpleName is nullable in Kotlin, so the empty-string fallback keeps getPageName non-null.
     */
    private val pageName = CategoryActivity::class.simpleName ?: ""
    private val navigationBarColor = com.ixlalor.store.R.color.color_dark_white

    override fun getLayoutId() = layoutId

    override fun getNavigationBarColor() = navigationBarColor

    override fun getNeedAppBar() = appBarFlag

    override fun getNeedLoadingView() = loadingViewFlag

    override fun isImmersivePage() = immersive

    override fun getPageName(): String {
        return pageName
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sends true only for ORIENTATION_LANDSCAPE; portrait and undefined orientations both send
        // false. It is sent after the base class has handled the change.
        RxBus.get().sendEvent(
            "rx_event_category_screen_changed",
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
    }

    override fun onCreateActivityFragment() {
        // Only the five-argument startActivity sets "data"; a launch through the two-argument
        // overload leaves it unset, so the fragment receives null.
        val sourceFromOrId = intent.getStringExtra("data")
        val categoryMainFragment = CategoryMainFragment.newInstance(sourceFromOrId)
        // Hands the launching intent and the fragment to the push-landing report before the
        // fragment is added to the container.
        ReportIntentUtil.reportPushMsgLandingPageFragment(
            intent,
            categoryMainFragment
        )
        FragmentUtils.add(
            supportFragmentManager,
            categoryMainFragment,
            R.id.activity_container
        )
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, sourceFrom: String) {
            context.startActivity(intentFor(context, sourceFrom))
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            categoryId: String?,
            sourceFrom: String?,
            messageId: String?,
            pushNotificationResp: String?
        ) {
            context.startActivity(
                intentFor(
                    context, sourceFrom,
                    messageId,
                    pushNotificationResp
                ).apply {
                    // The category id is put even when null or blank, unlike the other extras,
                    // which getIntent filters.
                    putExtra("data", categoryId)
                })
        }

        @JvmStatic
        fun getIntent(
            context: Context, sourceFrom: String?,
            messageId: String?,
            pushNotificationResp: String?
        ) =
            Intent(context, CategoryActivity::class.java).apply {
                // Null or blank values add no extra at all. For example, a messageId of "  "
                // produces no "message_id", so readers must treat a missing extra as absent.
                if (!sourceFrom.isNullOrBlank()) {
                    putExtra("source_from", sourceFrom)
                }
                if (!messageId.isNullOrBlank()) {
                    putExtra("message_id", messageId)
                }
                if (!pushNotificationResp.isNullOrBlank()) {
                    putExtra("push_data", pushNotificationResp)
                }
            }

        /**
         * The "" defaults mean omitted arguments add no extras, because getIntent skips blank
         * strings.
         */
        @JvmStatic
        fun intentFor(
            context: Context, sourceFrom: String? = "",
            messageId: String? = "",
            pushNotificationResp: String? = ""
        ) =
            getIntent(context, sourceFrom, messageId, pushNotificationResp)

    }

    override fun createViewModel() = EmptyBaseVModel()
}
