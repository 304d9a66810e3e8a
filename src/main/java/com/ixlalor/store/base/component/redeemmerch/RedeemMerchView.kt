/*
 * Shows a title and a horizontal list of redeem merch entities in a full-width constraint layout.
 * The layout and list are built once at construction; setData then pads the views for pad screens,
 * binds the entity and replaces the list items. Row clicks go, by position, to whichever listener
 * was last set.
 */
package com.ixlalor.store.base.component.redeemmerch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemRedeemMerchViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class RedeemMerchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this view, so the binding's views are its children.
     */
    private val binding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), R.layout.item_redeem_merch_view, this, true
    ) as ItemRedeemMerchViewBinding
    private var adapter: RedeemMerchAdapter? = null

    private var listener: OnItemClickListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.setView(this)
        initRecyclerView()
    }
    private fun initRecyclerView() {
        adapter = RedeemMerchAdapter()
        // Reads listener at click time, so a listener set after construction still gets clicks;
        // with none set, clicks do nothing.
        adapter!!.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(position)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@RedeemMerchView.adapter
            addItemDecoration(RedeemMerchItemDecoration())
        }
    }

    fun setData(viewEntity: RedeemMerchViewEntity) {
        PadScreenAdaptationUtil.applyPadVerticalPadding(binding.constraintLayout)
        PadScreenAdaptationUtil.applyEdgePadding(binding.textView)
        PadScreenAdaptationUtil.applyEdgePadding(binding.recyclerView)
        binding.setEntity(viewEntity)
        // Replaces all current rows with the new entity's items.
        adapter?.setList(viewEntity.items)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
