/*
 * Supplies the service page's multi-type list. Each ServiceModule's moduleId string, plus a few of
 * its fields, is turned into a ModuleType ordinal, and that type selects the registered provider
 * that renders the row. All providers are registered once in the constructor. The RCC provider
 * alone is kept in a field, so member data that arrives later can be pushed into it through
 * updateMemberInfo.
 */
package com.ixlalor.store.service.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.store.service.adapter.viewholder.CarouselItemProvider
import com.ixlalor.store.service.adapter.viewholder.CustomerServiceItemProvider
import com.ixlalor.store.service.adapter.viewholder.DeviceInfoItemProvider
import com.ixlalor.store.service.adapter.viewholder.EmptyItemProvider
import com.ixlalor.store.service.adapter.viewholder.FAQsItemProvider
import com.ixlalor.store.service.adapter.viewholder.MutiProductItemProvider
import com.ixlalor.store.service.adapter.viewholder.RCCItemProvider
import com.ixlalor.store.service.adapter.viewholder.SelfHelpItemProvider
import com.ixlalor.store.service.adapter.viewholder.ServiceHelpItemProvider
import com.ixlalor.store.service.adapter.viewholder.SingleImageItemProvider
import com.ixlalor.store.service.adapter.viewholder.SingleProductItemProvider
import com.ixlalor.store.service.adapter.viewholder.SoftwareUpdateItemProvider
import com.ixlalor.store.service.adapter.viewholder.TradeInItemProvider
import com.ixlalor.store.service.adapter.viewholder.TradeInNoticeItemProvider
import com.ixlalor.store.service.data.repo.ServiceModule

class ServiceAdapter(pageName: String) :
    BaseProviderMultiAdapter<ServiceModule>() {

    /**
     * Held as the one provider still reachable after construction, because updateMemberInfo
     * forwards member data to this exact instance. pageName is passed only to it.
     */
    private var rccItemProvider: RCCItemProvider = RCCItemProvider(pageName)

    /**
     * Each provider declares its own itemViewType, and the type returned by getItemType chooses
     * among them.
     */
    init {
        addItemProvider(CustomerServiceItemProvider())
        addItemProvider(DeviceInfoItemProvider())
        addItemProvider(TradeInItemProvider())
        addItemProvider(TradeInNoticeItemProvider())
        addItemProvider(rccItemProvider)
        addItemProvider(SoftwareUpdateItemProvider())
        addItemProvider(SelfHelpItemProvider())
        addItemProvider(ServiceHelpItemProvider())
        addItemProvider(FAQsItemProvider())
        addItemProvider(CarouselItemProvider())
        addItemProvider(SingleImageItemProvider())
        addItemProvider(SingleProductItemProvider())
        addItemProvider(MutiProductItemProvider())
        addItemProvider(EmptyItemProvider())
    }

    /**
     * Called per position. An unknown moduleId, or a known module whose conditions fail, yields
     * -1, which equals no enum ordinal because ordinals start at 0. For example, a TRADE_IN_MODULE
     * with isSupport null or false gives -1 even when contentType is set.
     */
    override fun getItemType(data: List<ServiceModule>, position: Int): Int {
        val item = data[position]
        return when (item.moduleId) {
            "SERVICE_INFORMATION_MODULE" -> ServiceModule.ModuleType.SERVICE_INFORMATION_MODULE.ordinal
            "TRADE_IN_MODULE" -> {
                if (item.isSupport == true) {
                    // contentType must equal one of the two TradeInType values. Any other value
                    // gives -1.
                    when (item.contentType) {
                        ServiceModule.TradeInType.NOTICE.value -> ServiceModule.ModuleType.TRADE_IN_NOTICE.ordinal
                        ServiceModule.TradeInType.AUTO_PRICE.value -> ServiceModule.ModuleType.TRADE_IN_AUTO_PRICE.ordinal
                        else -> -1
                    }
                } else {
                    -1
                }
            }
            "MEMBER_BENEFITS_MODULE" -> {
                // Member benefits are only shown when the device IMEI can be read
                val isRegister =
                    DeviceUtils.getImei(ContextGetterUtils.instance.getContext()).isNullOrEmpty().not()
                // The IMEI is read again on every call, so the same item can change type between
                // layouts if that read starts or stops succeeding.
                if (isRegister) ServiceModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal else -1
            }
            "DEVICE_INFO_MODULE" -> ServiceModule.ModuleType.DEVICE_INFO_MODULE.ordinal
            "SOFTWARE_UPGRADE_MODULE" -> ServiceModule.ModuleType.SOFTWARE_UPGRADE_MODULE.ordinal
            "PRODUCT_IMAGE_MODULE" -> ServiceModule.ModuleType.PRODUCT_IMAGE_MODULE.ordinal
            "CUSTOMER_SERVICE_MODULE" -> ServiceModule.ModuleType.CUSTOMER_SERVICE_MODULE.ordinal
            "SLIDESHOW_IMAGE_MODULE" -> ServiceModule.ModuleType.SLIDESHOW_IMAGE_MODULE.ordinal
            "DEVICE_HELP_MODULE" -> ServiceModule.ModuleType.DEVICE_HELP_MODULE.ordinal
            "FAQ_MODULE" -> ServiceModule.ModuleType.FAQ_MODULE.ordinal
            "SINGLE_IMAGE_MODULE" -> ServiceModule.ModuleType.SINGLE_IMAGE_MODULE.ordinal
            "MULTI_PRODUCT_IMAGE_MODULE" -> ServiceModule.ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal
            else -> -1
        }
    }

    /**
     * Passes the possibly null response straight to the RCC provider. No notify call is made here,
     * so rows that are already bound are not rebound by this method.
     */
    fun updateMemberInfo(memberResponse: AccountMemberResponse?) {
        rccItemProvider.setMemberResponse(memberResponse)
    }
}
