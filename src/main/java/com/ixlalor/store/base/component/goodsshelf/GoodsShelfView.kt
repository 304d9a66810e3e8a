/*
 * Shows a header above a product grid and sends header and product events to the action carried by
 * the current GoodsShelfEntity. Tablets get a three-column GridLayoutManager with
 * PadGoodsShelfCardDecoration. Other devices get a two-column vertical staggered grid with
 * GoodsShelfCardDecoration. The choice is made once, at construction. setData stores the entity in
 * the binding, hands its action to the adapter, and then either hides the list or loads it.
 */
package com.ixlalor.store.base.component.goodsshelf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.GoodsShelfLayoutBinding
import com.ixlalor.store.base.component.header.HeaderAction
import com.ixlalor.store.base.component.header.HeaderEntity

class GoodsShelfView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    private val binding = DataBindingUtil.inflate<GoodsShelfLayoutBinding>(
        LayoutInflater.from(context),
        R.layout.goods_shelf_layout,
        this,
        true
    )
    private val adapter = GoodsShelfAdapter()

    private fun setupRecyclerView() {
        val columns = if (SplitUtils.isPad()) 3 else 2
        binding.recyclerView.adapter = adapter
        if (SplitUtils.isPad()) {
            binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, columns)
            binding.recyclerView.addItemDecoration(PadGoodsShelfCardDecoration())
        } else {
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.addItemDecoration(GoodsShelfCardDecoration())
        }

    }

    init {
        orientation = VERTICAL
        binding.headerView.action = (object : HeaderAction {
            override fun moreClick(data: HeaderEntity) {
                // Does nothing until setData has supplied an entity with a non-null action.
                if (binding.shelfEntity?.action == null) return
                binding.shelfEntity?.let {
                    it.action?.headerMoreClick(data)
                }
            }

        })
        // Runs after the binding and adapter properties above are set, because Kotlin runs
        // initialisers and init blocks in declaration order.
        setupRecyclerView()
    }

    fun setData(data: GoodsShelfEntity) {
        binding.shelfEntity = data
        adapter.action = data.action
        if (data.goodsList.isNullOrEmpty()) {
            // The adapter keeps its earlier items here; they are only hidden.
            binding.recyclerView.visibility = GONE
        } else {
            binding.recyclerView.visibility = VISIBLE
            adapter.setGoodsItems(data.goodsList ?: listOf())
        }
        // Pushes the new shelfEntity to the header and the other bound views right away.
        binding.executePendingBindings()
    }
}
