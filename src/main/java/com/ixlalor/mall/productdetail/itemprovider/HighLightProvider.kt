/*
 * Binds the highlight module by turning each description image of the page response into a
 * highlight item, with missing text becoming empty strings. It also sets the access-button text
 * and a click callback that runs the page's access action and logs a "Product_specs" event. The
 * filled entity is then handed to the HighlightView found in the layout.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightEntity
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightView
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Highlight item for product detail page
 */
class HighLightProvider : BaseItemProvider<ProductModuleEntity>() {
    override val itemViewType = ModuleType.HIGHLIGHT_MODULE.ordinal
    override val layoutId = R.layout.detail_highlight_layout

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val highlightEntity = HighlightEntity().apply {
            val list = ArrayList<HighlightItemEntity>()
            // A null descImageList leaves an empty list rather than a null one.
            item.productResponse.pageResponse?.descImageList?.forEach {
                list.add(HighlightItemEntity().apply {
                    this.coverUrl = it.imageUrl ?: ""
                    this.title = it.mainTitle ?: ""
                    this.subTitle = it.subTitle ?: ""
                    // The style fields are copied as they are, with no fallback for null.
                    this.colorStyle = it.colorStyle
                    this.textStyle = it.textStyle
                })
            }
            this.coverUrlList = list
            // A missing access action gives an empty label, but the callback is set anyway.
            this.productAccessText = item.productResponse.pageResponse?.productAccessAction?.text ?: ""
            // pageResponse is read when the button is clicked, not when the item is bound. The
            // screen name is the page string plus " + " plus countryName, which becomes "null"
            // when countryName is missing.
            this.productAccessCallback = {
                val action = item.productResponse.pageResponse
                AppServiceHelper.actionResponse(action?.productAccessAction, context)
                AnalyticsHelper.onEvent(
                    event = "Product_specs",
                    params = mapOf(
                        Pair(
                            "current_screen",
                            "${ResourcesUtils.getString(R.string.str_product_details_page)} + ${item.productResponse.pageResponse?.productName}"
                        ),
                        Pair("button_name", "Learn more")
                    )
                )
            }

        }
        // The view is looked up by id inside detail_highlight_layout, and a new entity is built on
        // every bind.
        val highLightView = helper.getView<HighlightView>(R.id.highLight_item)
        highLightView.setData(highlightEntity)
    }

}
