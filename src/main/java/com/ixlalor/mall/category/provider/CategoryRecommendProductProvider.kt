/*
 * Shows a titled, horizontally scrolling row of recommended products for one category module.
 * convert casts the row's data to ModuleResponse and turns its product sales into
 * CategoryProductEntity objects with toEntities. It passes them to a new
 * CategoryRecommendProductAdapter along with the category list response and page name from the
 * constructor. toEntities also builds the gift, discount and coins tags that each card shows.
 * Bindings are created in onViewHolderCreated and looked up in convert.
 */
package com.ixlalor.mall.category.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryRecommendProductAdapter
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.ModuleResponse
import com.ixlalor.mall.category.databinding.ModuleCategoryRecommendProductBinding
import com.ixlalor.mall.category.decoration.ProductModuleDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bean.TagType
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity
import com.ixlalor.store.base.component.categoryProduct.CategoryProductTagEntity
import com.ixlalor.store.dispatcher.Dispatcher

class CategoryRecommendProductProvider(
    private var categoryListResponse: CategoryListResponse?,
    pageName: String
) : BaseItemProvider<DataVModule>() {

    override val itemViewType =
        ModuleType.SUGGESTED_PRODUCT_DESIGN_MODULE.ordinal
    override val layoutId = R.layout.module_category_recommend_product
    /**
     * Starts empty and is replaced in init by the constructor argument, which then goes to every
     * adapter this provider creates.
     */
    private var pageName = ""

    init {
        this.pageName = pageName
    }

    /**
     * Makes one entity per storeProductSales entry, each stamped with the module's id and title; a
     * null sales list gives an empty list.
     */
    private fun toEntities(response: ModuleResponse): ArrayList<CategoryProductEntity> {
        val list = ArrayList<CategoryProductEntity>()
        response.storeProductSales?.forEach {
            val entity = CategoryProductEntity()
            entity.moduleId = response.moduleId
            entity.moduleTitle = response.title
            entity.productCode = it.productCode
            entity.desc = it.desc
            entity.name = it.name
            entity.originPrice = it.originPrice
            entity.price = it.price
            // When appType is 0, both prices are cut to whole numbers: "199.90" becomes 199.9,
            // then 199, then "199", and a null price becomes "0". A price that is not numeric
            // throws here, and the catch in convert then leaves the whole row unbound.
            if (Dispatcher.getDispatcher().appType == 0) {
                entity.originPrice = if (it.originPrice != null) it.originPrice!!.toDouble()
                    .toInt().toString() else 0.toString() + ""
                entity.price = if (it.price != null) it.price!!.toDouble().toInt()
                    .toString() else 0.toString()
            }
            entity.salePriceSymbol = it.salePriceSymbol
            entity.priceDisplay = it.priceDisplay
            entity.currencySymbol = it.currencySymbol
            entity.discountRange = it.discountRange
            entity.discountRate = it.discountRate
            entity.hasGift = it.hasGift
            entity.hasStock = it.hasStock
            entity.newProduct = it.newProduct
            entity.coverUrl = it.coverUrl
            entity.productDetailUrl = it.productDetailUrl
            entity.canUseRedCoins = it.canUseRedCoins
            entity.discountRateTag = it.discountRateTag
            entity.pointsDeductionPriceText = it.pointsDeductionPriceText
            if (it.newProduct) {
                entity.newString = AppServiceHelper.getLocalString()?.newStr
            }
            // 赠品
            if (entity.hasGift) {
                val giftTag = CategoryProductTagEntity()
                giftTag.tagType = TagType.GIFT.value
                giftTag.tagString = AppServiceHelper.getLocalString()?.withGift
                entity.tags.add(giftTag)
            }
            // 折扣
            if (entity.discountRateTag != null) {
                val discountTag = CategoryProductTagEntity()
                discountTag.tagType = TagType.DISCOUNT.value
                // The cast throws if the tag value is not a String, which ends the whole bind
                // through the catch in convert.
                discountTag.tagString = entity.discountRateTag as String
                entity.tags.add(discountTag)
            }
            // 积分抵扣
            if (entity.pointsDeductionPriceText != null) {
                val coinsTag = CategoryProductTagEntity()
                coinsTag.tagType = TagType.COINS.value
                var offset = entity.pointsDeductionPriceText.toString()
                // Fills the localized coins template with the deduction text; for a template like
                // "%s off" and the text "5", the tag reads "5 off". With no local strings, the
                // template falls back to "" and the tag text is empty.
                coinsTag.tagString = String.format(
                    AppServiceHelper.getLocalString()?.redCoins ?: "",
                    offset
                )
                entity.tags.add(coinsTag)
            }
            // Tags are appended in the order gift, discount, coins. The tag area is marked visible
            // only when at least one tag was added; otherwise the flag is left unset.
            if (entity.tags.size > 0) {
                entity.isTagVisible = true
            }
            list.add(entity)
        }
        return list
    }

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            val response = item.data as ModuleResponse
            val binding = DataBindingUtil.getBinding<ModuleCategoryRecommendProductBinding>(
                helper.itemView
            )
            val linearLayoutManager =
                LinearWrapperLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.recyclerView?.layoutManager = linearLayoutManager
            binding?.titleView?.text = response.title
            val adapter = CategoryRecommendProductAdapter(categoryListResponse, pageName)
            val list = toEntities(response)
            adapter.setItems(list)
            // Views are recycled, so the decoration is added only once; repeated binds would
            // otherwise stack the spacing.
            if ((binding?.recyclerView?.itemDecorationCount ?: 0) < 1) {
                binding?.recyclerView?.addItemDecoration(ProductModuleDecoration())
            }
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.setHasFixedSize(true)
            // Keeps one cached view per product, so scrolling the row back and forth reuses views
            // instead of rebinding them.
            binding?.recyclerView?.setItemViewCacheSize(list.size)
            binding?.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creating the binding here is what makes getBinding in convert return non-null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

}
