/*
 * Binds benefit items of the OTHERS type into a reusable checkbox row inflated from
 * detail_check_box. It copies the item's fields into a CheckboxEntity and forwards clicks to the
 * item's action.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.URLSpanNoUnderline

class BenefitsOthersProvider : BaseItemProvider<BenefitItem>() {
    private val viewType = BenefitType.OTHERS.value
    override val layoutId: Int = R.layout.detail_check_box
    override val itemViewType: Int
        get() = viewType

    /**
     * Puts description and link text in one string, with a single space between them.
     */
    private fun buildDescription(
        description: String,
        uri: String?,
        uriText: String?
    ): CharSequence {
        // If uri or uriText is missing or blank, the plain description is returned and no link
        // span is created.
        if (uri.isNullOrBlank() || uriText.isNullOrBlank()) {
            return description
        }
        // Example: description "Free gift" (9 chars) and uriText "Terms" (5) give a span over 10
        // to 15, covering only "Terms".
        val text = SpannableStringBuilder(description)
            .append(" ")
            .append(uriText)
        // Set the clickable part
        text.setSpan(
            URLSpanNoUnderline(uri),
            description.length + 1,
            description.length + uriText.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The span's end is exclusive, so this trailing space falls outside the link.
        text.append(" ")
        return text
    }

    override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        val view = helper.itemView
        // Only a CheckboxView root is filled in; any other root view is left unbound.
        if (view is CheckboxView) {
            view.setData(CheckboxEntity().apply {
                this.desc = buildDescription(item.desc, item.uri, item.uriText)
                // The raw uriText is passed as well as the desc that already contains it.
                uriText = item.uriText
                hint = item.hint
                forceChecked = item.forceChecked
                checked = item.checked
                checkAction = object : CheckAction {
                    override fun onClicked(view: AppCompatCheckBox) {
                        // A null item action makes the click do nothing.
                        item.action?.onClicked(view)
                    }

                }
            })
        }
    }
}
