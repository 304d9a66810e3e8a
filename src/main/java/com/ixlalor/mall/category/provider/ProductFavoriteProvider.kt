/*
 * Shows a module with a title above a horizontal list of favorite products. onViewHolderCreated
 * attaches the data binding once per holder. On every bind, convert builds
 * CategoryProductFavoriteEntity rows from focusProductDisplays, hands them to a new
 * CategoryProductFavoriteAdapter and adds one ProductFavoriteDecoration. Each entity copies
 * action, discountRateTag and pointsDeductionPriceText from its source item, so the discount and
 * coins tags follow the server data.
 */
package com.ixlalor.mall.category.provider

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryProductFavoriteAdapter
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.ModuleResponse
import com.ixlalor.mall.category.databinding.ModuleProductFavoriteBinding
import com.ixlalor.mall.category.decoration.ProductFavoriteDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bean.TagType
import com.ixlalor.store.base.component.categoryProduct.CategoryProductTagEntity
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity
import com.ixlalor.store.dispatcher.Dispatcher

class ProductFavoriteProvider(private var categoryListResponse: CategoryListResponse?, private var pageName: String) :
    BaseItemProvider<DataVModule>() {
    /**
     * The multi-type adapter sends items whose type equals this ordinal to this provider.
     */
    override val itemViewType: Int = ModuleType.FOCUS_PRODUCT_DISPLAY_MODULE.ordinal
    override val layoutId: Int = R.layout.module_product_favorite

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            // A data object of another type throws here; the catch only logs it, so the recycled
            // row is left as it was.
            val itemData = item.data as ModuleResponse
            // The binding is null unless onViewHolderCreated bound it, and then every safe call
            // below does nothing.
            val binding = DataBindingUtil.getBinding<ModuleProductFavoriteBinding>(helper.itemView)
            val layoutManager = LinearWrapperLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The module title comes from moduleTitle, which is also copied into each entity.
            binding?.title?.text = itemData.moduleTitle
            binding?.recyclerView?.layoutManager = layoutManager
            // A fresh adapter per bind keeps products from a recycled holder out of this list.
            val adapter = CategoryProductFavoriteAdapter(categoryListResponse, pageName)
            val productList = buildFavoriteEntities(itemData)
            adapter.updateList(productList)
            // Because convert runs on each rebind, the count check keeps the decoration from being
            // added again.
            if ((binding?.recyclerView?.itemDecorationCount ?: 0) < 1) {
                binding?.recyclerView?.addItemDecoration(ProductFavoriteDecoration())
            }
            binding?.recyclerView?.adapter = adapter
            // Pending binding changes are applied at once rather than on the next frame.
            binding?.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This attaches the binding that convert looks up with getBinding.
        DataBindingUtil.bind<ModuleProductFavoriteBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    /**
     * One entity per focusProductDisplays entry, in the same order; a null list gives an empty
     * list.
     */
    private fun buildFavoriteEntities(itemData: ModuleResponse): ArrayList<CategoryProductFavoriteEntity> {
        val entities = arrayListOf<CategoryProductFavoriteEntity>()

        itemData.focusProductDisplays?.forEach {
            val entity = CategoryProductFavoriteEntity()
            entity.moduleId = itemData.moduleId
            entity.moduleTitle = itemData.moduleTitle
            entity.productCode = it.productCode
            entity.desc = it.shortDesc
            entity.name = it.productName
            entity.slogan = it.slogan
            entity.originPrice = it.originPrice
            entity.price = it.price
            // App type 0 shows the prices as whole numbers
            if (Dispatcher.getDispatcher().appType == 0) {
                // The value is truncated, so "1299.99" becomes "1299" and null becomes "0"; a
                // non-numeric value throws, and convert's catch then drops the whole bind.
                entity.originPrice = (it.originPrice?.toDouble()?.toInt() ?: 0).toString()
                entity.price = (it.price?.toDouble()?.toInt() ?: 0).toString()
            }
            entity.salePriceSymbol = it.salePriceSymbol
            // priceLabel is used as it is; there is no symbol-plus-price override here.
            entity.priceDisplay = it.priceLabel
            entity.currencySymbol = it.currencySymbol
            entity.discountRange = it.discountRange
            entity.discountRate = it.discountRate
            entity.hasGift = it.hasGift
            entity.hasStock = it.hasStock
            entity.newProduct = it.newProduct
            entity.coverUrl = it.coverUrl
            entity.productDetailUrl = it.productDetailUrl
            entity.action = it.action
            entity.canUseRedCoins = it.canUseRedCoins
            entity.discountRateTag = it.discountRateTag
            // Because these two fields are copied from the source item, the discount and coins
            // checks below can add tags.
            entity.pointsDeductionPriceText = it.pointsDeductionPriceText
            if (it.newProduct) {
                val localResponse = AppServiceHelper.getLocalString()
                entity.newString = localResponse?.newStr
            }

            if (entity.hasGift) {
                val tag = CategoryProductTagEntity()
                tag.tagType = TagType.GIFT.value
                val localResponse = AppServiceHelper.getLocalString()
                // The gift text comes from the localized strings and is null when they are
                // unavailable.
                tag.tagString = localResponse?.withGift
                entity.tags.add(tag)
            }
            // Only null is skipped, so an empty discount text still adds a tag.
            if (entity.discountRateTag != null) {
                val tag = CategoryProductTagEntity()
                tag.tagType = TagType.DISCOUNT.value
                tag.tagString = entity.discountRateTag ?: ""
                entity.tags.add(tag)
            }

            if (entity.pointsDeductionPriceText != null) {
                val tag = CategoryProductTagEntity()
                tag.tagType = TagType.COINS.value
                val coinStr = "${entity.pointsDeductionPriceText ?: ""}"
                val localResponse = AppServiceHelper.getLocalString()
                val localStr = localResponse?.redCoins ?: ""
                // The coin text fills the localized template; for example, a template "%s off"
                // with "50" gives "50 off". A missing template gives an empty string.
                tag.tagString = String.format(localStr, coinStr)
                entity.tags.add(tag)
            }
            // The tags are shown only when at least one tag was added; otherwise the flag keeps
            // its default.
            if (entity.tags.size > 0) {
                entity.isTagVisible = true
            }
            entities.add(entity)
        }
        return entities
    }
}
