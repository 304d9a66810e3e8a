/*
 * Shows a vertical RecyclerView of account menu entries inside a ConstraintLayout and sends each
 * tap to that entry's own callback. The constructor inflates the data-bound layout and then sets
 * up the list. Callers pass entries through setData, which hands them to the adapter. A tap
 * travels from the adapter's click listener to handleItemClick, which runs the tapped entity's
 * clickCallback.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountMenuListViewBinding

class AccountMenuListView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AccountMenuListViewBinding

    private var adapter: AccountMenuListAdapter? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.account_menu_list_view,
            this,
            true
        ) as AccountMenuListViewBinding
        // This must run after binding is assigned, because it reaches menuList through binding.
        initRecyclerView()
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position outside the current list, so a stale tap does
        // nothing; a null clickCallback is skipped as well.
        val item : Any = adapter.getItemOrNull(position) ?: return
        if (item is AccountMenuEntity) {
            (item as AccountMenuEntity).clickCallback?.invoke()
        }
    }

    /**
     * Calling this again replaces both the adapter and the pool, so entries given earlier to
     * setData stop showing.
     */
    fun initRecyclerView() {
        adapter = AccountMenuListAdapter()
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.menuList.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        val pool = RecyclerView.RecycledViewPool()
        // Keeps at most ten spare views of view type 0 for reuse.
        pool.setMaxRecycledViews(0, 10)
        binding.menuList.setRecycledViewPool(pool)
    }

    fun getDataBinding(): AccountMenuListViewBinding {
        return binding
    }

    fun setData(data: List<AccountMenuEntity>) {
        adapter?.setList(data)
    }
}
