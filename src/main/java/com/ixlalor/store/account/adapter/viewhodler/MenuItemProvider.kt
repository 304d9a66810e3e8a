/*
 * Turns an account-menu module into rows of an AccountMenuListView. onCreateViewHolder builds the
 * list view in code. On every bind, convert maps each CommonEvent of the module to an
 * AccountMenuEntity whose click runs the event's action and logs an analytics event. The action
 * URIs of those events are gathered and passed to WebViewManager.preloadUrls on each bind.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.account.data.repo.CommonEvent
import com.ixlalor.store.base.component.account.AccountMenuEntity
import com.ixlalor.store.base.component.account.AccountMenuListView
import com.ixlalor.store.global.WebViewManager

class MenuItemProvider : BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        menuViewType()
    }

    /**
     * This is the enum constant's ordinal, so reordering the ModuleType constants changes the
     * value.
     */
    private fun menuViewType(): Int {
        return BaseModule.ModuleType.ACCOUNT_MENU_MODULE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is AccountMenuListView) {
            view.setData(buildMenuEntities(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(AccountMenuListView(context))
    }

    /**
     * A null commonEventList gives an empty entity list, and preloadUrls then gets an empty list
     * too. Null URIs are kept, so uriList has one slot per event in the same order.
     */
    private fun buildMenuEntities(item: BaseModule): List<AccountMenuEntity> {
        val menuEntities = arrayListOf<AccountMenuEntity>()
        val uriList: ArrayList<String?> = ArrayList()
        item.commonEventList?.forEach { mainSubBanner ->
            val mainTitle = mainSubBanner.mainTitle
            // The fixed arguments "", false and true are the same for every menu entry.
            menuEntities.add(
                AccountMenuEntity(
                    mainSubBanner.media?.mediaUrl,
                    mainTitle,
                    "",
                    false,
                    true
                ) {
                    onMenuClick(mainSubBanner, mainTitle)
                })
            uriList.add(mainSubBanner.action?.uri)
        }
        WebViewManager.preloadUrls(uriList)
        return menuEntities
    }

    private fun onMenuClick(
        response: CommonEvent,
        mainTitle: String?
    ) {
        AppServiceHelper.actionResponse(response.action, context)
        AnalyticsHelper.onEvent(
            "Bottom_function", mapOf(
                "current_screen" to "Account",
                "function_name" to mainTitle
            )
        )
    }
}
