/*
 * Lays out lantern items from LanternEntity.productList in a RecyclerView that this view creates
 * and owns. Setting data picks the layout manager, recomputes padWidth and refreshes the adapter;
 * onSizeChanged recomputes padWidth when the width changes. Each bound item receives this view and
 * its entity, so the item binding can read padWidth. Clicks report the holder's current position
 * to the entity's action.
 */
package com.ixlalor.store.base.component.lantern

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.LanternItemBinding

/**
 * 灯笼位组件：一行图标加名称，最多5个等分一行，更多时横向滑动；点击回调LanternEntity.action。
 * 宽屏(sw650dp)时每项宽度为组件宽度除以项数，由padWidth传给每项的绑定
 */
class LanternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Item width on wide screens (px); 0 keeps the width of the item layout. The item binding reads it. */
    val padWidth = ObservableInt(0)

    private val adapter = LanternAdapter()

    /**
     * The fixed id lets the framework save and restore the list's view state; item animations and
     * the overscroll effect are turned off.
     */
    private val recyclerView = RecyclerView(context).apply {
        id = R.id.lantern_list
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
    }

    var data: LanternEntity? = null
        set(value) {
            field = value
            val size = value?.productList?.size ?: 0
            // Example: 3 products give a 3-column grid, while 0 or 6 products give a horizontal
            // list, because the range starts at 1.
            recyclerView.layoutManager = if (size in 1..MAX_SPAN) {
                GridLayoutManager(context, size)
            } else {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // width is 0 before the first layout, which makes padWidth 0; onSizeChanged sets it
            // again once the size is known.
            updatePadWidth(width)
            adapter.notifyDataSetChanged()
        }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.adapter = adapter
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePadWidth(w)
    }

    private fun updatePadWidth(width: Int) {
        val size = data?.productList?.size ?: 0
        val wide = resources.configuration.smallestScreenWidthDp >= WIDE_SCREEN_DP
        // Example: a view 1000 px wide on a wide screen gives 1000 / 5 = 200 with 8 products and
        // 250 with 4. A narrow screen always gives 0.
        padWidth.set(if (wide && size > 0 && width > 0) width / size.coerceAtMost(MAX_SPAN) else 0)
    }

    private inner class LanternAdapter : RecyclerView.Adapter<LanternHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanternHolder {
            val binding = DataBindingUtil.inflate<LanternItemBinding>(
                LayoutInflater.from(parent.context), R.layout.lantern_item, parent, false
            )
            return LanternHolder(binding)
        }

        override fun getItemCount(): Int = data?.productList?.size ?: 0

        override fun onBindViewHolder(holder: LanternHolder, position: Int) {
            // A position past the end of the list leaves the holder unbound instead of throwing.
            val item = data?.productList?.getOrNull(position) ?: return
            holder.binding.setLanternView(this@LanternView)
            holder.binding.setLanternItemEntity(item)
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items move. NO_POSITION during a removal is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) data?.action?.onItemClick(pos)
            }
        }
    }

    private class LanternHolder(val binding: LanternItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val MAX_SPAN = 5
        const val WIDE_SCREEN_DP = 650
    }
}
