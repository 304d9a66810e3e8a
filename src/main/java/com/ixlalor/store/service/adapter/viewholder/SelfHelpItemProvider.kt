/*
 * Builds the self-help card, which has a troubleshooting section and a repair section. convert
 * turns the bound ServiceModule into a SelfHelpViewEntity and sets it on the SelfHelpView made in
 * onCreateViewHolder. Each event in either section's commonEventList becomes a tile. Clicking a
 * tile runs its action and logs Support_entry with the tile's title. The two section-level
 * callbacks run the section actions without logging. All item and section action URIs are gathered
 * into one list and preloaded each time an entity is built.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.base.component.selfhelp.SelfHelpView
import com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.entity.CommonEventEntity
import com.ixlalor.store.service.data.repo.ServiceModule

class SelfHelpItemProvider : BaseItemProvider<ServiceModule>() {

    private fun createViewEntity(module: ServiceModule): SelfHelpViewEntity {
        // Tiles for the troubleshooting section. If troubleShootingInfo or its list is null, the
        // section gets an empty list.
        val deviceList = mutableListOf<BaseEntity>()
        val urlList = mutableListOf<String?>()
        module.troubleShootingInfo?.commonEventList?.forEach {
            deviceList.add(
                BaseEntity(
                    mainTitle = it.mainTitle,
                    subTitle = it.subTitle,
                    url = it.media?.mediaUrl
                ) {
                    handleItemAction(it)
                })
            // URIs are collected in item order alongside the tiles. A null URI is still added.
            urlList.add(it.action?.uri)
        }

        val repairList = mutableListOf<BaseEntity>()
        module.repairServiceInfo?.commonEventList?.forEach {
            repairList.add(
                BaseEntity(
                    mainTitle = it.mainTitle,
                    subTitle = it.subTitle,
                    url = it.media?.mediaUrl
                ) {
                    // Repair tiles go through handleEcItemAction. It does the same thing as
                    // handleItemAction: run the action, then log Support_entry.
                    handleEcItemAction(it)
                })
            urlList.add(it.action?.uri)
        }

        // Passed as allClickCallback. It opens the troubleshooting section's own action.
        val firstAction = {
            handleFirstHelpAction(module)
        }

        // Passed as moreClickCallback. It opens the repair section's own action.
        val secondAction = {
            handleSecondHelpAction(module)
        }

        // The two section URIs are added after all item URIs. The whole list, nulls included, is
        // then preloaded.
        urlList.apply {
            add(module.troubleShootingInfo?.action?.uri)
            add(module.repairServiceInfo?.action?.uri)
            WebViewManager.preloadUrls(this)
        }
        return SelfHelpViewEntity(
            mainTitle = module.mainTitle,
            troubleTitle = module.troubleShootingInfo?.title,
            repairTitle = module.repairServiceInfo?.title,
            troubles = deviceList,
            repairServices = repairList,
            allClickCallback = firstAction,
            moreClickCallback = secondAction
        )
    }

    private fun handleItemAction(entity: CommonEventEntity) {
        AppServiceHelper.actionResponse(entity.action, context)
        // A missing title is logged as an empty service_name instead of null.
        trackSupportEntry(entity.mainTitle ?: "")
    }

    private fun handleEcItemAction(entity: CommonEventEntity) {
        AppServiceHelper.actionResponse(entity.action, context)
        trackSupportEntry(entity.mainTitle ?: "")
    }

    /**
     * Unlike the item handlers, the section handlers log no analytics event.
     */
    private fun handleFirstHelpAction(module: ServiceModule) {
        AppServiceHelper.actionResponse(module.troubleShootingInfo?.action, context)
    }

    private fun handleSecondHelpAction(module: ServiceModule){
        AppServiceHelper.actionResponse(module.repairServiceInfo?.action, context)
    }

    override val layoutId: Int = 0

    /**
     * Works out the view type once and caches it. The value is the ordinal of DEVICE_HELP_MODULE.
     */
    private val viewTypeLazy = lazy {
        getViewType()
    }

    private fun getViewType(): Int = ServiceModule.ModuleType.DEVICE_HELP_MODULE.ordinal

    override val itemViewType: Int
        get() = viewTypeLazy.value

    /**
     * Builds a new entity on every bind, which also preloads the URIs again. A view that is not a
     * SelfHelpView is left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        if (helper.itemView is SelfHelpView) {
            (helper.itemView as SelfHelpView).setData(createViewEntity(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(SelfHelpView(context))
    }

    /**
     * Shared by both sections' tiles, so the event does not tell troubleshooting and repair apart.
     */
    private fun trackSupportEntry(serviceName: String) {
        AnalyticsHelper.onEvent(
            event = "Support_entry",
            params = mapOf(
                "current_screen" to "Service",
                "service_name" to serviceName,
            ),
        )
    }
}
