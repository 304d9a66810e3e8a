/*
 * Binds trade-in product cards to CategoryProductEntity items, gives each card a fixed share of
 * the screen width, opens product detail on tap, and logs Firebase Analytics events. A data
 * binding is attached to each row view when its holder is created, so convert can fetch it and set
 * data, width and the click listener. Each time a row is attached to the window, an impression
 * (VIEW_ITEM_LIST) is logged. Each tap logs SELECT_ITEM. Both events carry the same single-item
 * bundle, and updateList replaces the whole list.
 */
package com.ixlalor.mall.category.adapter

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.databinding.CategoryTradeInProductItemBinding
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity

/**
 * categoryListResponse supplies only categoryName for analytics. pageName is prefixed to the
 * source tag given to product detail.
 */
class CategoryTradeInProductAdapter(private val categoryListResponse: CategoryListResponse?, private var pageName: String) : BaseQuickAdapter<CategoryProductEntity, BaseViewHolder>(R.layout.category_trade_in_product_item) {
    override fun convert(holder: BaseViewHolder, item: CategoryProductEntity) {
        val binding = DataBindingUtil.getBinding<CategoryTradeInProductItemBinding>(holder.itemView)

        binding?.productView?.setData(item)

        // 修改item宽度
        try {
            val layoutParams = (binding?.productView?.layoutParams)
            // Every card gets four ninths of the screen, for example 1080 px * 4 / 9 = 480 px,
            // whatever the item count or device. The product is taken first so the integer
            // division truncates once.
            layoutParams?.width = (context.resources.displayMetrics.widthPixels) * 4 / 9
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.productView?.setOnClickListener {
            // Opens product detail by code, with a callback that opens productDetailUrl in the web
            // page. When that callback runs is up to ProductDetailServiceHelper.
            ProductDetailServiceHelper.jumpToProductDetailByCode(
                item.productCode,
                item.productDetailUrl,
                context,
                "$pageName CategoryTradeInProduct",
            ) {
                openProductWebPage(item)
            }
            // The position is read at click time. The item's action text, or an empty string,
            // becomes the prefix of the logged action.
            logSelectItem(holder.adapterPosition, item, item.action?.text ?: "")
        }

        // Forces the pending bindings now so a recycled row shows the new item at once.
        binding?.executePendingBindings()
    }

    fun updateList(data: List<CategoryProductEntity>) {
        setList(data)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Without this, getBinding in convert returns null and the card is never filled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Logged on every attach, so scrolling a card back into view records another impression.
        val viewItem: CategoryProductEntity = data[holder.adapterPosition]
        logViewItemList(holder.adapterPosition, viewItem)
    }

    /**
     * 选择item事件
     */
    private fun logSelectItem(
        index: Int,
        viewItem: CategoryProductEntity,
        action: String,
    ) {
        // Single-item parameters placed in the ITEMS array. Missing code or name become empty
        // strings and a missing price becomes 0.0.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${viewItem.productCode ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.INDEX, "${index}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "${viewItem.name ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryListResponse?.categoryName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "onePlus")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, viewItem.price?.toDouble() ?: 0.0)
        FirebaseAnalytics.getInstance(context)
            .logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
                putString("current_screen", "Store-${categoryListResponse?.categoryName}")
                // The separator is always added. Index 1, name "X" and action text "Trade" give
                // "Trade+1+X". With no action this gives "+1+X".
                putString("action", "$action+${index}+${viewItem.name ?: ""}")
                putString("item_list_id", viewItem.moduleId)
                putString("item_list_name", viewItem.moduleTitle)
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
            })
    }

    /**
     * item曝光事件
     */
    private fun logViewItemList(
        index: Int,
        viewItem: CategoryProductEntity,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${viewItem.productCode ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.INDEX, "${index}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "${viewItem.name ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryListResponse?.categoryName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "onePlus")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, viewItem.price?.toDouble() ?: 0.0)
        FirebaseAnalytics.getInstance(context)
            .logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
                // A null categoryName shows as "Store-null".
                putString("current_screen", "Store-${categoryListResponse?.categoryName}")
                putString("product_position", "${index}+${viewItem.name ?: ""}")
                putString("item_list_name", viewItem.moduleTitle)
                putString("item_list_id", viewItem.moduleId)
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
            })
    }

    private fun openProductWebPage(viewItem: CategoryProductEntity) {
        // A null productDetailUrl is passed on as an empty string.
        WebServiceHelper.startWeb(context, viewItem.productDetailUrl ?: "")
    }

}
