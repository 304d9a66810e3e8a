/*
 * Shows a packing list: an entity bound to the layout plus a horizontal list of items fed through
 * BoxAdapter. Construction inflates the layout, binds the empty default entity and configures the
 * RecyclerView once. Afterwards, setData swaps in the new entity and replaces the adapter's list,
 * relying on the adapter already being attached.
 */
package com.ixlalor.mall.productdetail.impl.component.box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxBinding
import com.ixlalor.mall.productdetail.impl.decoration.ProductDecoration

/**
 * 功能：
 * 包装清单
 */
class BoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var entity = BoxEntity()

    private val adapter = BoxAdapter()

    //dataBinding
    private var binding: ItemProductDetailBoxBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_box, this, true
        )
        // bindData reads the binding, so it must run after inflation.
        bindData()
    }

    private fun setupRecyclerView() {
        // 创建并设置LinearWrapperLayoutManager
        val layoutManager = LinearWrapperLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        // This runs only from init. Calling it on every setData would stack another decoration
        // each time.
        binding?.recyclerView?.addItemDecoration(ProductDecoration())
        binding?.recyclerView?.adapter = adapter
    }

    private fun bindData() {
        binding?.entity = entity
        setupRecyclerView()
        binding?.executePendingBindings()
    }


    fun setData(boxEntity: BoxEntity) {
        this.entity = boxEntity
        binding?.entity = boxEntity
        // Replaces the adapter's data with the entity's list, so an empty list clears the row.
        adapter.setList(boxEntity.boxList)
        binding?.executePendingBindings()
    }

}
