/*
 * A sku row that lists options in a horizontal strip of colour items, using the binding, adapter
 * field and recycler view it inherits from SkuItemLayout.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ImageSkuItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SkuItemLayout(context, attrs) {

    init {
        binding.skuItemLayout = this
        setupRecyclerView()
    }

    /**
     * Runs from init, after the binding has received this layout.
     */
    fun setupRecyclerView() {
        adapter = SkuColorAdapter()
        getRecyclerView().layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        getRecyclerView().addItemDecoration(SkuColorDecoration())
        getRecyclerView().adapter = adapter
    }
}
