/*
 * Shows a category page's product cards through data binding, opens product detail on a tap and
 * logs the tap to Firebase Analytics. onItemViewHolderCreated attaches a binding to each item
 * view, and convert later fetches that binding to fill the card and set its click listener. A tap
 * passes the product to ProductDetailServiceHelper with a source label built from pageName, then
 * logSelectItem logs a SELECT_ITEM event whose category name comes from categoryListResponse.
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
import com.ixlalor.mall.category.databinding.CategoryRecommendProductItemBinding
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity

/**
 * Horizontal list of suggested product cards of a category page; categoryListResponse feeds the
 * analytics category name, pageName the product-detail source label.
 */
class CategoryRecommendProductAdapter(
    private val categoryListResponse: CategoryListResponse?,
    private var pageName: String
) : BaseQuickAdapter<CategoryProductEntity, BaseViewHolder>(R.layout.category_recommend_product_item) {

    override fun convert(holder: BaseViewHolder, item: CategoryProductEntity) {
        // If the item view has no binding, every safe call below is skipped and the card stays
        // empty and without a click listener.
        val binding = DataBindingUtil.getBinding<CategoryRecommendProductItemBinding>(holder.itemView)
        binding?.productView?.setData(item)
        binding?.productView?.setOnClickListener {
            // The label is pageName plus a fixed suffix: pageName "Home" gives "Home
            // CategoryRecommendProduct". The trailing lambda hands productDetailUrl to
            // WebServiceHelper.startWeb, or "" when the URL is null.
            ProductDetailServiceHelper.jumpToProductDetailByCode(
                item.productCode,
                item.productDetailUrl,
                context,
                "$pageName CategoryRecommendProduct",
            ) {
                WebServiceHelper.startWeb(context, item.productDetailUrl ?: "")
            }
            // The position is read at tap time, not at bind time; it is -1 (NO_POSITION) if the
            // holder no longer belongs to the adapter.
            logSelectItem(holder.adapterPosition, item)
        }
        binding?.executePendingBindings()
    }

    /** Replaces the whole list. */
    fun setItems(items: List<CategoryProductEntity>) {
        setList(items)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The binding must be attached here, when the holder is created, so that convert can find
        // it with getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * The item's details go in a nested bundle sent as a one-element ITEMS array, and the outer
     * bundle adds screen and action labels. For index 2 and name "Phone", action is "2+Phone".
     * With categoryName "Phones", current_screen is "Store-Phones"; a null response gives
     * "Store-null". A missing code or name becomes "", and a missing price becomes 0.0.
     */
    private fun logSelectItem(index: Int, viewItem: CategoryProductEntity) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, viewItem.productCode ?: "")
        bundle.putString(FirebaseAnalytics.Param.INDEX, "$index")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, viewItem.name ?: "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryListResponse?.categoryName)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, viewItem.price?.toDouble() ?: 0.0)
        FirebaseAnalytics.getInstance(context)
            .logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
                putString("current_screen", "Store-${categoryListResponse?.categoryName}")
                putString("action", "$index+${viewItem.name ?: ""}")
                putString("item_list_id", viewItem.moduleId)
                putString("item_list_name", viewItem.moduleTitle)
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
            })
    }
}
