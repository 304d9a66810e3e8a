/*
 * Binds a list of Comment items into rows inflated from item_comment_layout, each row's
 * data-binding layout reading its fields from the comment variable set in convert.
 */
package com.ixlalor.mall.productdetail.impl.component.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemCommentLayoutBinding

class CommentAdapter : BaseQuickAdapter<Comment, BaseDataBindingHolder<ItemCommentLayoutBinding>>(R.layout.item_comment_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemCommentLayoutBinding>, item: Comment) {
        holder.dataBinding?.comment = item
    }

}
