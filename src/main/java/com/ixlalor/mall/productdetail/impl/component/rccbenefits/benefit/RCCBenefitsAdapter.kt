/*
 * Binds each ItemBenefitsEntity to a BenefitItemView built in code. The layout id 0 given to the
 * base class is never inflated because onCreateDefViewHolder is overridden. convert ignores item
 * views of any other type.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@desc:会员权益详情页面
 */
class RCCBenefitsAdapter : BaseQuickAdapter<ItemBenefitsEntity, BaseViewHolder>(0){

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(BenefitItemView(parent.context))
    }

    override fun convert(holder: BaseViewHolder, item: ItemBenefitsEntity) {
        val view = holder.itemView
        if(view is BenefitItemView){
            view.setData(item)
        }
    }
}
