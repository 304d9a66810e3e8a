/*
 * Adapter for the flattened spec tree. getItemType maps each node class to a SpecsItemType value,
 * and four providers render the items. Tapping a title flips its isExpanded flag. It then passes
 * the flat positions of that title's descendants, found through the children map built by
 * SpecsView, to the animation helper, together with the RecyclerView and scroll view from the
 * shared binding. setBinding and setChildrenMap must be called before a title is tapped; otherwise
 * the helper gets null views or an empty position list.
 */
package com.ixlalor.mall.productdetail.impl.component.specs

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixlalor.mall.productdetail.helper.SingleItemExpandAnimationHelper
import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesSubTitleNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.provider.FeaturesProvider
import com.ixlalor.mall.productdetail.impl.component.specs.provider.FeaturesSubTitleProvider
import com.ixlalor.mall.productdetail.impl.component.specs.provider.FeaturesValueProvider
import com.ixlalor.mall.productdetail.impl.component.specs.provider.TitleProvider
import com.ixlalor.mall.productdetail.impl.databinding.ItemSpecsViewBinding

class SpecsViewAdapter : BaseProviderMultiAdapter<BaseNode>() {
    private var binding: ItemSpecsViewBinding? = null
    private val expandHelper = SingleItemExpandAnimationHelper()
    // Each title node mapped to all of its descendant nodes
    private var childrenMap = hashMapOf<BaseNode, List<BaseNode>>()

    init {
        addItemProvider(TitleProvider {
            toggleExpand(this, it)
        })
        addItemProvider(FeaturesSubTitleProvider())
        addItemProvider(FeaturesValueProvider())
        addItemProvider(FeaturesProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position]
        // The first matching branch wins, and a node of any other class gets -1.
        return when (entity) {
            is TitleNodeEntity -> SpecsItemType.TITLE.value
            is FeaturesSubTitleNodeEntity -> SpecsItemType.FEATURES_NAME.value
            is FeaturesValueNodeEntity -> SpecsItemType.FEATURES_VALUE.value
            is FeaturesNodeEntity -> SpecsItemType.FEATURES.value
            else -> -1
        }
    }

    fun setBinding(binding: ItemSpecsViewBinding?) {
        this.binding = binding
    }

    fun setChildrenMap(childrenMap: HashMap<BaseNode, List<BaseNode>>) {
        this.childrenMap = childrenMap
    }

    companion object {
        private fun toggleExpand(adapter: SpecsViewAdapter, baseNode: BaseNode) {
            if (baseNode !is TitleNodeEntity) return
            baseNode.isExpanded = !baseNode.isExpanded
            // Positions come from indexOf on the current data, so a node missing from the list
            // gives -1. For example, a title at 0 with two descendants gives index 0 and children
            // [1, 2].
            val index = adapter.data.indexOf(baseNode)
            val childrenIndex = arrayListOf<Int>()
            adapter.childrenMap[baseNode]?.forEach {
                childrenIndex.add(adapter.data.indexOf(it))
            }
            // The flag has already been flipped here. A title that has just become expanded calls
            // collapseItems, and one that has just become collapsed calls expandItems.
            if (baseNode.isExpanded) {
                adapter.expandHelper.collapseItems(
                    null,
                    adapter.binding?.specsList,
                    index,
                    childrenIndex,
                    adapter.data.size,
                    adapter.binding?.specsScroll
                )
            } else {
                adapter.expandHelper.expandItems(
                    null,
                    adapter.binding?.specsList,
                    index,
                    childrenIndex,
                    adapter.data.size,
                    adapter.binding?.specsScroll
                )
            }
        }
    }
}
