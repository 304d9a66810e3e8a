/*
 * Shows a tree of spec nodes as a flat vertical list that does not scroll on its own. Each
 * top-level node from SpecsEntity is followed by all of its descendants in depth-first order. The
 * adapter also gets a map from each top-level node to those descendants so it can expand or
 * collapse them. The constructor inflates the binding and renders an empty entity. setData swaps
 * in a new entity and rebuilds the layout manager, list and map.
 */
package com.ixlalor.mall.productdetail.impl.component.specs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemSpecsViewBinding

class SpecsView : ConstraintLayout {
    private var binding: ItemSpecsViewBinding? = null
    private var specsEntity = SpecsEntity()
    private val adapter = SpecsViewAdapter()

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_specs_view, this, true
        )
        refresh()
    }

    private fun populateAdapter() {
        adapter.setBinding(binding)
        // Vertical scrolling is turned off, so the list never scrolls by itself.
        val productLayoutManager = object : LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding?.specsList?.layoutManager = productLayoutManager
        val list = arrayListOf<BaseNode>()
        val map = hashMapOf<BaseNode, List<BaseNode>>()
        // For a root R with child A, where A has child B, the list becomes R, A, B and the map
        // holds R to [A, B]. Only top-level nodes become map keys.
        specsEntity.featuresList.forEach {
            list.add(it)
            flattenChildren(it).apply {
                list.addAll(this)
                map[it] = this
            }
        }
        adapter.setChildrenMap(map)
        adapter.setList(list)
        binding?.specsList?.adapter = adapter
    }

    // Collects all descendants of the node, depth-first
    private fun flattenChildren(baseNode: BaseNode): List<BaseNode> {
        return mutableListOf<BaseNode>().apply {
            // A null childNode adds nothing, and the recursion goes as deep as the tree.
            baseNode.childNode?.forEach { item ->
                this.add(item)
                this.addAll(flattenChildren(item))
            }
        }
    }

    fun setData(specsEntity: SpecsEntity) {
        this.specsEntity = specsEntity
        refresh()
    }

    private fun refresh() {
        // The entity is set on the binding before the list is rebuilt. executePendingBindings then
        // applies the change at once rather than on the next frame.
        binding?.specsEntity = specsEntity
        populateAdapter()
        binding?.executePendingBindings()
    }
}
