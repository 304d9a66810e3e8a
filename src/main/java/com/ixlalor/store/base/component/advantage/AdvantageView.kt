/*
 * Shows a horizontal RecyclerView of icon-and-text items, with a divider after each row except the
 * last, inside a frame bound to an AdvantageEntity. setData copies the entity's items into the
 * view's own list, which the inner adapter reads, then requests a full rebind. When
 * SplitUtils.isPad is true, the list is centered, the frame gets a fixed background color and a
 * top margin is added; otherwise the list sits at the start edge.
 */
package com.ixlalor.store.base.component.advantage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AdvantageItemBinding
import com.ixlalor.store.base.component.databinding.AdvantageLayoutBinding

internal class AdvantageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var entity = AdvantageEntity()

    private val items = ArrayList<AdvantageItem>()

    private var binding : AdvantageLayoutBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.advantage_layout,
            this,
            true,
        )

    init {
        setupRecyclerView(context)
        adjustMargins()
    }

    private fun adjustMargins() {
        // If the view has no MarginLayoutParams yet at construction, the as? cast gives null and
        // neither margin is set.
        layoutParams.let {
            (it as? MarginLayoutParams)?.let {
                if (SplitUtils.isPad()){
                    it.topMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
                }
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
            }
        }
    }

    private fun setupRecyclerView(context: Context) {
        (binding?.advantageList?.layoutParams as FrameLayout.LayoutParams).gravity = if (SplitUtils.isPad()){
            Gravity.CENTER_HORIZONTAL
        }else{
            Gravity.START
        }
        binding?.advantageList?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            adapter = AdvantageAdapter()
            // No item animator, so the full rebinds from setData redraw without change animations.
            itemAnimator = null
        }
        if (SplitUtils.isPad()){
            binding?.frameContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EAEAEA))
        }
    }

    inner class AdvantageAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = DataBindingUtil
                .inflate<AdvantageItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.advantage_item,
                    parent,
                    false,
                )
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Uses the holder's current adapter position and skips a holder that has none.
            val curPosition = holder.adapterPosition
            if(curPosition == RecyclerView.NO_POSITION) return
            holder.binding.setItem(items[curPosition])
            // The last item shows no divider.
            if(curPosition == items.size - 1){
                holder.binding.divider.visibility = View.GONE
            } else {
                // Needed because rows are recycled; with 3 items rows 0 and 1 show the divider and
                // row 2 hides it, and a row reused from position 2 gets it back.
                holder.binding.divider.visibility = View.VISIBLE
            }
            // Applies the item now rather than on the next frame, so a recycled row does not
            // briefly show its old item.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size
    }

    data class ViewHolder(
        val binding: AdvantageItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setData(entity: AdvantageEntity){
        this.entity = entity
        binding?.setEntity(this.entity)
        binding?.executePendingBindings()
        items.clear()
        /**
         * Copies into items, so later changes to the passed list appear only after another
         * setData.
         */
        items.addAll(entity.itemList ?: listOf())
        /**
         * Rebinds every row, which also moves the hidden divider to the new last row.
         */
        binding?.advantageList?.adapter?.notifyDataSetChanged()
    }

}
