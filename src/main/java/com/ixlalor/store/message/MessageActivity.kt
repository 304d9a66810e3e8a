/*
 * Hosts the message list screen. The companion helpers build a launch Intent that always carries
 * the category id and title as string extras, and adds message id, source and push data only when
 * they are non-blank. The activity reads those extras back when it creates its fragment.
 * Construction registers the empty-page and loading-page creators, and the lazy flags tell the
 * base class to show an app bar but no loading view. onCreateActivityFragment then styles the
 * status bar, builds a MessageFragment for the parsed category and adds it to the container.
 */
package com.ixlalor.store.message

import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.viewcreator.EmptyPageCreator
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.message.databinding.ActivityMessageBinding
import com.ixlalor.store.message.fragment.MessageFragment
import com.ixlalor.store.message.viewmodel.MessageVModel
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class MessageActivity :
    ScreenOrientationUnspecifiedBaseActivity<MessageVModel, ActivityMessageBinding>() {

    companion object {

        /**
         * 创建Intent对象
         * @param context 上下文
         * @param categoryId 分类ID
         * @param title 分类标题
         * @param source 数据来源
         * @param messageId 消息ID
         * @param pushData 推送数据
         * @return 创建的Intent对象
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            categoryId: String?,
            title: String? = "",
            source: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            // The "data" and "title" keys are written even when their values are null, so the
            // reading side falls back to category 0 and an empty title.
            val intent = Intent(context, MessageActivity::class.java).apply {
                putExtra("data", categoryId)
                putExtra("title", title)

                // 仅在值有效时添加额外参数
                if (!messageId.isNullOrBlank()) {
                    putExtra("message_id", messageId)
                }
                if (!source.isNullOrBlank()) {
                    putExtra("source_from", source)
                }
                if (!pushData.isNullOrBlank()) {
                    putExtra("push_data", pushData)
                }
            }
            return intent
        }

        /**
         * 默认启动逻辑
         * 打开默认分类
         */
        @JvmStatic
        fun startActivity(context: Context) {
            // Opens category "0" with an empty title and no optional extras, and
            // onCreateActivityFragment parses that "0" into category code 0.
            context.startActivity(intentFor(context, "0", ""))
        }

        /**
         * 分类启动逻辑
         * 用于打开特定分类的消息列表
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            categoryId: String,
            title: String?,
            source: String?,
            messageId: String?,
            pushData: String?
        ) {
            context.startActivity(getIntent(context, categoryId, title, source, messageId, pushData))
        }

        /**
         * 创建Intent对象
         * @param context 上下文
         * @param categoryId 分类ID
         * @param categoryTitle 分类标题
         * @param pushSourceType 推送源类型
         * @return 创建的Intent对象
         */
        @JvmStatic
        fun intentFor(
            context: Context,
            categoryId: String?,
            categoryTitle: String?,
            pushSourceType: String = ""
        ): Intent {
            // Arguments map by position, so pushSourceType becomes the source parameter and is
            // stored under "source_from" only when non-blank. Message id and push data keep their
            // empty defaults and are left out of the Intent.
            return getIntent(context, categoryId, categoryTitle, pushSourceType)
        }
    }

    /**
     * Each lazy runs its default function once, on first access by the base class, and returns the
     * cached value after that. The app bar defaults to shown and the loading view to hidden.
     */
    private val needAppBarLazy = lazy { defaultNeedAppBar() }
    private val needLoadingLazy = lazy { defaultNeedLoadingView() }

    override fun getPageName(): String = MessageActivity::class.simpleName ?: ""

    private var immersivePage = false

    /**
     * The same color resource is set on the status bar in onCreateActivityFragment, so both system
     * bars share it.
     */
    private val navBarColor = com.ixlalor.store.R.color.color_dark_white

    override fun getLayoutId(): Int
        = R.layout.activity_message

    override fun getNavigationBarColor(): Int {
        return navBarColor
    }

    override fun getNeedAppBar(): Boolean
        = needAppBarLazy.value

    override fun getNeedLoadingView(): Boolean
        = needLoadingLazy.value

    /**
     * Runs at construction, before the page is created, and the empty-page hint falls back to an
     * empty string when the localized strings are unavailable.
     */
    init {
        addEmptyViewCreator(
            EmptyPageCreator(
                hint = AppServiceHelper.getLocalString()?.notMessage ?: ""
            )
        )
        addLoadingViewCreator(FragmentLoadingCreator())
    }

    override fun isImmersivePage(): Boolean {
        return immersivePage
    }

    private fun defaultNeedAppBar(): Boolean {
        return true
    }

    private fun defaultNeedLoadingView(): Boolean {
        return false
    }

    override fun createViewModel(): MessageVModel {
        return MessageVModel()
    }

    override fun onCreateActivityFragment() {
        // Light status bar mode is on only outside night mode: the day theme passes true and the
        // night theme passes false.
        SystemUIUtils.setStatusBarLightMode(this, !ThemeUtils.isNightMode(this))
        SystemUIUtils.setStatusBarColor(
            this, ResourcesUtils.getColor(
                com.ixlalor.store.R.color.color_dark_white
            )
        )
        val categoryIdString = intent.getStringExtra("data")
        // A missing "data" extra gives category 0, the same code the default launcher produces
        // from "0".
        val categoryId = categoryIdString?.toInt() ?: 0
        val categoryTitle = intent.getStringExtra("title") ?: ""
        val messageFragment = MessageFragment.newInstance(
            categoryCode = categoryId,
            title = categoryTitle
        )
        // The launching intent and the new fragment go to the report helper before the fragment is
        // attached.
        ReportIntentUtil.reportPushMsgLandingPageFragment(intent, messageFragment)
        messageFragment.let {
            FragmentUtils.addFragment(supportFragmentManager, it, R.id.activity_container)
        }
    }
}
