/*
 * Shows product cards. On each bind, the item's out-of-stock text is filled from
 * AppServiceHelper's local strings, and a click opens the product detail page by code and logs a
 * select_item event to Firebase Analytics. Every row attached to the window logs a view_item_list
 * event. getItemId derives ids from productCode so items keep their identity when stable ids are
 * enabled.
 */
package com.ixlalor.mall.category.adapter

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.category.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.databinding.CategoryProductItemBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity

class CategoryProductAdapter protected constructor() : BaseQuickAdapter<CategoryProductEntity, BaseViewHolder>(R.layout.category_product_item) {
    /**
     * Read only by the analytics methods. While it is null, item_category is null and
     * current_screen reads "Store-null".
     */
    private var categoryResponse: CategoryListResponse? = null

    override fun convert(holder: BaseViewHolder, item: CategoryProductEntity) {
        val binding = DataBindingUtil.getBinding<CategoryProductItemBinding>(holder.itemView)
        // The item is changed on every bind. If getLocalString returns null, outOfStockStr is set
        // to null.
        val response = AppServiceHelper.getLocalString()
        item.outOfStockStr = response?.outOfStock
        binding?.productView?.setData(item)
        binding?.productView?.setOnClickListener {
            onItemClick(item, this@CategoryProductAdapter, holder, it)
        }
        binding?.executePendingBindings()
    }

    companion object {
        private fun onItemClick(
            entity: CategoryProductEntity,
            adapter: CategoryProductAdapter,
            holder: BaseViewHolder,
            view: View
        ) {
            // The trailing lambda opens productDetailUrl in a web page through openProductPage
            // whenever the helper invokes it.
            ProductDetailServiceHelper.jumpToProductDetailByCode(entity.productCode, entity.productDetailUrl, adapter.context, "CategoryProduct") {
                openProductPage(adapter, entity)
            }
            // Tracking runs right after the navigation call, using the holder's position at click
            // time.
            adapter.trackSelectItem(holder.adapterPosition, entity)
        }

        private fun openProductPage(adapter: CategoryProductAdapter, it: CategoryProductEntity) {
            WebServiceHelper.startWeb(adapter.context, it.productDetailUrl.orEmpty())
        }
    }

    private fun trackSelectItem(index: Int, entity: CategoryProductEntity) {
        val price = entity.price.let {
            // A null price is logged as 0.0.
            it?.toDouble() ?: 0.0
        }
        // The item fields go into their own bundle, which is sent as a one-element parcelable
        // array under "items".
        val bundle = Bundle().apply {
            putString("item_id", entity.productCode.orEmpty())
            putString("index", index.toString())
            putString("item_name", entity.name.orEmpty())
            putString("item_category", categoryResponse?.categoryName)
            putString("item_variant", "")
            putString("item_brand", "examplebrand")
            putDouble("price", price)
        }
        FirebaseAnalytics.getInstance(context).logEvent("select_item", Bundle().apply {
            putString("current_screen", "Store-${categoryResponse?.categoryName}")
            // Example: index 3 and name "Phone" give "3+Phone".
            putString("action", "$index+${entity.name.orEmpty()}")
            putString("item_list_name", "Product List")
            putParcelableArray("items", arrayOf(bundle))
        })
    }

    private fun trackViewItemList(index: Int, entity: CategoryProductEntity) {
        val bundle = Bundle().apply {
            putString("item_id", entity.productCode.orEmpty())
            putString("index", index.toString())
            putString("item_name", entity.name.orEmpty())
            putString("item_category", categoryResponse?.categoryName)
            putString("item_variant", "")
            putString("item_brand", "examplebrand")
            // A null price is logged as 0.0 here as well.
            putDouble("price", entity.price?.toDouble().let {
                it ?: 0.0
            })
        }

        FirebaseAnalytics.getInstance(context).logEvent("view_item_list", Bundle().apply {
            putString("current_screen", "Store-${categoryResponse?.categoryName}")
            // Example: the first row with name "Case" gives "0+Case".
            putString("product_position", "$index+${entity.name.orEmpty()}")
            putString("item_list_name", "Product List")
            putParcelableArray("items", arrayOf(bundle))
        })
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun getItemId(position: Int): Long {
        // Items whose productCode has the same hash share an id. A null code falls back to the
        // position.
        return data.getOrNull(position)?.productCode?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Logs each time a row is attached, so rows scrolled back into view are counted again.
        trackViewItemList(holder.adapterPosition, data[holder.adapterPosition])
    }
}
