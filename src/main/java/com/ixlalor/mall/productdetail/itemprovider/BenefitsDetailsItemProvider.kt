/*
 * Renders the benefits-details module of a product page and refreshes it whenever the main product
 * SKU changes. convert only caches the page response, its benefits data and the bound view; the
 * content is filled later, when an Sku event arrives on the RxBus subscription opened at
 * construction. For that SKU the matching benefit entry is found, entries with a positive
 * available quantity become display entities, and the view is hidden when none qualify. Exposure,
 * expand, fold and terms events all go through one event-map builder.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.util.Log
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.BenefitSkuDetailResponse
import com.ixlalor.mall.productdetail.impl.api.response.BenefitsDetailResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailEntity
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailItemAction
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsEntity
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.utils.BenefitsDetailsUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * Owns the SKU subscription; disposing this composite stops all later benefit updates.
 */
class BenefitsDetailsItemProvider(
    private var lifecycleComposite: CompositeDisposable
): BaseItemProvider<ProductModuleEntity>() {
    private val moduleViewType = ModuleType.BENEFITS_DETAILS_MODULE.ordinal
    override val layoutId = R.layout.detail_benefits_details_list_layout
    /**
     * Only the most recently bound view is kept, so earlier bindings stop receiving updates.
     */
    private var benefitsDetailsView : BenefitsDetailsView?=null
    private var benefitsDetailResponse : BenefitsDetailResponse?=null
    var productPageResponse : ProductPageResponse?=null
        private set

    init {
        observeSkuUpdates()
    }

    override val itemViewType: Int get() = moduleViewType


    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        productPageResponse = item.productResponse.pageResponse
        benefitsDetailResponse = productPageResponse?.benefits
        // The type check guards the cast; if the item view is some other type, the previously
        // cached view stays in use.
        if (helper.itemView is BenefitsDetailsView) {
            benefitsDetailsView = helper.itemView as BenefitsDetailsView
        }
    }

    private fun observeSkuUpdates() {
        // The event name must match the publisher's key, and only Sku payloads are delivered;
        // results are moved to the main thread because the view is changed.
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateBenefitsData(it)
            }

            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("BenefitsDetailsItemProvider")
            )
            .addTo(lifecycleComposite)
    }

    private fun updateBenefitsData(sku: Sku) {
        var benefitsDetailList : List<BenefitSkuDetailResponse> ?= null
        // There is no break, so if several entries share the SKU code, the last one wins.
        benefitsDetailResponse?.benefits?.forEach {
            if (it.skuCode == sku.product.skuCode) {
                benefitsDetailList = it.skuBenefits
            }
        }
        // Also reached when convert has not run yet, since the cached response is null; the view
        // is hidden and no exposure event is sent.
        if(benefitsDetailList.isNullOrEmpty()) {
            benefitsDetailsView?.setViewVisible(false)
            return
        }

        //本地埋点
        sendTrackEvent("benefits_detail_exp", productPageResponse?.productCode ?: "","benefits_detail_exp")

        val list =
            ArrayList<BenefitsDetailEntity>()
        // Counts the entries skipped for a null or non-positive quantity, e.g. quantities 2, 0 and
        // null give one shown item and index 2.
        var index = 0
        // If an entry throws, the loop stops and only the items added before it are kept.
        try {
            benefitsDetailList?.forEachIndexed { i, benefitsDetail ->
                if (benefitsDetail.totalAvailableQuantity != null && benefitsDetail.totalAvailableQuantity!! > 0) {
                    val bdEntity = BenefitsDetailEntity()
                    bdEntity.defaultDrawableResource =
                        BenefitsDetailsUtil.getBenefitIconRes(benefitsDetail.triggerName)
                    bdEntity.title = benefitsDetail.equityName
                    bdEntity.descText =
                        BenefitsDetailsUtil.getBenefitDescription(benefitsDetail, productPageResponse?.productCode)
                    bdEntity.imageUrl = benefitsDetail.imageUrl
                    // Keyed on the position in the shown list, so the first shown item has
                    // no separator.
                    bdEntity.showSeparation = list.isNotEmpty()
                    list.add(bdEntity)
                } else {
                    index++
                }
            }
        } catch (e: Exception) {
            Log.e("setBenefitsData", e.message.toString())
        }

        // Hides the module only when every entry was skipped, e.g. two entries both with quantity
        // 0 give index 2 equal to size 2.
        if(benefitsDetailList != null && benefitsDetailList!!.size == index) {
            benefitsDetailsView?.setViewVisible(false)
        } else {
            benefitsDetailsView?.setViewVisible(true)
            val benefitsDetailsEntity: BenefitsDetailsEntity = createBenefitsDetailsEntity(list)
            benefitsDetailsView?.setData(benefitsDetailsEntity)
        }
    }

    /**
     * data transportation
     */
    private fun createBenefitsDetailsEntity(list: List<BenefitsDetailEntity>): BenefitsDetailsEntity {
        // Combines the response title, the terms text from config and the localized show-more and
        // collapse labels with callbacks that send analytics.
        val benefitsDetailsEntity = BenefitsDetailsEntity()
        benefitsDetailsEntity.mainTitle = benefitsDetailResponse?.mainTitle
        benefitsDetailsEntity.termsText = ConfigManagerDataHelper.getBenefitsConfig()?.text
        benefitsDetailsEntity.showMoreText = AppServiceHelper.getLocalString()?.showMore
        benefitsDetailsEntity.collapseText = AppServiceHelper.getLocalString()?.collapse
        benefitsDetailsEntity.action = object : BenefitsDetailItemAction {
            override fun onItemClick(position: Int) {
            }

            override fun onShowMore() {
                sendTrackEvent("benefits_detail_expand", productPageResponse?.productCode ?: "","Expand")
            }

            override fun onCollapse() {
                sendTrackEvent("benefits_detail_expand", productPageResponse?.productCode ?: "","fold")
            }

            override fun onTermsClick() {
                // The domain is the config's domain entries joined in order, e.g. parts "a" and
                // "b" give "ab".
                var domain = ""
                ConfigManagerDataHelper.getBenefitsConfig()?.domain?.forEach {
                    domain += it
                }
                // The page opens only when both the URL template and the store view code exist;
                // the template takes the domain first and then the code, and the terms event is
                // sent only in that case.
                ConfigManagerDataHelper.getBenefitsConfig()?.url?.let {
                    AppServiceHelper.getStoreViewCode()?.let { code ->
                        WebServiceHelper.startWeb(
                            context,
                            String.format(it, domain, code)
                        )
                        sendTrackEvent("benefits_detail_tc", productPageResponse?.productCode ?: "",benefitsDetailsEntity.termsText ?: "")
                    }
                }

            }

            override fun onBenefitsDetailTrack() {
                sendTrackEvent("benefits_detail_exp", productPageResponse?.productCode ?: "","benefits_detail_exp")
            }

        }
        // Copied into a new mutable list, so later changes to the local list do not reach the
        // entity.
        benefitsDetailsEntity.benefitsDetailsList = list.toMutableList()
        return benefitsDetailsEntity
    }

    private fun sendTrackEvent(event: String, pdpCode: String, btnName: String) {
        val eventMap: MutableMap<String, Any> =
            mutableMapOf()
        // The product code follows a plus sign, e.g. code P1 gives "Product Details Page+P1".
        eventMap["current_screen"] = "Product Details Page+$pdpCode"
        eventMap["button_name"] = btnName
        AnalyticsHelper.onEvent(event, eventMap)
    }
}
