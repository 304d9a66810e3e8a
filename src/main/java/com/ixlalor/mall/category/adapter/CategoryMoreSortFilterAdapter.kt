/*
 * Shows a list of sort options where only one can be checked at a time. Each row is bound to a new
 * ItemFilterSortVModel. When a row reports a selection, the adapter unchecks every other option in
 * its data and then calls selectListener. setOptions keeps the given list and shows it.
 * selectRecommendedOption rewrites the checked flags on that kept list and shows it again. Each
 * row's binding must exist before convert runs, and onItemViewHolderCreated creates it.
 */
package com.ixlalor.mall.category.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryFilterOptionResponse
import com.ixlalor.mall.category.databinding.CategorySortFilterItemBinding
import com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel

class CategoryMoreSortFilterAdapter : BaseQuickAdapter<CategoryFilterOptionResponse, BaseViewHolder>(
    R.layout.category_sort_filter_item
) {
    /**
     * Holds the same list that was passed to setOptions, so selectRecommendedOption changes those
     * same item objects. When it is null, selectRecommendedOption builds an empty list and the
     * view is cleared.
     */
    private var options: ArrayList<CategoryFilterOptionResponse>? = arrayListOf()
    var selectListener: ((option: CategoryFilterOptionResponse) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CategoryFilterOptionResponse) {
        val binding = DataBindingUtil.getBinding<CategorySortFilterItemBinding>(holder.itemView)
        // A new view model is built on every bind, and its listener sends the selection back
        // through onOptionSelected.
        val vmodel = ItemFilterSortVModel(item).also {
            it.listener = { onOptionSelected(this@CategoryMoreSortFilterAdapter, it) }
        }
        LogUtils.log("convert item.isChecked=${item.isChecked}")
        binding?.viewModel = vmodel
        binding?.executePendingBindings()
    }

    /**
     * Unchecks every option and checks the recommended one
     */
    fun selectRecommendedOption(){
        val newOptions = arrayListOf<CategoryFilterOptionResponse>()
        options?.forEach {
            it.isChecked = false
            // Example: with PRICE_ASC checked and APP_RECOMMENDED unchecked, only APP_RECOMMENDED
            // is checked afterwards. If no option has that code, nothing stays checked.
            if(it.optCode == "APP_RECOMMENDED") it.isChecked = true
            newOptions.add(it)
        }
        setOptions(newOptions)
    }

    /**
     * only one option can be selected
     */
    private fun clearOtherSelections(response: CategoryFilterOptionResponse) {
        // This walks the displayed data, not the options field, and matches by optCode. It never
        // sets the selected item's own flag, and any option sharing the selected code keeps its
        // state.
        for (i in 0 until data.size) {
            val option = data[i]
            if(option.optCode != response.optCode) {
                option.isChecked = false
                // setData replaces the item at i and notifies the change, so that row is rebound
                // and shows it unchecked.
                setData(i, option)
            }
        }
    }

    fun setOptions(options: ArrayList<CategoryFilterOptionResponse>?){
        this@CategoryMoreSortFilterAdapter.options=options
        this@CategoryMoreSortFilterAdapter.setList(options)
    }

    companion object {
        /**
         * The other options are cleared before the listener runs, so the listener already sees a
         * single checked option in the data.
         */
        private fun onOptionSelected(adapter: CategoryMoreSortFilterAdapter, option: CategoryFilterOptionResponse) {
            adapter.clearOtherSelections(option)
            adapter.selectListener?.invoke(option)
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creates the row binding once per holder. Without it, getBinding in convert returns null
        // and every binding?. call is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setOnSelectListener(listener: ((option: CategoryFilterOptionResponse) -> Unit)?) {
        selectListener=listener
    }
}
