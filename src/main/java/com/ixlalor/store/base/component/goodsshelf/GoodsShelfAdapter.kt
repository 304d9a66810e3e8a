/*
 * Binds a list of GoodsItem into data-bound rows and reports binds and taps to an optional
 * GoodsShelfAction. setGoodsItems replaces the whole list and rebinds every row. Each bind sets
 * the row's layout variable, notifies the action, then fills in the points-deduction text. A tap
 * is resolved from the row's bound item rather than from the list, so the reported item is the one
 * shown on screen.
 */
package com.ixlalor.store.base.component.goodsshelf

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.GoodsShelfListItemBinding

class GoodsShelfAdapter : RecyclerView.Adapter<GoodsShelfAdapter.GoodsShelfViewHolder>() {
    private val goodsItems = mutableListOf<GoodsItem>()
    var action: GoodsShelfAction? = null
    inner class GoodsShelfViewHolder(private val binding: GoodsShelfListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int, goodsItem: GoodsItem) {
            binding.apply {
                this.goodsItem = goodsItem
                // Applies the new item to the views now rather than on the next frame, so the row
                // is up to date before the action's onBind callback sees it.
                executePendingBindings()
            }
            action?.onBind(index,goodsItem)
            // Blank when there is no points-deduction tag; otherwise the tag is formatted into the
            // string resource.
            binding.mediumTextView.text =
                if (goodsItem.pointsDeductionTag.isNullOrEmpty()) ""
                else binding.root.context.getString(
                    R.string.point_deduct_value_text,
                    goodsItem.pointsDeductionTag
                )
        }

        init {
            binding.setClickListener { onItemClick(this@GoodsShelfViewHolder, this@GoodsShelfAdapter, it) }
            // Assigning flags replaces the whole set, which also clears anti-aliasing, so it is
            // switched back on in the next line.
            binding.tagView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tagView.paint.isAntiAlias = true
        }

        private fun onItemClick(holder: GoodsShelfViewHolder, adapter: GoodsShelfAdapter, view: View) {
            holder.binding.goodsItem?.let {
                adapter.action?.goodsItemClick(holder.adapterPosition, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsShelfViewHolder {
        val binding = DataBindingUtil.inflate<GoodsShelfListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.goods_shelf_list_item,
            parent,
            false
        )
        return GoodsShelfViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoodsShelfViewHolder, position: Int) {
        // Uses the holder's own position instead of the argument. At -1 the holder has no position
        // yet and the bind is skipped, and getOrNull skips any index past the end of the list.
        val index = holder.adapterPosition
        if (index == -1) return
        val goodsItem = goodsItems.getOrNull(index)
        if (goodsItem != null) {
            holder.bind(index, goodsItem)
        }
    }

    fun setGoodsItems(data: List<GoodsItem>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not reach the rows.
        goodsItems.clear()
        goodsItems.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = goodsItems.size
}
