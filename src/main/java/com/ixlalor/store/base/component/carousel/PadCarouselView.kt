/*
 * Shows a list of CarouselEntity items as a vertical two-column grid, with PadCarouselAdapter
 * making each cell a CarouselView. The adapter, layout manager, item decoration and outer margins
 * are all set up in onFinishInflate. Because of that, setData has no effect before inflation
 * finishes.
 */
package com.ixlalor.store.base.component.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.PadSlideShowLayoutBinding
import com.ixlalor.store.base.component.mulitcoupon.PadMultiItemDecoration
import com.ixlalor.store.base.component.singleimge.SingleImageEntity

class PadCarouselView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    def: Int = 0
) :
    FrameLayout(context, attr, def) {

    private val binding: PadSlideShowLayoutBinding
    /**
     * Null until initRecyclerView runs.
     */
    private var adapter: PadCarouselAdapter? = null

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.pad_slide_show_layout,
                this,
                true
            )
    }

    private fun initRecyclerView() {
        adapter = PadCarouselAdapter()
        adapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            with(baseQuickAdapter.data[i] as SingleImageEntity) {
                this.action?.onItemClick(this)
            }
        }
        binding.recyclerView.apply {
            layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // The qualified reference is needed because, inside apply, a plain adapter would mean
            // the RecyclerView's own property.
            adapter = this@PadCarouselView.adapter
            addItemDecoration(PadMultiItemDecoration())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initRecyclerView()
        applyMargins()
    }

    private fun applyMargins() {
        // Returns without change when layoutParams is null or not margin-capable, for example
        // before this view is added to a parent.
        val lp = layoutParams as? MarginLayoutParams ?: return
        lp.marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
        lp.marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
    }

    /**
     * Does nothing while adapter is still null, that is, before onFinishInflate.
     */
    fun setData(list: List<CarouselEntity>?) {
        adapter?.setList(list)
    }

}
