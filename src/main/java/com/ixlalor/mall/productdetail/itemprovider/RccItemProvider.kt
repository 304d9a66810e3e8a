/*
 * Renders the paid-member add-on module of the product detail list. convert builds a
 * ProductRccEntity and its dialog entity from the item's page and details responses, passes it to
 * ProductRccView, and installs a listener on that view. When a dialog choice is confirmed, the
 * listener takes the SKU at that position, records its code in selectedIds, posts the selected set
 * as CheckOutData on RxBus and reports an analytics event. Removal undoes this for the last
 * confirmed SKU. moduleEntity, selectedSku and selectedIds belong to the provider, so every item
 * it binds shares them, and a SKU can only be found after convert has run.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity
import com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccAddListener
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialogItemEntity
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.servicehelper.AppServiceHelper

class RccItemProvider : BaseItemProvider<ProductModuleEntity>() {

    override val itemViewType = ModuleType.RCC_MODULE.ordinal
    override val layoutId = R.layout.detail_rcc_layout

    /**
     * Reassigned on every convert; onConfirm reads SKUs from this field, not from the item its
     * listener captured, so it reflects the most recently bound item.
     */
    var moduleEntity: ProductModuleEntity? = null
        private set

    /**
     * 当前选中的SKU
     */
    var selectedSku: ProductPageStoreSkuVO? = null

    /**
     * Codes of the SKUs currently chosen; after every change the whole collection is posted to the
     * checkout side.
     */
    private val selectedIds = mutableListOf<String>()

    private fun setRccSelected(skuCode: String, boolean: Boolean) {
        if (boolean) {
            // Skipping codes already present keeps the list free of duplicates, so confirming the
            // same SKU twice still leaves one entry.
            if (skuCode !in selectedIds) selectedIds.add(skuCode)
        } else {
            // Removing a code that is absent leaves the list unchanged, but the event below is
            // still posted.
            selectedIds.remove(skuCode)
        }

        // toMutableSet builds a new set, so later edits to selectedIds do not alter an event that
        // has already been sent.
        RxBus.get().sendEvent(
            "rx_event_add_to_cart_update",
            CheckOutViewModel.CheckOutData(paidMemberSkuList = selectedIds.toMutableSet())
        )
    }

    /**
     * 上报商品详情页埋点事件，button_name 仅在内容非空时上报
     */
    private fun trackRccEvent(eventId: String, skuCode: String, content: String? = "") {
        val map = mutableMapOf<String, String>()
        map["current_screen"] = "Product Details Page+$skuCode"
        // Null, empty or whitespace-only content leaves button_name out, so the onConfirm call,
        // which uses the default, reports no button name.
        if (!content.isNullOrBlank()) {
            map["button_name"] = content
        }

        AnalyticsHelper.onEvent(eventId, map)
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val view = helper.getView<ProductRccView>(R.id.rcc_item)
        this.moduleEntity = item
        view.listener = object : RccAddListener {
            override fun onAddClick() {
                trackRccEvent(
                    "Add_RCC",
                    item.productResponse.pageResponse?.productCode ?: "",
                    AppServiceHelper.getLocalString()?.add ?: ""
                )
            }

            override fun onConfirm(position: Int) {
                // getOrNull yields null when the position is out of range or any link in the chain
                // is null; the block below is then skipped and a later remove does nothing.
                selectedSku = moduleEntity?.productResponse
                    ?.pageResponse
                    ?.productPaidMember
                    ?.paidMemberSkuList
                    ?.getOrNull(position)

                selectedSku?.also {
                    // A SKU without a code is stored as "".
                    setRccSelected(it.skuCode ?: "", true)
                    trackRccEvent("Confirm_RCC", it.skuName ?: "")
                    LogUtils.d("RccItemProvider", "onRccAdd  ${it.skuCode ?: ""}")
                }
            }

            override fun onRccRemove() {
                selectedSku?.also {
                    setRccSelected(it.skuCode ?: "", false)
                    trackRccEvent(
                        "Add_RCC",
                        it.skuName ?: "",
                        AppServiceHelper.getLocalString()?.remove
                    )
                    LogUtils.d("RccItemProvider", "onRccRemove ${it.skuCode ?: ""}")
                }
            }
        }

        val rccEntity = ProductRccEntity()
        val pageResponse = item.productResponse.pageResponse
        rccEntity.icon = pageResponse?.productPaidMember?.image ?: ""
        rccEntity.mainTitle = AppServiceHelper.getLocalString()?.redCablePro

        val mainTitle = pageResponse?.productPaidMember?.mainTitle
        // A null or blank mainTitle falls back to the localized title used for the module heading.
        rccEntity.rccContent =
            if (mainTitle.isNullOrBlank()) rccEntity.mainTitle else mainTitle

        rccEntity.currencySymbol = pageResponse?.currencySymbol ?: ""

        rccEntity.rccDialogEntity = RccDialogEntity().apply {
            this.mainTitle = rccEntity.rccContent
            isChecked = false
            // Only the first terms entry is read; an empty or null list leaves every terms field
            // null.
            val terms = pageResponse?.productPaidMember?.paidMemberTerms?.getOrNull(0)
            this@apply.termsAndConditions = terms?.uriText
            secondTermsAndConditions = terms?.secondUriText
            termsAndConditionsUrl = terms?.uri
            SecondTermsAndConditionsUrl = terms?.secondUri
            termsAndConditionsContent = terms?.desc
            // Builds one dialog row per SKU in list order, so a dialog position indexes
            // paidMemberSkuList directly, which is what onConfirm relies on; a null list gives an
            // empty row list.
            rccDialogItemEntityList = item.productResponse.pageResponse?.productPaidMember?.paidMemberSkuList?.map {
                RccDialogItemEntity().apply {
                    title = it.skuName
                    categoryName = it.categoryName
                    // The price is looked up by the SKU's code in the details response; a missing
                    // price is shown as "".
                    nowPrice =
                        item.productResponse.detailsResponse?.getProductPrice(it.skuCode)?.salePrice
                            ?: ""
                    originPrice =
                        item.productResponse.detailsResponse?.getProductPrice(it.skuCode)?.originalPrice
                            ?: ""
                    months = it.labelName ?: ""
                    currencySymbol = item.productResponse.pageResponse?.currencySymbol ?: ""
                    it.productDescList?.forEachIndexed { index, str ->
                        var content = str
                        // A newline goes after every line except the last, so ["a", "b", "c"]
                        // becomes "a\nb\nc" appended to description.
                        if (it.productDescList?.size?.minus(1) != index) {
                            content += "\n"
                        }
                        description += content
                    }
                    isItemChecked = false
                }
            }?.toMutableList() ?: mutableListOf()
        }

        view.setData(rccEntity)
    }
}
