/*
 * Shows service recommendations as a vertical list. Init builds a RecommendAdapter and wires it to
 * the RecyclerView from the inflated layout, and setData replaces the adapter's rows with the
 * entity's recommends. Tapping a row shows a toast with that row's text form.
 */
package com.ixlalor.store.base.component.servicerec

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.RecommendViewBinding

/**
 *     Description : 服务推荐
 */
class ServiceRecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: RecommendViewBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.recommend_view,
            this,
            true
        )

    /**
     * Declared before init, so its null initialiser runs before initRecycler assigns it rather
     * than after.
     */
    private var adapter: RecommendAdapter? = null

    init {
        initRecycler()
    }

    private fun showItemToast(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItemOrNull(position)
        // A data class prints its fields, e.g. RecommendViewEntity(mainTitle=A, ...); an
        // out-of-range position shows null.
        ToastUtils.show("$item")
    }


    /**
     * Calling this again swaps in a fresh, empty adapter.
     */
    fun initRecycler() {
        adapter = RecommendAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                showItemToast(adapter, view, position)
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
    }

    fun setData(data: RecommendsViewEntity) {
        adapter?.setList(data.recommends)
    }

}
