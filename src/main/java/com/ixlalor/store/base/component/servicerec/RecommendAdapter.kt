/*
 * Binds each RecommendViewEntity to one row of the recommend list through data binding.
 */
package com.ixlalor.store.base.component.servicerec

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemServiceRecommendViewBinding

class RecommendAdapter: BaseQuickAdapter<RecommendViewEntity, BaseDataBindingHolder<ItemServiceRecommendViewBinding>>(R.layout.item_service_recommend_view) {
    override fun convert(holder: BaseDataBindingHolder<ItemServiceRecommendViewBinding>, item: RecommendViewEntity) {
        holder.dataBinding?.apply {
            setEntity(item)
            // Applies the binding now, so a recycled row never shows the previous item for a
            // frame; a null binding skips the row.
            executePendingBindings()
        }
    }
}
