/*
 * Shows operating-activity cards whose width depends on the device type. Tapping a card or its
 * button runs the entity's action through AppServiceHelper and logs an analytics event. Each card
 * attached to the window logs a view event. Every event's current_screen is built from
 * listResponse's category name.
 */
package com.ixlalor.mall.category.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.databinding.CategoryOperatingActivitiesItemBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesEntity

/**
 * listResponse is read only for the category name in analytics. If it is null, the screen value
 * becomes "Store-null".
 */
class CategoryOperatingActivitiesAdapter(private val listResponse: CategoryListResponse?) : BaseQuickAdapter<
        CategoryOperatingActivitiesEntity, BaseViewHolder>(
    R.layout.category_operating_activities_item
) {
    override fun convert(holder: BaseViewHolder, item: CategoryOperatingActivitiesEntity) {
        val binding = DataBindingUtil.getBinding<CategoryOperatingActivitiesItemBinding>(holder.itemView)
        binding?.operatingActivitiesView?.setData(item)

        val pm = binding?.operatingActivitiesView?.layoutParams
        // Pads get a fixed 344dp. Other devices get five sixths of the screen width in integer
        // pixels, for example 1080 × 5 / 6 = 900.
        if(SplitUtils.isPad()) pm?.width = SizeUtils.dp2px(344f)
        else pm?.width = context.resources.displayMetrics.widthPixels * 5 / 6

        // Both callbacks are set again on every bind, so a recycled card acts on its current item.
        binding?.operatingActivitiesView?.setOnClickListener {
            onItemClick(item, this@CategoryOperatingActivitiesAdapter, it)
        }
        binding?.operatingActivitiesView?.buttonActionCallback = {
            onButtonClick(item, this@CategoryOperatingActivitiesAdapter)
        }
        binding?.executePendingBindings()
    }

    fun setItems(data: List<CategoryOperatingActivitiesEntity>) {
        setList(data)
    }

    companion object {
        private fun onItemClick(
            entity: CategoryOperatingActivitiesEntity,
            adapter: CategoryOperatingActivitiesAdapter,
            view: View
        ) {
            AppServiceHelper.actionResponse(entity.action, adapter.context)
            // An empty button text is passed, so the logged title is the bare entity title.
            adapter.trackTitledViewEvent("", entity.title.orEmpty())
        }

        private fun onButtonClick(
            entity: CategoryOperatingActivitiesEntity,
            adapter: CategoryOperatingActivitiesAdapter
        ) {
            AppServiceHelper.actionResponse(entity.action, adapter.context)
            adapter.trackTitledButtonEvent(entity.buttonText.orEmpty(), entity.title.orEmpty())
        }
    }

    private fun trackTitledButtonEvent(buttonText: String, title: String) {
        // Example: buttonText "Buy" and title "Phone" give "Buy+Phone". An empty buttonText leaves
        // "Phone".
        val title = if(buttonText.isNotEmpty()) "${buttonText}+${title}" else title
        AnalyticsHelper.onEvent("More_about_OnePlus_button",
            mapOf("current_screen" to "Store-${listResponse?.categoryName}",
                "title" to title))
    }

    /**
     * Builds the title the same way as the button event but logs the view event name. It is used
     * when a card is tapped.
     */
    private fun trackTitledViewEvent(buttonText: String, title: String) {
        val title = if(buttonText.isNotEmpty()) "${buttonText}+${title}" else title
        AnalyticsHelper.onEvent("More_about_OnePlus_view",
            mapOf("current_screen" to "Store-${listResponse?.categoryName}",
                "title" to title))
    }

    private fun trackViewEvent(title: String) {
        AnalyticsHelper.onEvent("More_about_OnePlus_view",
            mapOf("current_screen" to "Store-${listResponse?.categoryName}",
                "title" to title))
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Logs on every attach, so a card scrolled off and back on screen is logged again. The
        // item is looked up at the holder's current adapter position.
        trackViewEvent(data[holder.adapterPosition].title.orEmpty())
    }
}
