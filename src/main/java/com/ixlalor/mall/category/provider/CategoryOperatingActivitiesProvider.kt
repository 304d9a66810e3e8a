/*
 * Shows a titled, horizontally scrolling strip of operating-activity cards for one category
 * module. convert reads the ModuleResponse carried by the row and maps each regular activity
 * display to a card entity through toEntities. It hands those cards to a new adapter, which also
 * receives the CategoryListResponse given to this provider's constructor. Each view's binding is
 * created once in onViewHolderCreated and looked up again on every bind.
 */
package com.ixlalor.mall.category.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryOperatingActivitiesAdapter
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.ModuleResponse
import com.ixlalor.mall.category.databinding.ModuleCategoryOperatingActivitiesBinding
import com.ixlalor.mall.category.decoration.ProductModuleDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesEntity

class CategoryOperatingActivitiesProvider(private val listResponse: CategoryListResponse?) : BaseItemProvider<DataVModule>() {

    override val itemViewType =
        ModuleType.REGULAR_ACTIVITY_DISPLAY_MODULE.ordinal
    override val layoutId = R.layout.module_category_operating_activities

    /**
     * Copies the background image, title, product description and action onto each card, and uses
     * the action's text as the button label; a null display list yields an empty list.
     */
    private fun toEntities(response: ModuleResponse): ArrayList<CategoryOperatingActivitiesEntity> {
        val list = ArrayList<CategoryOperatingActivitiesEntity>()
        response.regularActivityDisplays?.forEach {
            val entity = CategoryOperatingActivitiesEntity()
            entity.coverUrl = it.backgroundImg
            entity.buttonText = it.action?.text
            entity.title = it.title
            entity.subtitle = it.productDesc
            entity.action = it.action
            list.add(entity)
        }
        return list
    }

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            // This cast throws if the row carries another type, and the catch below only logs it,
            // so the row stays unbound. Inside this method, listResponse is the module, while
            // this.listResponse is the constructor value.
            val listResponse = item.data as ModuleResponse
            val binding = DataBindingUtil.getBinding<ModuleCategoryOperatingActivitiesBinding>(
                helper.itemView
            )
            val linearLayoutManager = LinearWrapperLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.recyclerView?.layoutManager = linearLayoutManager
            binding?.titleView?.text = listResponse.moduleTitle
            val adapter = CategoryOperatingActivitiesAdapter(this.listResponse)
            adapter.setItems(toEntities(listResponse))
            // Views are recycled and convert runs on every bind, so the decoration is added only
            // when none exists; otherwise the spacing would stack with each rebind.
            if ((binding?.recyclerView?.itemDecorationCount ?: 0) < 1) {
                binding?.recyclerView?.addItemDecoration(ProductModuleDecoration())
            }
            binding?.recyclerView?.adapter = adapter
            binding?.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

}
