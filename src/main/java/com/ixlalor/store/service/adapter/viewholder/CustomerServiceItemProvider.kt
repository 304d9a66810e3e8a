/*
 * Renders the customer-service module as a CustomerServiceView built in code. Its texts and click
 * behaviour come from the module's default scene, and two analytics events are logged when the
 * contact action runs.
 */
package com.ixlalor.store.service.adapter.viewholder

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.customerservice.CustomerServiceEntity
import com.ixlalor.store.base.component.customerservice.CustomerServiceView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule
import android.view.ViewGroup

class CustomerServiceItemProvider : BaseItemProvider<ServiceModule>() {

    override val itemViewType by lazy { ServiceModule.ModuleType.SERVICE_INFORMATION_MODULE.ordinal }
    override val layoutId = 0

    private fun transformCustomerServiceEntity(item: ServiceModule): CustomerServiceEntity {
        val avatarUrl: String? = item.customerServiceAvatar?.mediaUrl
        val name: String? = item.customerServiceName
        val sessionName: String = ""
        // Without a default scene the type is 0, the case that shows the scene description and
        // button text. Any other type sends empty strings instead.
        val type: Int = item.defaultScene?.customerSceneType ?: 0
        val message: String? = if (type == 0) item.defaultScene?.sceneDesc else ""
        val buttonText: String? = if (type == 0) item.defaultScene?.sceneAction?.text else ""
        // Preloading happens on every convert, because this method runs each time a row is bound.
        WebViewManager.preloadUrls(arrayListOf(item.defaultScene?.sceneAction?.uri))
        val buttonLink: String? = item.defaultScene?.sceneAction?.uri
        // If the scene has no action, the click does nothing and records no events. Otherwise the
        // action runs first and the events follow.
        val clickCallback: () -> Unit = {
            item.defaultScene?.sceneAction?.run {
                AppServiceHelper.actionResponse(this, context)
                trackContactEvents()
            }
        }
        val width: Float = 2.5F

        return CustomerServiceEntity(
            avatarUrl,
            name,
            sessionName,
            message,
            buttonText,
            buttonLink,
            type,
            width,
            clickCallback
        )
    }

    private fun trackContactEvents() {
        AnalyticsHelper.onEvent(
            "Check_order",
            mapOf("current_screen" to "Service")
        )
        AnalyticsHelper.onEvent(
            "Service_information_receive",
            mapOf(
                "current_screen" to "Service",
                "button_name" to "Contact me"
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? CustomerServiceView)?.setData(transformCustomerServiceEntity(item))
    }

    /**
     * Builds the view directly with the provider's context, which is why layoutId is 0. convert
     * casts itemView back to CustomerServiceView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(CustomerServiceView(context))
    }


}
