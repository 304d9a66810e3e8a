/*
 * Compound view that stacks a header above a horizontally scrolling list of activity cards.
 * setData arranges the raw items, stores a rebuilt entity in the binding and hands the items and
 * callback to the adapter. Header clicks are forwarded through whichever entity was bound last. A
 * decoration spaces the cards, and a bottom margin is added once the view is attached.
 */
package com.ixlalor.store.base.component.regularactivity

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.RegularActivityLayoutBinding
import com.ixlalor.store.base.component.header.HeaderAction
import com.ixlalor.store.base.component.header.HeaderEntity

class RegularActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding: RegularActivityLayoutBinding = DataBindingUtil.inflate<RegularActivityLayoutBinding>(
        LayoutInflater.from(context),
        R.layout.regular_activity_layout,
        this,
        true
    )

    private val adapter = RegularActivityAdapter()
    private val contentPadding = resources.getDimensionPixelOffset(R.dimen.module_content_padding)
    private val itemDecorationPadding =
        resources.getDimensionPixelOffset(R.dimen.item_decoration_padding)

    init {
        orientation = VERTICAL
        setupRecyclerView()
        binding.headerView.action = (object : HeaderAction {
            override fun moreClick(data: HeaderEntity) {
                // Looks up the action at click time, so clicks before the first setData do
                // nothing.
                binding.entity?.action?.headerMoreClick(data)
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@RegularActivityView.adapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildViewHolder(view).adapterPosition
                    // Only the first card gets the leading content padding; every card, the last
                    // included, gets the trailing gap.
                    if (position == 0) {
                        outRect.left = contentPadding
                    }
                    outRect.right = itemDecorationPadding
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only margin-capable layout params get the bottom spacing; other params are left as
            // they are.
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    fun setData(data: RegularActivityEntity) {
        val listData = arrangeItems(data.contentList ?: listOf())

        // A new entity is built so the binding sees the arranged rows. The caller's object stays
        // unchanged, except in the pad case, where arrangeItems edits its items.
        val entity = RegularActivityEntity(data.header, listData, data.action)
        binding.entity = entity
        adapter.action = entity.action

        entity.contentList.apply {
            if (this.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setItems(entity.contentList ?: listOf())
            }
        }
        // Applies the entity binding now instead of on the next frame.
        binding.executePendingBindings()
    }
}
