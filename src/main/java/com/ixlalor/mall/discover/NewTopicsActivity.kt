/*
 * Full-screen host for a NewTopicsFragment, with no app bar and no loading view. launch packs the
 * page type, title, content pool code and optional hashtag code into intent extras, and
 * onCreateActivityFragment reads them back and hands them to the fragment. The activity registers
 * with ActivityStackHelper in onCreate and clears it in onDestroy. A configuration change such as
 * rotation is broadcast on RxBus so that listening pages can refresh.
 */
package com.ixlalor.mall.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.discover.databinding.ActivityDisvoverSecondaryPageBinding
import com.ixlalor.mall.discover.fragment.NewTopicsFragment
import com.ixlalor.mall.discover.helper.ActivityStackHelper
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class NewTopicsActivity :
    ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, ActivityDisvoverSecondaryPageBinding>() {

    /**
     * Evaluated once on first read and then cached; it is false because defaultNeedAppBar returns
     * false.
     */
    private val needAppBarLazy by lazy {
        defaultNeedAppBar()
    }

    private fun defaultNeedAppBar(): Boolean {
        return false
    }

    private val needLoadingViewLazy by lazy {
        defaultNeedLoadingView()
    }

    private fun defaultNeedLoadingView(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_disvover_secondary_page

    override fun getPageName(): String = this::class.simpleName.orEmpty()

    private val isImmersivePage: Boolean = false

    override fun isImmersivePage(): Boolean = isImmersivePage

    /**
     * A color resource id from the shared store module, the same color applied to the status bar
     * in onCreateActivityFragment.
     */
    private val navigationBarColor: Int = com.ixlalor.store.R.color.color_dark_white

    override fun getNavigationBarColor(): Int = navigationBarColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, so the helper only sees an activity whose base setup
        // has finished.
        ActivityStackHelper.push(this)
    }

    override fun getNeedAppBar(): Boolean {
        return needAppBarLazy
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingViewLazy
    }

    override fun onCreateActivityFragment() {
        // Dark status-bar icons are requested only in day mode; in night mode the flag is false.
        SystemUIUtils.setLightStatusBar(
            this,
            ThemeUtils.isNightMode(this).not()
        )
        SystemUIUtils.setStatusBarColor(
            this,
            ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white)
        )
        // A missing page type reads as 0; missing string extras read as null, including
        // hashtagCode when launch left it out as blank.
        val pageType = intent.getIntExtra(PAGE_TYPE, 0)
        val contentPoolCode = intent.getStringExtra(CONTENT_POOL_CODE)
        val name = intent.getStringExtra(TITLE_NAME)
        val hashtagCode = intent.getStringExtra(HASH_TAG_CODE)
        // The fragment fills the layout's root container.
        FragmentUtils.addFragment(
            supportFragmentManager,
            NewTopicsFragment.newInstance(pageType, name, contentPoolCode, hashtagCode),
            R.id.root
        )
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //旋转屏幕，刷新页面
        RxBus.get().sendEvent("topic_screen_rotation", Any())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the push in onCreate, but calls clear rather than removing only this
        // activity.
        ActivityStackHelper.clear()
    }

    companion object {
        const val PAGE_TYPE = "page_type"

        /**
         * JvmStatic lets Java call NewTopicsActivity.startActivity directly; it only forwards to
         * launch.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            pageType: Int,
            name: String?,
            contentPoolCode: String,
            hashtagCode: String?
        ) {
            launch(context, pageType, name, contentPoolCode, hashtagCode)
        }

        fun launch(
            context: Context,
            pageType: Int,
            name: String?,
            contentPoolCode: String,
            hashtagCode: String?
        ) {
            val intent = Intent(context, NewTopicsActivity::class.java)
            //判断是否有前台界面，不是从前台界面跳出来的话加FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                // Android requires this flag when an activity is started from a non-Activity
                // context such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(PAGE_TYPE, pageType)
            intent.putExtra(TITLE_NAME, name)
            intent.putExtra(CONTENT_POOL_CODE, contentPoolCode)
            // Null, empty or whitespace-only codes such as "  " are not put, so the receiver reads
            // null.
            if (hashtagCode.isNullOrBlank().not()) {
                intent.putExtra(HASH_TAG_CODE, hashtagCode)
            }
            context.startActivity(intent)
        }

        /**
         * These keys are shared by launch and onCreateActivityFragment, so renaming one side alone
         * breaks the hand-off.
         */
        const val TITLE_NAME = "title_name"
        const val CONTENT_POOL_CODE = "contentPoolCode"
        const val HASH_TAG_CODE = "hashtagCode"
    }
}
