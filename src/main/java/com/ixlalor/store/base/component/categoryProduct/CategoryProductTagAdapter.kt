/*
 * Binds tag entries into a row of tag labels. For each tag it picks the text colour from the tag
 * type, shows a divider after every tag except the last, and sets the label text. The binding is
 * then flushed right away, so the row is fully drawn in the same pass.
 */
package com.ixlalor.store.base.component.categoryProduct

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.bean.TagType
import com.ixlalor.store.base.component.databinding.CategoryProductTagItemBinding

class CategoryProductTagAdapter protected constructor() :
    AsyncBaseQuickAdapter<CategoryProductTagEntity>(0, null) {
    /**
     * Every step casts the binding safely, so a binding of any other type is left untouched.
     */
    override fun convert(
        binding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: CategoryProductTagEntity
    ) {

        (binding as? CategoryProductTagItemBinding)?.let {
            // Only an exact match with the discount type value gets the red colour. A null tagType
            // or any other type falls through to the grey colour.
            if (TagType.DISCOUNT.value == item.tagType) {
                it.tvTag?.setTextColor(
                    ResourcesHelper.getAppColor(R.color.color_F50514)
                )
            } else {
                it.tvTag?.setTextColor(
                    ResourcesHelper.getAppColor(R.color.color_8F000000)
                )
            }
        }

        // With 3 tags, position 2 equals itemCount - 1, so only the last tag hides its divider.
        // Both branches set visibility because view holders are reused and may still carry the
        // other state.
        if (holder.adapterPosition == itemCount - 1) {
            (binding as? CategoryProductTagItemBinding)?.let {
                it.ivLine?.visibility = View.GONE
            }
        } else {
            (binding as? CategoryProductTagItemBinding)?.let {
                it.ivLine?.visibility = View.VISIBLE
            }
        }

        (binding as? CategoryProductTagItemBinding)?.let {
            it.tvTag?.text = item.tagString
        }
        (binding as? CategoryProductTagItemBinding)?.executePendingBindings()
    }
}
