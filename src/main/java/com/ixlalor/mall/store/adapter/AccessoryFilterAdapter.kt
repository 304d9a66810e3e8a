/*
 * Backs the filter window's mixed list: String entries render as group titles (view type 1) and
 * every other entry as an option cell (type 2) bound to an AccessoryFilterOptionResponse. A tap on
 * an option's container goes to the registered ActionOptionListener, and then that row is redrawn
 * so it shows the flag the listener just changed. Data is swapped through replaceItems, and
 * getData hands out the live list.
 */
package com.ixlalor.mall.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse
import com.ixlalor.mall.store.databinding.ItemAccessoryFileterTextBinding
import com.ixlalor.mall.store.databinding.ItemAccessoryFilterOptionBinding
import io.reactivex.disposables.CompositeDisposable

class AccessoryFilterAdapter : RecyclerView.Adapter<BaseAccessFilterViewHolder>() {

    private val items: MutableList<Any> = mutableListOf()
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var listener: ActionOptionListener? = null


    @SuppressLint("NotifyDataSetChanged")
    fun addItems(elements: List<Any>) {
        items.addAll(elements)
        notifyDataSetChanged()
    }

    /**
     * The click listener captures the position at bind time, and a rebind after notifyItemChanged
     * replaces it. The casts rely on the holder type and the item type matching, which
     * getItemViewType and onCreateViewHolder keep in step.
     */
    override fun onBindViewHolder(viewItemHolder: BaseAccessFilterViewHolder, position: Int) {
        val currentPosition = viewItemHolder.adapterPosition
        if (currentPosition == RecyclerView.NO_POSITION) return
        val item = items[currentPosition]
        if (viewItemHolder is FilterGroupNameViewHolder) {
            viewItemHolder.binding.setText(item as String)
        } else if (viewItemHolder is FilterGroupItemViewHolder) {
            val holder = viewItemHolder
            holder.binding.setItem(item as AccessoryFilterOptionResponse)
            holder.binding.container.setOnClickListener {
                listener?.optionSelected(item)
                notifyItemChanged(currentPosition)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
    }

    /**
     * viewType comes from getItemViewType: 1 inflates the title layout, and any other value
     * inflates the option layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseAccessFilterViewHolder {
        if (viewType == 1) {
            val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemAccessoryFileterTextBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_accessory_fileter_text, viewGroup, false)
            return FilterGroupNameViewHolder(binding)
        } else {
            val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemAccessoryFilterOptionBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_accessory_filter_option, viewGroup, false)
            return FilterGroupItemViewHolder(binding)
        }
    }

    fun replaceItems(elements: List<Any>) {
        clear()
        addItems(elements)
    }

    fun setOptionListener(listener: ActionOptionListener) {
        this.listener = listener
    }

    /**
     * Returns the backing list itself, which the window's span lookup reads by position; edits
     * made through it skip any notification.
     */
    fun getData(): MutableList<Any> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is String) 1 else 2
    }

    companion object
}
