/*
 * Shows a module with a title, a subtitle and an underlined action link above a horizontal list of
 * products. For each new holder, onViewHolderCreated attaches the data binding once. On every
 * bind, convert builds CategoryProductEntity rows from storeProductSales through
 * buildProductEntities and hands them to a new CategoryTradeInProductAdapter. It also wires the
 * action link to open the action and then log trackUpgradeClick. The categoryListResponse and
 * pageName passed to the constructor go to every adapter created here, and the response also feeds
 * the analytics screen name.
 */
package com.ixlalor.mall.category.provider

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryTradeInProductAdapter
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.ModuleResponse
import com.ixlalor.mall.category.databinding.ModuleCategoryTradeInProductBinding
import com.ixlalor.mall.category.decoration.ProductModuleDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bean.TagType
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity
import com.ixlalor.store.base.component.categoryProduct.CategoryProductTagEntity
import com.ixlalor.store.dispatcher.Dispatcher

class CategoryTradeInProductProvider(private var categoryListResponse: CategoryListResponse?, private var pageName: String) :
    BaseItemProvider<DataVModule>() {
    /**
     * The multi-type adapter sends items whose type equals this ordinal to this provider.
     */
    override val itemViewType: Int = ModuleType.UPGRADE_DEVICE_MODULE.ordinal
    override val layoutId: Int = R.layout.module_category_trade_in_product

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            // If the data is not a ModuleResponse, the cast throws and the outer catch logs it, so
            // the recycled row keeps what it showed before.
            val itemData = item.data as ModuleResponse
            // This finds the binding attached in onViewHolderCreated; if none is attached it is
            // null, and every safe call below then does nothing.
            val binding = DataBindingUtil.getBinding<ModuleCategoryTradeInProductBinding>(helper.itemView)
            val layoutManager = LinearWrapperLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.title?.text = itemData.title
            binding?.subTitle?.text = itemData.subTitle
            binding?.actionText?.text = itemData.action?.text
            try {
                // Assigning flags replaces all paint flags with underline alone, which also clears
                // anti-aliasing, so isAntiAlias is set again afterwards.
                binding?.actionText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
                binding?.actionText?.paint?.linkColor = ResourcesHelper.getAppColor(R.color.color_F2000000)
                binding?.actionText?.paint?.isAntiAlias = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A new adapter is built on every bind, so products shown by the recycled holder never
            // carry over.
            val adapter = CategoryTradeInProductAdapter(categoryListResponse, pageName)
            val productList = buildProductEntities(itemData)
            adapter.updateList(productList)
            // Holders are recycled and convert runs on each bind; the count check keeps a single
            // decoration instead of adding one more spacing per rebind.
            if ((binding?.recyclerView?.itemDecorationCount ?: 0) < 1) {
                binding?.recyclerView?.addItemDecoration(ProductModuleDecoration())
            }
            binding?.recyclerView?.adapter = adapter
            // The listener is replaced on each bind, so a click always uses the action and title
            // of the module bound now.
            binding?.actionText?.setOnClickListener { view: View? ->
                AppServiceHelper.actionResponse(itemData.action, context)
                // The module title is passed as the productName argument.
                trackUpgradeClick(itemData.action?.text ?: "", itemData.title ?: "")
            }
            binding?.recyclerView?.setHasFixedSize(true)
            // The cache holds as many views as there are products, so with 6 products all 6 stay
            // bound while scrolling.
            binding?.recyclerView?.setItemViewCacheSize(productList.size)
            // Pending binding changes are applied at once rather than waiting for the next frame.
            binding?.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here once per new holder is what lets getBinding in convert return a binding.
        DataBindingUtil.bind<ModuleCategoryTradeInProductBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    /**
     * Each storeProductSales entry becomes one entity, in the same order; a null list gives an
     * empty list.
     */
    private fun buildProductEntities(itemData: ModuleResponse): ArrayList<CategoryProductEntity> {
        val entities = arrayListOf<CategoryProductEntity>()
        itemData.storeProductSales?.forEach {
            val entity = CategoryProductEntity()

            entity.moduleId = itemData.moduleId
            entity.moduleTitle = itemData.title
            entity.productCode = it.productCode
            entity.desc = it.desc
            entity.name = it.name
            entity.originPrice = it.marketPrice
            entity.price = it.price
            // App type 0 shows the prices as whole numbers
            if (Dispatcher.getDispatcher().appType == 0) {
                // The value is truncated, not rounded: "12.99" becomes 12 and then "12", and null
                // becomes "0". A non-numeric price throws, and convert's catch then skips the rest
                // of the bind.
                entity.originPrice = (it.marketPrice?.toDouble()?.toInt() ?: 0).toString()
                entity.price = (it.price?.toDouble()?.toInt() ?: 0).toString()
            }
            entity.priceDisplay = it.priceDisplay
            entity.currencySymbol = it.currencySymbol
            entity.discountRange = it.discountRange
            entity.discountRate = it.discountRate
            entity.hasGift = it.hasGift
            entity.hasStock = it.hasStock
            entity.newProduct = it.newProduct
            entity.coverUrl = it.imageUrl
            entity.productDetailUrl = it.productDetailUrl
            if (it.originPrice != null) {
                // Built from the item's originPrice, not from marketPrice; when originPrice is
                // null, originPriceDisplay keeps the entity's default.
                entity.originPriceDisplay = strikethrough(it.originPrice ?: "")
            }
            // A positive price replaces the server's priceDisplay with the symbol plus the raw
            // price. For example, "$" and "199.5" give "$199.5" even when price was truncated to
            // "199". A null or zero price keeps the server text.
            if ((it.price?.toFloat() ?: 0f) > 0f) {
                entity.priceDisplay = "${it.currencySymbol ?: ""}${it.price}"
            }
            if (it.newProduct) {
                val localResponse = AppServiceHelper.getLocalString()
                entity.newString = localResponse?.newStr
            }
            // Tags are added in the order gift, discount, coins.
            if (entity.hasGift) {
                val tag = CategoryProductTagEntity()
                tag.tagType = TagType.GIFT.value
                val localResponse = AppServiceHelper.getLocalString()
                tag.tagString = localResponse?.withGift
                entity.tags.add(tag)
            }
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
                // The coin text fills the localized template; a missing template gives an empty
                // tag string.
                tag.tagString = String.format(localStr, coinStr)
                entity.tags.add(tag)
            }
            // isTagVisible is only set to true here; an entity without tags keeps its default.
            if (entity.tags.size > 0) {
                entity.isTagVisible = true
            }
            entities.add(entity)
        }
        return entities
    }


    private fun strikethrough(labelString: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(labelString)
        // The span covers the whole text; an empty string gets a zero-length span.
        spannableStringBuilder.setSpan(
            StrikethroughSpan(),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun trackUpgradeClick(actionText: String, productName: String) {
        val properties = mapOf(
            "current_screen" to "Store-${categoryListResponse?.categoryName}",
            "button_name" to "${actionText}+${productName}+Upgrade your device"
        )
        AnalyticsHelper.onEvent("Upgrade_your_device_button", properties)
    }

}
