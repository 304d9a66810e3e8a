/*
 * Renders a banner module inside a multi-type list. Each bound DataVModule's ModuleResponse is
 * copied into a CategoryBannerEntity and handed to the banner view. A tap on the banner runs the
 * entity's action and logs a select_promotion event. Each time the row is attached to the window,
 * the same conversion runs again to log a view_promotion event. Both events carry the category
 * name from the list response given to the constructor.
 */
package com.ixlalor.mall.category.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.ModuleResponse
import com.ixlalor.mall.category.databinding.ModuleCategoryBannerBinding
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.categoryBanner.CategoryBannerEntity

class CategoryBannerProvider(
    private val categoryList: CategoryListResponse?
) : BaseItemProvider<DataVModule>() {

    /**
     * The adapter sends rows whose type equals this ordinal to this provider.
     */
    private val viewType = ModuleType.APP_CATEGORY_COMPARE_MODULE.ordinal
    override val layoutId = R.layout.module_category_banner


    override val itemViewType: Int get() {
        return viewType
    }


    /**
     * Attaches data binding to the inflated view before any bind, so convert can fetch it later
     * with getBinding. Without this, getBinding returns null and every binding call is skipped.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            // A payload that is not a ModuleResponse throws here, and the catch below leaves the
            // row unbound.
            val response = item.data as ModuleResponse
            val binding = DataBindingUtil.getBinding<ModuleCategoryBannerBinding>(helper.itemView)

            val entity = toBannerEntity(response)
            binding?.bannerView?.setData(entity)
            // The listener is replaced on every bind, so it holds the entity of the item now shown
            // rather than the one from a recycled row.
            binding?.bannerView?.setOnClickListener {
                onBannerClick(entity,this,it)
            }

            binding?.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBannerClick(entity: CategoryBannerEntity, provider: CategoryBannerProvider, view: View) {
        AppServiceHelper.actionResponse(entity.action, provider.context)

        // track select promotion
        trackSelectPromotion(entity)
    }

    private fun toBannerEntity(response: ModuleResponse): CategoryBannerEntity {
        val entity = CategoryBannerEntity()
        entity.coverUrl = response.backgroundImg
        entity.subtitle = response.subTitle
        entity.title = response.title
        entity.action = response.action
        return entity
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        // This callback receives no item, so the payload is read again from the adapter at the
        // holder's position.
        val response = (getAdapter()?.getItem(holder.adapterPosition) as DataVModule?)?.data
        trackViewPromotion(toBannerEntity(response as ModuleResponse))
    }

    private fun trackSelectPromotion(entity: CategoryBannerEntity) {
        // track selectPromotion event
        AnalyticsHelper.onEvent(
            "select_promotion", mapOf(
                "current_screen" to "Store-${categoryList?.categoryName}",
                "title" to "Bottom Banner_${entity.title}",
            )
        )
    }

    private fun trackViewPromotion(entity: CategoryBannerEntity) {
        // track view promotion
        AnalyticsHelper.onEvent(
            "view_promotion", mapOf(
                "current_screen" to "Store-${categoryList?.categoryName}",
                "title" to "Bottom Banner_${entity.title}",
            )
        )
    }
}
