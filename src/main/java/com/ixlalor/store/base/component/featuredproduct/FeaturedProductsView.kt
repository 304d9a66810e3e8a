/*
 * Vertical compound view that shows a header above a three-column grid of product cards. setData
 * sorts the incoming list for its layout type, wraps the result in a new entity, and applyEntity
 * pushes that entity into the binding and the adapter. The span lookup and the header click
 * forwarding both read the bound entity, so they follow whatever setData last applied. Header
 * "more" clicks and card events all go to the entity's action.
 */
package com.ixlalor.store.base.component.featuredproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.FeaturedProductsItemBinding
import com.ixlalor.store.base.component.header.HeaderAction
import com.ixlalor.store.base.component.header.HeaderEntity

class FeaturedProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: FeaturedProductsItemBinding
    private val adapter = FeaturedProductsAdapter()

    /**
     * 初始化UI
     * @param context Context
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.featured_products_item, this, true
        )

        orientation = VERTICAL

        // Header 点击转发
        binding.headerView.action = (object : HeaderAction {
            override fun moreClick(data: HeaderEntity) {
                // The entity is read at click time, not captured here, so it always reflects the
                // latest setData.
                binding.featuredProductsEntity?.action?.headerMoreClick(data)
            }

        })

        setupRecyclerView()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView() {

        with(binding.recyclerView) {

            // 构建 GridLayoutManager，横向排行卡占一格，其余占满一行
            val lm = GridLayoutManager(this.context, 3).apply {
                orientation = RecyclerView.VERTICAL

                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the same sorted list that was given to the adapter, so positions
                        // line up. Example with five sorted items: the three type-1 cards share
                        // one row of three spans, then each type-2 card fills a row of its own. An
                        // unknown position counts as type 0 and takes the full width.
                        val type = binding.featuredProductsEntity?.productList
                            ?.getOrNull(position)?.cardType ?: 0

                        return if (type == 1) 1 else 3
                    }
                }
            }
            layoutManager = lm

            adapter = this@FeaturedProductsView.adapter
            addItemDecoration(FeaturedProductsDecoration())
        }
    }

    /**
     * 绑定标题和数据
     * @param entity FeaturedProductsEntity
     */
    private fun applyEntity(entity: FeaturedProductsEntity) {
        binding.featuredProductsEntity = entity
        adapter.action = entity.action

        // Applies the header bindings now, before the adapter refresh below.
        binding.executePendingBindings()

        entity.productList?.let {
            adapter.setItems(it)
        }
    }

    /**
     * 设置数据
     * @param data FeaturedProductsEntity
     */
    fun setData(data: FeaturedProductsEntity) {
        // Type 2 keeps the caller's order and any other type is reordered; a null list becomes
        // empty, which clears the grid.
        val sortData =
            sortProductsForLayout(
                data.type,
                data.productList ?: emptyList()
            )
        // A fresh entity is built, so the caller's object is never modified.
        FeaturedProductsEntity(
            type = data.type,
            headerData = data.headerData,
            productList = sortData,
            action = data.action
        ).run(::applyEntity)
    }
}
