/*
 * Shows the module's benefits in an AccountBenefitsView: a header from the module's mainTitle plus
 * one entry per CommonEvent, each with an image URL and a title. Each bind rebuilds the entries
 * and passes every event's action URI to WebViewManager.preloadUrls. It also wires a click that
 * runs the event's action and logs a "My_Benefits" event with the title as button name.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.account.data.repo.CommonEvent
import com.ixlalor.store.base.component.account.AccountBenefitsEntity
import com.ixlalor.store.base.component.account.AccountBenefitsView
import com.ixlalor.store.global.WebViewManager

class MyBenefitsItemProvider : BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        benefitsViewType()
    }

    private fun benefitsViewType(): Int {
        return BaseModule.ModuleType.MY_BENEFITS_MODULE.ordinal
    }

    /**
     * The type check passes for holders built by onCreateViewHolder below; any other view is left
     * unbound.
     */
    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is AccountBenefitsView) {
            view.setData(item.mainTitle, buildBenefitsEntities(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(AccountBenefitsView(context))
    }

    private fun buildBenefitsEntities(item: BaseModule): List<AccountBenefitsEntity> {
        val benefitsEntities = arrayListOf<AccountBenefitsEntity>()
        val uriList: ArrayList<String?> = ArrayList()
        // Each event adds its URI first, nulls included, so uriList lines up one to one with the
        // entries; a null list gives no entries.
        item.commonEventList?.forEach { mainSubBanner ->
            uriList.add(mainSubBanner.action?.uri)
            val mainTitle = mainSubBanner.mainTitle
            benefitsEntities.add(
                AccountBenefitsEntity(
                    mainSubBanner.media?.mediaUrl,
                    mainTitle
                ) {
                    // The lambda captures this event, so each entry's click runs that entry's own
                    // action.
                    onBenefitClick(
                        mainSubBanner,
                        mainSubBanner.mainTitle
                    )
                })
        }
        WebViewManager.preloadUrls(uriList)
        return benefitsEntities
    }

    private fun onBenefitClick(
        response: CommonEvent,
        mainTitle: String?
    ) {
        AppServiceHelper.actionResponse(response.action, context)
        trackButtonClick(mainTitle)
    }

    private fun trackButtonClick(button: String?) {
        AnalyticsHelper.onEvent(
            "My_Benefits", mapOf(
                "current_screen" to "Account",
                "button_name" to button,
            )
        )
    }
}
