/*
 * Adapts a list of CommentItem to data-bound rows and forwards row taps to the action callback.
 * setItems copies the given list into the adapter's own storage and redraws every row. Each holder
 * binds its item into the layout. A tap reads the item back from the binding and reports it with
 * the holder's current position. action is read at tap time, so it can be set or replaced after
 * rows exist.
 */
package com.ixlalor.store.base.component.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CommentListItemBinding

class CommentListAdapter : RecyclerView.Adapter<CommentListAdapter.CommentViewHolder>() {

    inner class CommentViewHolder(private val binding: CommentListItemBinding) : RecyclerView.ViewHolder(binding.root){

        init {
            itemView.setOnClickListener { onItemClick(this.binding) }
        }

        private fun onItemClick(binding: CommentListItemBinding){
            binding.item?.let {
                // The position is taken when the row is tapped, not when it was bound. Nothing is
                // reported if the binding holds no item.
                action?.commentItemClick(adapterPosition, it)
            }
        }

        fun bind(data: CommentItem){
            binding.apply {
                item = data
                executePendingBindings()
            }
        }
    }

    private val items = ArrayList<CommentItem>()
    var action: CommentAction? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<CommentItem>) {
        // Copies the data instead of keeping the caller's list, so later changes to that list do
        // nothing until setItems runs again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding: CommentListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.comment_list_item,
            parent,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // Uses the holder's own position and skips NO_POSITION. getOrNull also skips any index
        // outside the list instead of throwing.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            items.getOrNull(position)?.let { holder.bind(it) }
        }
    }

}
