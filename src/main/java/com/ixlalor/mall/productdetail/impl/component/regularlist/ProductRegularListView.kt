/*
 * Shows a vertical list of regular-list rows backed by a ProductRegularListAdapter and forwards
 * row clicks, as a position, to a listener set by the caller. setData hands the entity's item list
 * to the adapter and the entity itself to the layout binding.
 */
package com.ixlalor.mall.productdetail.impl.component.regularlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductRegularListViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener

/**
 * 常规数据列表（纵向），数据通过 setData 设置，点击通过 setOnItemClickListener 回调
 */
class ProductRegularListView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToRoot set to true, so the layout becomes this view's child.
    private val binding: ProductRegularListViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.product_regular_list_view,
        this,
        true
    )

    private val adapter = ProductRegularListAdapter()
    private var itemClickListener: OnItemClickListener? = null

    init {
        // Sets a default of full width and content height; a parent that adds the view with its
        // own params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.view = this
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val recycler = binding.list
        recycler.layoutManager = LinearLayoutManager(recycler.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The click field is read at click time, so setOnItemClickListener may be called before or
        // after setup; with no listener set, clicks are ignored.
        adapter.setOnItemClickListener(this::dispatchItemClick)
        recycler.adapter = adapter
    }

    private fun dispatchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        itemClickListener?.onItemClick(position)
    }

    fun setData(entity: ProductRegularListEntity) {
        adapter.setList(entity.itemList)
        binding.entity = entity
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
