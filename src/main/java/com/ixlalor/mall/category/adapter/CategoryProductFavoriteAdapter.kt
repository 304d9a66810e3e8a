/*
 * Binds favorite-product cards to CategoryProductFavoriteEntity items, sizes each card for pad or
 * phone, sends taps to product detail or to the item's own action, and logs Firebase Analytics
 * events. A data binding is attached to each row view when its holder is created, and convert
 * depends on it to set data, width and listeners. Each time a row is attached to the window, an
 * impression (VIEW_ITEM_LIST) is logged. Each tap logs SELECT_ITEM. Both events carry the same
 * single-item bundle.
 */
package com.ixlalor.mall.category.adapter

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.databinding.CategoryProductFavoriteItemBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity

/**
 * categoryListResponse is read only for its categoryName in analytics. pageName is prefixed to the
 * source tag handed to product detail.
 */
class CategoryProductFavoriteAdapter(private val categoryListResponse: CategoryListResponse?, private var pageName: String) : BaseQuickAdapter<CategoryProductFavoriteEntity, BaseViewHolder>(R.layout.category_product_favorite_item) {
    /**
     * The card's layout width as first seen, before this adapter changed it, so a later
     * single-item list can restore it on a recycled view that was widened.
     */
    private var defaultItemWidth: Int? = null

    override fun convert(holder: BaseViewHolder, item: CategoryProductFavoriteEntity) {
        val binding = DataBindingUtil.getBinding<CategoryProductFavoriteItemBinding>(holder.itemView)

        //设置favorite view数据
        binding?.favoriteView?.setData(item)

        // 修改item宽度
        try {
            val layoutParams = (binding?.favoriteView?.layoutParams)
            // Read before any assignment below, so only the untouched width is ever stored.
            if (defaultItemWidth == null) defaultItemWidth = layoutParams?.width
            if (SplitUtils.isPad()) {
                //pad屏幕
                layoutParams?.width = SizeUtils.dp2px(305f)
            } else {
                // With several cards each takes five sixths of the screen, for example 1080 px * 5
                // / 6 = 900 px. Multiplying first keeps the integer division from truncating
                // early.
                if (itemCount > 1) {
                    layoutParams?.width = (context.resources.displayMetrics.widthPixels) * 5 / 6
                } else {
                    // A lone card goes back to its stored width. If none was captured, it keeps
                    // whatever width it has.
                    defaultItemWidth?.let { layoutParams?.width = it }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //设置点击事件
        binding?.favoriteView?.setOnClickListener {
            // Opens product detail by code and passes a callback that opens productDetailUrl in
            // the web page. ProductDetailServiceHelper decides when that callback runs.
            ProductDetailServiceHelper.jumpToProductDetailByCode(
                item.productCode,
                item.productDetailUrl,
                context,
                "$pageName CategoryProductFavorite",
            ) {
                openProductWebPage(item)
            }
            // adapterPosition is read at click time, so the logged index is the row's current
            // place. For a plain tap the action prefix is empty. The button callback passes the
            // action text plus "+".
            logSelectItem(holder.adapterPosition, item, "")
        }

        //设置跳转指定动作点击事件
        binding?.favoriteView?.buttonActionCallback = {
            AppServiceHelper.actionResponse(item.action, context)
            logSelectItem(holder.adapterPosition, item, "${item.action?.text ?: ""}+")
        }

        // Applies the new bindings now rather than on the next frame, so a recycled row does not
        // show the previous item.
        binding?.executePendingBindings()
    }

    fun updateList(data: List<CategoryProductFavoriteEntity>) {
        setList(data)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the binding that convert later fetches with getBinding. Without it getBinding
        // returns null and every binding step in convert is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Runs on every attach, so a row scrolled back into view is logged again.
        val viewItem: CategoryProductFavoriteEntity = data[holder.adapterPosition]
        logViewItemList(holder.adapterPosition, viewItem)
    }

    /**
     * 选择item事件
     */
    private fun logSelectItem(
        index: Int,
        viewItem: CategoryProductFavoriteEntity,
        action: String,
    ) {
        // Per-item parameters, wrapped as the one-element ITEMS array of the event. Null code or
        // name become empty strings and a null price becomes 0.0.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${viewItem.productCode ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.INDEX, "${index}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "${viewItem.name ?: ""}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryListResponse?.categoryName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "onePlus")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, viewItem.price?.toDouble() ?: 0.0)
        FirebaseAnalytics.getInstance(context)
            .logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
                // A null categoryName is interpolated as the text "null".
                putString("current_screen", "Store-${categoryListResponse?.categoryName}")
                // The action string is built without its own separator. Index 2, name "X" and no
                // action give "2+X". A button with text "Buy" gives "Buy+2+X".
                putString("action", "$action${index}+${viewItem.name ?: ""}")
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
        viewItem: CategoryProductFavoriteEntity,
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
                putString("current_screen", "Store-${categoryListResponse?.categoryName}")
                putString("product_position", "${index}+${viewItem.name ?: ""}")
                putString("item_list_name", viewItem.moduleTitle)
                putString("item_list_id", viewItem.moduleId)
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
            })
    }

    /**
     * A null URL is passed as an empty string.
     */
    private fun openProductWebPage(viewItem: CategoryProductFavoriteEntity) {
        WebServiceHelper.startWeb(context, viewItem.productDetailUrl ?: "")
    }

}
