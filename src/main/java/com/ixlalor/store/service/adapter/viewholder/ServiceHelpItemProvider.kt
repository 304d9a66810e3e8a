/*
 * Builds the customer-service contact card. convert maps the bound ServiceModule to a
 * HelpInfoViewEntity and sets it on the HelpInfoView made in onCreateViewHolder. The entity
 * carries the title, the agent's avatar and name, and three click callbacks. Each callback runs
 * one of the module's call, message or show-problem actions and then logs Service_contact with a
 * fixed label. The three action URIs are preloaded each time an entity is built.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.helpinfo.HelpInfoView
import com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class ServiceHelpItemProvider : BaseItemProvider<ServiceModule>() {

    private fun createViewEntity(module: ServiceModule): HelpInfoViewEntity {
        val title = module.mainTitle
        val customerAvatar = module.customerServiceAvatar?.mediaUrl
        val customerName = module.customerServiceName
        // The description is always empty here, whatever the module contains.
        val desc = ""
        val callAction: () -> Unit = {
            handleCallAction(module)
        }
        val messageAction: () -> Unit = {
            handleMessageAction(module)
        }
        val problemAction: () -> Unit = {
            handleProblemAction(module)
        }
        // Preloads all three contact URIs on every bind. Any of them may be null.
        WebViewManager.preloadUrls(
            arrayListOf(
                module.callUsAction?.uri,
                module.messageUsAction?.uri,
                module.showProblemAction?.uri
            )
        )
        // Arguments are passed by position, so their order must match HelpInfoViewEntity's
        // constructor parameters.
        return HelpInfoViewEntity(
            title,
            customerAvatar,
            customerName,
            desc,
            callAction,
            messageAction,
            problemAction
        )
    }

    /**
     * Each contact handler runs its action first and then logs its label. The three labels are how
     * the event tells the buttons apart.
     */
    private fun handleCallAction(module: ServiceModule) {
        AppServiceHelper.actionResponse(module.callUsAction, context)
        trackContact("Call us")
    }

    private fun handleMessageAction(module: ServiceModule) {
        AppServiceHelper.actionResponse(module.messageUsAction, context)
        trackContact("Message us")
    }

    private fun handleProblemAction(module: ServiceModule) {
        AppServiceHelper.actionResponse(module.showProblemAction, context)
        trackContact("Show us your problem")
    }

    override val layoutId: Int = 0

    /**
     * Works out the view type once and caches it. The value is the ordinal of
     * CUSTOMER_SERVICE_MODULE.
     */
    private val viewTypeLazy = lazy {
        getViewType()
    }

    private fun getViewType(): Int = ServiceModule.ModuleType.CUSTOMER_SERVICE_MODULE.ordinal

    override val itemViewType: Int
        get() = viewTypeLazy.value

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        // If the view is not a HelpInfoView, nothing is bound and no URIs are preloaded.
        if (helper.itemView is HelpInfoView) {
            (helper.itemView as HelpInfoView).setData(createViewEntity(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(HelpInfoView(context))
    }

    /**
     * Fixes current_screen to "Service". Only contact_type changes from one call to the next.
     */
    private fun trackContact(type: String) {
        AnalyticsHelper.onEvent(
            event = "Service_contact",
            params = mapOf(
                "current_screen" to "Service",
                "contact_type" to type,
            ),
        )
    }
}
