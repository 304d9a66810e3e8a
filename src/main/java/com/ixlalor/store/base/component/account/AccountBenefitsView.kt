/*
 * Vertical block that shows a heading above a two-column benefits grid. setData stores the title,
 * applies it through the binding at once, and then gives the list to the adapter. The span lookup
 * reads the adapter's current size on each layout pass, so the column rule follows the latest
 * list.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountBenefitsViewBinding

/**
 * 我的权益：标题加权益列表（一项时占满一行，多项时两列）
 */
class AccountBenefitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Heading of the module, read by the binding. */
    var mainTitle: String? = null
        /**
         * Only setData writes the title.
         */
        private set

    private val adapter = AccountBenefitsListAdapter()

    val dataBinding: AccountBenefitsViewBinding

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The layout is a merge of the title and the list, so both become children of this view.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.account_benefits_view, this, true)
        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With one item this returns 2, so the item fills the row. With three items each
                // returns 1, giving a row of two and then a row of one.
                override fun getSpanSize(position: Int): Int = if (adapter.data.size == 1) 2 else 1
            }
        }
        dataBinding.recyclerView.adapter = adapter
        dataBinding.setView(this)
    }

    fun setData(title: String?, list: List<AccountBenefitsEntity>) {
        mainTitle = title
        dataBinding.setView(this)
        // The title is applied synchronously, before the list changes.
        dataBinding.executePendingBindings()
        adapter.setList(list)
    }
}
