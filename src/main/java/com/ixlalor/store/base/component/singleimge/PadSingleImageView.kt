/*
 * A ConstraintLayout that inflates pad_single_product_layout into itself and shows a list of
 * SingleImageEntity items in a two-column grid through a PadSingleImageAdapter. The adapter and
 * grid are built in onFinishInflate, and setData replaces the list after that. Every item click
 * and child click looks up the entity by position and passes it to that entity's action, so the
 * behaviour comes from the SingleImageAction each entity carries.
 */
package com.ixlalor.store.base.component.singleimge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.PadSingleProductLayoutBinding
import com.ixlalor.store.base.component.mulitcoupon.PadMultiItemDecoration

class PadSingleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PadSingleProductLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.pad_single_product_layout,
        this,
        true
    )

    /**
     * Stays null until onFinishInflate, which runs only when the view is inflated from XML.
     */
    private var adapter: PadSingleImageAdapter? = null

    fun setData(images: List<SingleImageEntity>?) {
        // With a null adapter the list is silently dropped, and a null list is passed on to
        // setList as is.
        adapter?.setList(images)
    }

    private fun setupRecyclerView() {
        adapter = PadSingleImageAdapter().apply {
            addChildClickViewIds(R.id.product_img, R.id.topic_text, R.id.button)
            // An entity whose action is null ignores the click.
            setOnItemClickListener { _, _, position ->
                data[position].action?.onItemClick(data[position])
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.topic_text -> {
                        data[position].action?.onTopicClick(data[position])
                    }
                    R.id.button -> {
                        data[position].action?.onButtonClick(data[position])
                    }
                    else -> {}
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            // Qualified because inside apply the bare name would mean the RecyclerView's own
            // adapter property.
            adapter = this@PadSingleImageView.adapter
            addItemDecoration(PadMultiItemDecoration())
        }
    }

    private fun applyLayoutMargins() {
        val resources = resources
        (layoutParams as? MarginLayoutParams)?.apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
        applyLayoutMargins()
    }
}
