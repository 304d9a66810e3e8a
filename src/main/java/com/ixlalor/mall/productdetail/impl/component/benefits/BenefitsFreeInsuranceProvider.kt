/*
 * Shows a FREE_INSURANCE benefit row as a CheckboxView. Text and check state are copied into a new
 * CheckboxEntity on each bind, and clicks are forwarded to the item's own action.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView

class BenefitsFreeInsuranceProvider :
    BaseItemProvider<BenefitItem>() {
    /**
     * Equal to FREE_INSURANCE.value, so rows of that type are bound here.
     */
    override val itemViewType: Int = BenefitType.FREE_INSURANCE.value

    override val layoutId: Int = R.layout.detail_check_box

    override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        // If the inflated view is not a CheckboxView, binding is skipped.
        val checkboxView = helper.itemView as? CheckboxView ?: return
        val entity = CheckboxEntity()
        entity.desc = item.desc
        entity.hint = item.hint
        entity.forceChecked = item.forceChecked
        entity.checked = item.checked

        // item.action is read at click time, so a null action makes the click do nothing.
        entity.checkAction = object : CheckAction {
            override fun onClicked(view: AppCompatCheckBox) {
                item.action?.onClicked(view)
            }
        }
        checkboxView.setData(entity)
    }
}
