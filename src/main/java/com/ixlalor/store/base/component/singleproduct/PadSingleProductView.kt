/*
 * Shows a list of products as a two-column vertical grid on pad layouts. The grid, its adapter and
 * the click routing are built in onFinishInflate, which also applies the module margins, and
 * setData then replaces the adapter's list. A tap on a cell goes to the entity's onItemClick, and
 * a tap on its product image goes to onImageClick, each through the entity's own action.
 */
package com.ixlalor.store.base.component.singleproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.PadSingleProductLayoutBinding
import com.ixlalor.store.base.component.mulitcoupon.PadMultiItemDecoration

class PadSingleProductView : ConstraintLayout {
    private val binding: PadSingleProductLayoutBinding

    /**
     * The adapter stays null until onFinishInflate runs, so any setData call made before then is
     * ignored.
     */
    private var adapter: PadSingleProductAdapter? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.pad_single_product_layout, this, true
        )
    }

    private fun applyMargins() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    private fun setupRecyclerView() {
        adapter = PadSingleProductAdapter().apply {
            // Child clicks are delivered only for registered ids, so the product image must be
            // listed here for the child listener below to fire.
            addChildClickViewIds(R.id.product_img)
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as SingleProductEntity
                item.action?.onItemClick(item)
            }
            setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.data[position] as SingleProductEntity
                item.action?.onImageClick(item)
            }
        }

        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            // The qualified this picks the view's own adapter field and not the RecyclerView's
            // adapter property being assigned.
            adapter = this@PadSingleProductView.adapter
            addItemDecoration(PadMultiItemDecoration())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
        applyMargins()
    }

    fun setData(data: List<SingleProductEntity>?) {
        adapter?.setList(data)
    }
}
