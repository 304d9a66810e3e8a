/*
 * Binds benefit items of the RED_COINS type into the same checkbox row layout. The row is always
 * disabled, but its checked states still come from the item. Clicks are forwarded to the item's
 * action.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView

class BenefitsRedCoinsProvider : BaseItemProvider<BenefitItem>() {
    private val viewType = BenefitType.RED_COINS.value
    override val layoutId: Int = R.layout.detail_check_box
    override val itemViewType: Int
        get() = viewType

    override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        val view = helper.itemView
        // Rows whose root view is not a CheckboxView are left unbound.
        if (view is CheckboxView) {
            view.setData(CheckboxEntity().apply {
                desc = item.desc
                hint = item.hint
                // Set here regardless of the item, so the user can never toggle this row.
                enabled = false  // 设置不可用
                forceChecked = item.forceChecked
                checked = item.checked
                checkAction = object : CheckAction {
                    override fun onClicked(view: AppCompatCheckBox) {
                        // With no item action, the click has no effect.
                        item.action?.onClicked(view)
                    }
                }
            })
        }
    }
}
