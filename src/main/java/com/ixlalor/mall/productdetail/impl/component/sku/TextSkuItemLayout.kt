/*
 * Text-option row: it binds itself into the layout and, during init, installs a SkuCapacityAdapter
 * in a two-column grid with its decoration. Because this runs before any bindAttributes call, the
 * base class finds a non-null adapter.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class TextSkuItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkuItemLayout(context, attrs) {

    init {
        // Accessing binding here triggers the lazy inflation in the base class.
        binding.apply {
            skuItemLayout = this@TextSkuItemLayout
        }

        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = SkuCapacityAdapter()
        getRecyclerView().layoutManager = GridLayoutManager(context, 2)
        getRecyclerView().addItemDecoration(SkuCapacityDecoration())
        getRecyclerView().adapter = adapter
    }

}
