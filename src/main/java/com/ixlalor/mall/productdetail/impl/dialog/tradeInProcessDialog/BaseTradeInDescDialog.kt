/*
 * A bottom-style dialog base that shows a trade-in process as an entity plus a numbered step list,
 * bound through TradeInProcessLayoutBinding. Subclasses supply the data by implementing
 * buildEntity. initView calls buildEntity, binds the result and feeds its stepList to a
 * ProcessAdapter. The header and footer flags start as shown and can be swapped by overriding
 * their getters. loading is an open flag for the layout to bind.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.TradeInProcessLayoutBinding
import io.core.ui.dialog.StoreBaseDialog

abstract class BaseTradeInDescDialog(context: Context) :
    StoreBaseDialog<TradeInProcessLayoutBinding>(context, com.heytap.store.base.core.R.style.Dialog_Bottom) {
    private val layoutId: Int = R.layout.trade_in_process_layout
    /**
     * Both size fields are MATCH_PARENT; they are handed to the base dialog through getWidth and
     * getHeight.
     */
    private val dialogWidth: Int by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val dialogHeight: Int by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    /**
     * Assigned only in initView from buildEntity. It is null before that, or when buildEntity
     * returns null.
     */
    var entity: TradeInProcessEntity? = null
        private set
    var loading: ObservableBoolean = ObservableBoolean(false)
    private val footerShown: ObservableBoolean = ObservableBoolean(true)
    private val headerShown: ObservableBoolean = ObservableBoolean(true)

    /** Whether the layout shows its footer; subclasses may hand over their own flag. */
    open fun getShowFooter(): ObservableBoolean = footerShown

    /** Whether the layout shows its header; subclasses may hand over their own flag. */
    open fun getShowHeader(): ObservableBoolean = headerShown

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getHeight(): Int {
        return dialogHeight
    }

    override fun getWidth(): Int {
        return dialogWidth
    }

    abstract fun buildEntity(): TradeInProcessEntity?

    override fun initView() {
        // Binding the dialog itself lets layout expressions reach its flags and members.
        binding.dialog = this
        // entity is stored before anything else reads it, so subclasses can use it after calling
        // super.initView().
        entity = buildEntity()
        binding.entity = entity
        binding.processRecyclerView.layoutManager =
            LinearLayoutManager(binding.processRecyclerView.context, RecyclerView.VERTICAL, false)
        // The adapter is created only once, so a repeated initView reuses it and only replaces its
        // list. A null entity passes null to setList.
        if (binding.processRecyclerView.adapter == null) {
            binding.processRecyclerView.adapter = ProcessAdapter()
        }
        (binding.processRecyclerView.adapter as ProcessAdapter).setList(entity?.stepList)
        // cancel runs after dismiss so a cancel listener set on the dialog also fires.
        binding.closeIconView.setOnClickListener {
            this.dismiss()
            cancel()
        }
    }
}
