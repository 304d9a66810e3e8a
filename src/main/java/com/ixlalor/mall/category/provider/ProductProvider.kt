/*
 * Item provider for the multi-type list that handles CATEGORY_PRODUCT rows. onViewHolderCreated
 * attaches a CategoryProductItemBinding to each new item view, and convert later fetches that
 * binding back. convert turns the row's StoreProductSaleResponse into one display entity and fills
 * the product view. A tap asks ProductDetailServiceHelper to open the detail by product code,
 * handing it a block that opens the detail URL in the web view instead. Rows holding other data,
 * lacking a binding or yielding no entity are left untouched.
 */
package com.ixlalor.mall.category.provider

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.StoreProductSaleResponse
import com.ixlalor.mall.category.databinding.CategoryProductItemBinding
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.CategoryProductModel
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper

/**
 * Binds one product cell of the category product grid (a CATEGORY_PRODUCT row holds one
 * StoreProductSaleResponse); a tap opens the product detail, or its web page as the fallback.
 */
class ProductProvider(
    private var categoryListResponse: CategoryListResponse?,
    private var pageName: String
) : BaseItemProvider<DataVModule>() {
    /**
     * The ordinal is the view type key, so reordering ModuleType changes which rows reach this
     * provider.
     */
    override val itemViewType: Int = ModuleType.CATEGORY_PRODUCT.ordinal
    override val layoutId: Int = R.layout.category_product_item

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        val response = item.data as? StoreProductSaleResponse ?: return
        val binding = DataBindingUtil.getBinding<CategoryProductItemBinding>(helper.itemView) ?: return
        // toEntities takes a list, so the single response is wrapped; an empty result ends the
        // bind.
        val entity = CategoryProductModel(context).toEntities(listOf(response)).firstOrNull() ?: return
        // Null when getLocalString() returns null.
        entity.outOfStockStr = AppServiceHelper.getLocalString()?.outOfStock
        binding.productView.setData(entity)
        binding.productView.setOnClickListener {
            // The trailing block is the fallback given to the helper; it opens the product's
            // detail URL in a web page.
            ProductDetailServiceHelper.jumpToProductDetailByCode(entity.productCode, entity.productDetailUrl, context, pageName) {
                WebServiceHelper.startWeb(context, entity.productDetailUrl.orEmpty())
            }
        }
        // Applies pending bindings now, so a recycled cell shows its new data before it is drawn.
        binding.executePendingBindings()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Must run before convert: getBinding in convert finds nothing on an unbound view, and the
        // row is then skipped.
        DataBindingUtil.bind<CategoryProductItemBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }
}
