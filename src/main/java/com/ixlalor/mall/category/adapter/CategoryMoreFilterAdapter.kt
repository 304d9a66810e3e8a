/*
 * Lists filter groups, each with a nested tag list, and tracks which groups have checked options.
 * convert builds a fresh CategoryMoreTagAdapter per row. Its check listener adds or removes the
 * option in the group's filterOptionList and keeps the group in selectedByPosition while it has
 * options. It then rebuilds selectedFilters from that map and passes it to onFilterChanged.
 * setFilters has to come first, because resetFilters, restoreFilters and unselectTag all work on
 * allFilters. Checking an option also sends a Filter analytics event.
 */
package com.ixlalor.mall.category.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.FilterTagResponse
import com.ixlalor.mall.category.databinding.CategoryMoreFilterItemBinding

class CategoryMoreFilterAdapter constructor(private val categoryName: String?) :
    BaseQuickAdapter<CategoryFilterResponse, BaseViewHolder>(R.layout.category_more_filter_item) {
    /**
     * Maps an index reported by the tag listener to a group that still has checked options.
     */
    private var selectedByPosition = hashMapOf<Int, CategoryFilterResponse>()
    /**
     * Receives selectedFilters itself rather than a copy, so later rebuilds change the list a
     * listener may have kept.
     */
    @JvmField var onFilterChanged: ((ArrayList<CategoryFilterResponse>) -> Unit)? = null
    private var selectedFilters = arrayListOf<CategoryFilterResponse>()
    /**
     * Last non-null list passed to setFilters.
     */
    private var allFilters: ArrayList<CategoryFilterResponse> = arrayListOf()
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryFilterResponse) {
        val binding: CategoryMoreFilterItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        // A new tag adapter and layout manager are made on every bind, and the tag adapter is
        // given the holder's adapter position.
        val tagAdapter = CategoryMoreTagAdapter(holder.adapterPosition)
        val linearWrapperLayoutManager =
            LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = linearWrapperLayoutManager
        binding?.recyclerView?.adapter = tagAdapter
        binding?.titleText?.text = item.groupName

        tagAdapter.setTagList(item.filterTagList)
        tagAdapter.setOnTagCheckedListener { index, option ->
            LogUtils.log(
                "CategoryMoreFilterAdapter" + " position=" + index + " filterRequest 111=" + selectedByPosition + "  "
            )
            try {
                LogUtils.log("CategoryMoreFilterAdapter size=" + selectedByPosition.size)
                // Checked options are added to the group and reported to analytics; unchecked ones
                // are removed from it.
                if (option.isChecked) {
                    item.filterOptionList.add(option)
                    trackFilterEvent(option.optName.orEmpty())
                } else {
                    item.filterOptionList.remove(option)
                }
                // The old entry for this index is dropped and put back below only if the group
                // still has options. Example: unchecking the only option at index 1 removes key 1,
                // and since the list is now empty, the key is not re-added.
                if (selectedByPosition.isNotEmpty()) {
                    try {
                        if (selectedByPosition.containsKey(index)) {
                            selectedByPosition.remove(index)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (item.filterOptionList.size > 0) {
                    selectedByPosition[index] = item
                }
                // Rebuilt from the map on every change, so the list follows HashMap key order, not
                // the order in which options were checked.
                selectedFilters.clear()

                for (position in selectedByPosition.keys) {
                    selectedByPosition[position]?.let { requestItem ->
                        selectedFilters.add(requestItem)
                    }
                }

                LogUtils
                    .log("CategoryMoreFilterAdapter" + " filterRequest 333=" + selectedFilters)
                onFilterChanged?.invoke(selectedFilters)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding?.executePendingBindings()
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getSelectedFilters(): ArrayList<CategoryFilterResponse> = selectedFilters

    /**
     * Unchecks every option stored in each group's filterOptionList, empties those lists, shows
     * the groups again and clears both selection stores.
     */
    fun resetFilters() {
        try {
            val list = arrayListOf<CategoryFilterResponse>()
            allFilters.forEach { item ->
                val optionList = arrayListOf<FilterTagResponse>()
                item.filterOptionList.forEach { tag ->
                    tag.isChecked = false
                    optionList.add(tag)
                }
                item.filterOptionList.clear()
                list.add(item)
            }
            // list holds the same group objects as allFilters, and setFilters makes it the new
            // allFilters.
            setFilters(list)
            selectedFilters.clear()
            selectedByPosition.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Restores a saved selection. filterRequests become selectedFilters, each is keyed to every
     * allFilters position with the same groupCode, and then the tag matching tagCode is unchecked.
     */
    fun restoreFilters(tagCode: String?, filterRequests: ArrayList<CategoryFilterResponse>) {
        try {
            selectedFilters.clear()
            selectedFilters.addAll(filterRequests)
            selectedByPosition.clear()
            // Example: with group A at 0 and B at 1 in allFilters, a single B request gives
            // selectedByPosition {1: that request}.
            filterRequests.forEach { selectRequest ->
                allFilters.forEachIndexed { position, tempRequest ->
                    if (selectRequest.groupCode == tempRequest.groupCode) {
                        selectedByPosition[position] = selectRequest
                    }
                }
            }
            unselectTag(tagCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFilters(items: ArrayList<CategoryFilterResponse>?) {
        if (items != null) {
            allFilters = items
        }
        setList(items)
    }

    /**
     * Finds the first tag in any group whose optCode equals tagCode and clears its isChecked, then
     * shows allFilters again. An unmatched code only redisplays the list.
     */
    private fun unselectTag(tagCode: String?) {
        try {
            outer@ for (i in allFilters.indices) {
                val groupItem = allFilters[i]

                for (j in groupItem.filterTagList.indices) {
                    val tagItem = groupItem.filterTagList[j]

                    if (tagItem.optCode == tagCode) {
                        // The same object goes back in at j, so tag order is unchanged. The
                        // labelled break stops at the first match, so tags with the same code in
                        // later groups stay checked.
                        groupItem.filterTagList.removeAt(j)
                        tagItem.isChecked = false
                        groupItem.filterTagList.add(j, tagItem)

                        allFilters.removeAt(i)
                        allFilters.add(i, groupItem)

                        break@outer
                    }
                }
            }
            setList(allFilters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnFilterChanged(callback: ((ArrayList<CategoryFilterResponse>) -> Unit)?) {
        onFilterChanged = callback
    }

    /**
     * categoryName goes into the screen name through a string template, so a null name appears as
     * the text null.
     */
    private fun trackFilterEvent(buttonName: String) {
        val screenName = "Store-${categoryName}"
        AnalyticsHelper.onEvent(
            "Filter", mapOf(
                "current_screen" to screenName,
                "module" to "Filter select",
                "button_name" to buttonName
            )
        )
    }
}
