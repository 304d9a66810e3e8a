/*
 * Shows a two-column vertical grid of images inside a ConstraintLayout and passes a tap on an item
 * to that item's action. The layout is inflated and attached at construction. The adapter, grid
 * manager and margins are only set up in onFinishInflate, so setData has no effect before that
 * runs. Items come in through setData and go to the adapter, whose click listener finds the tapped
 * entry by its position.
 */
package com.ixlalor.store.base.component.fullimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.PadSingleProductLayoutBinding
import com.ixlalor.store.base.component.mulitcoupon.PadMultiItemDecoration

class PadFullImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding = DataBindingUtil.inflate<PadSingleProductLayoutBinding>(
        LayoutInflater.from(context),
        R.layout.pad_single_product_layout,
        this,
        true
    )
    /**
     * Stays null until setupRecyclerView runs from onFinishInflate.
     */
    private var adapter: PadFullImageAdapter? = null

    /**
     * 设置间距
     */
    private fun applyContentMargins() {
        (layoutParams as? MarginLayoutParams)?.apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    /**
     * 初始化两列的图片列表
     */
    private fun setupRecyclerView() {
        adapter = PadFullImageAdapter().apply {
            addChildClickViewIds(R.id.product_img)
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL , false)
            this.adapter = this@PadFullImageView.adapter
            addItemDecoration(PadMultiItemDecoration())
        }
    }
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the adapter holds anything other than FullImageEntity.
        val item = adapter.data[position] as FullImageEntity
        item.action?.onPrimaryClick()
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
        applyContentMargins()
    }

    fun setData(data: List<FullImageEntity>?) {
        adapter?.setList(data)
    }
}
