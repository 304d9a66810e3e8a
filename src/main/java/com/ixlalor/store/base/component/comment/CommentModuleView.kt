/*
 * A vertical LinearLayout that shows a comment module: a data-bound header and a horizontal list
 * of comment cards. setData hands the entity's action to the adapter, binds the entity into the
 * layout and replaces the list items when content is non-null. The header's more click goes
 * through the currently bound entity's action, so it does nothing until setData supplies one. The
 * list adds a left inset before its first card only and a right gap after every card.
 */
package com.ixlalor.store.base.component.comment

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CommentLayoutBinding
import com.ixlalor.store.base.component.header.HeaderAction
import com.ixlalor.store.base.component.header.HeaderEntity

class CommentModuleView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        def: Int = 0
) : LinearLayout(context, attr, def) {

    private val binding: CommentLayoutBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.comment_layout,
                    this,
                    true
            )

    private val itemDecorationPadding = resources.getDimensionPixelOffset(R.dimen.item_decoration_padding)
    private val moduleContentPadding = resources.getDimensionPixelOffset(R.dimen.module_content_padding)
    private val adapter = CommentListAdapter()

    init {
        orientation = VERTICAL
        // binding.comment is read at click time, so a later setData changes where header clicks
        // go.
        binding.header.action = (object : HeaderAction {
            override fun moreClick(data: HeaderEntity) {
                binding.comment?.action?.headerMoreClick(data)
            }
        })
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CommentModuleView.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                ) {
                    // With three cards, the first gets moduleContentPadding on its left and
                    // itemDecorationPadding on its right. The other two get only the right gap.
                    outRect.right = itemDecorationPadding
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = moduleContentPadding
                    }
                }
            })
        }
    }

    fun setData(data: CommentEntity){
        bindEntity(data)
    }

    private fun bindEntity(entity: CommentEntity){
        val binding = this.binding
        // The action is set before the items, so taps on the new rows already reach the new
        // callback.
        adapter.action = entity.action
        binding.comment = entity

        // Null content leaves the previous items on screen, while an empty list clears them.
        entity.content?.let {
            adapter.setItems(it)
        }
    }
}
