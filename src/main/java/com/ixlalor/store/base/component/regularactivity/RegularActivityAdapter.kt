/*
 * Shows the arranged activity rows in a RecyclerView, picking one of three card layouts from each
 * item's itemType and routing card clicks to the shared action. setItems replaces the whole list
 * and rebinds everything. Each holder builds a fresh view model on bind. Its click listener is
 * registered once at creation and reads that view model and the adapter's current action only when
 * clicked, so both can change after the holder exists.
 */
package com.ixlalor.store.base.component.regularactivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.RegularActivityListOneCardItemBinding
import com.ixlalor.store.base.component.databinding.RegularActivityListPadCardItemBinding
import com.ixlalor.store.base.component.databinding.RegularActivityListTwoCardItemBinding

class RegularActivityAdapter : RecyclerView.Adapter<RegularActivityAdapter.BaseRegularActivityViewHolder>() {
    private val items = mutableListOf<RegularActivityItem>()
    /**
     * Read at click time by the inner holders; while null, clicks are ignored.
     */
    var action: RegularActivityAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRegularActivityViewHolder {
        // Types 2 and 3 get the two-card and pad layouts; every other value, including 0, 1 and
        // the unset -1, falls back to the single card.
        return when (viewType) {
            2 -> {
                TwoCardViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.regular_activity_list_two_card_item,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                PadCardViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.regular_activity_list_pad_card_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                OneCardViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.regular_activity_list_one_card_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BaseRegularActivityViewHolder, position: Int) {
        // position 为 -1 时不绑定
        val index = holder.adapterPosition
        if (index == RecyclerView.NO_POSITION) return
        items.getOrNull(index)?.let {
            holder.bindItem(it)
        }
    }

    fun setItems(data: List<RegularActivityItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.let {
            // Out-of-range positions fall back to the default view type, which onCreateViewHolder
            // maps to the single card.
            it.itemType
        } ?: super.getItemViewType(position)
    }

    /**
     * Bind hook whose default does nothing, so a holder that doesn't override it shows an unbound
     * layout.
     */
    open class BaseRegularActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindItem(data: RegularActivityItem) {
        }
    }

    inner class OneCardViewHolder(private val binding: RegularActivityListOneCardItemBinding) :
        BaseRegularActivityViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                binding.viewModel?.data?.let {
                    action?.itemCardClick(it.position, it)
                }
            }
        }

        override fun bindItem(data: RegularActivityItem) {
            binding.viewModel = RegularActivityViewModel(data)
            binding.executePendingBindings()
        }
    }

    inner class TwoCardViewHolder(private val binding: RegularActivityListTwoCardItemBinding) :
        BaseRegularActivityViewHolder(binding.root) {
        init {
          binding.setClickListener(View.OnClickListener {
              // A click on first_card_img reports the first child item; a click on any other view
              // wired to this listener reports the second, each with its own source index as
              // position.
              val item = if (it.id == R.id.first_card_img) {
                  binding.viewModel?.firstItem
              } else {
                  binding.viewModel?.secondItem
              }
              item?.let {
                  action?.itemCardClick(item.position, item)
              }
          })
        }

        override fun bindItem(data: RegularActivityItem) {
            binding.viewModel = RegularActivityViewModel(data)
            binding.executePendingBindings()
        }
    }

    inner class PadCardViewHolder(private val binding: RegularActivityListPadCardItemBinding) :
        BaseRegularActivityViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                binding.viewModel?.data?.let {
                    action?.itemCardClick(it.position, it)
                }
            }
        }

        override fun bindItem(data: RegularActivityItem) {
            binding.viewModel = RegularActivityViewModel(data)
            binding.executePendingBindings()
        }
    }
}
