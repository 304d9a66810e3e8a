/*
 * Hosts a RecyclerView of highlight items plus an optional tappable access row. The constructor
 * reads the orientation attribute, inflates the layout and configures the list once. setData then
 * feeds the item list to the adapter and updates the access row's text, visibility and click
 * handler.
 */
package com.ixlalor.mall.productdetail.impl.component.highLight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightBinding
import com.ixlalor.mall.productdetail.impl.decoration.ProductDecoration

internal class HighlightView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The property initializers below run before this body, so the attribute value read here
        // replaces the HORIZONTAL default, and the adapter already exists when initialize runs.
        val typeArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.Highlight
            )
        orientation = typeArray.getInt(R.styleable.Highlight_orientation, LinearLayout.HORIZONTAL)
        typeArray.recycle()

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_highlight,
            this,
            true
        )
        initialize()
    }

    private var entity = HighlightEntity()
    private val adapter = HighlightAdapter()
    private var orientation = LinearLayout.HORIZONTAL
    private var binding: ItemProductDetailHighlightBinding? = null

    /**
     * The manager starts horizontal and is then switched to the configured orientation, and the
     * adapter gets the same value so its rows match. The decoration goes only on horizontal lists,
     * and since this runs only from the constructor it is added once.
     */
    private fun setupRecyclerView() {
        val layoutManager =
            LinearWrapperLayoutManager(context, LinearLayout.HORIZONTAL, false)
        adapter.setLayoutMode(orientation)
        layoutManager.orientation = orientation
        if (orientation == LinearLayout.HORIZONTAL) {
            binding?.highlightList?.addItemDecoration(ProductDecoration())
        }
        binding?.highlightList?.layoutManager = layoutManager
        binding?.highlightList?.adapter = adapter

    }

    private fun initialize() {
        setupRecyclerView()
    }

    private fun onAccessClick(entity: HighlightEntity, view: View) {
        entity.productAccessCallback?.invoke()
    }

    fun setData(highlightEntity: HighlightEntity) {
        this.entity = highlightEntity
        adapter.setList(highlightEntity.coverUrlList)

        // An empty access text hides the whole access row.
        if (highlightEntity.productAccessText.isNotEmpty()) {
            binding?.accessoriesLayout?.visibility = View.VISIBLE
            binding?.titleText?.text = highlightEntity.productAccessText
        } else {
            binding?.accessoriesLayout?.visibility = View.GONE
        }

        // The listener is replaced on every call and captures the passed entity, so a tap runs the
        // latest callback, or does nothing when it is null.
        binding?.accessoriesLayout?.setOnClickListener { onAccessClick(highlightEntity, it) }
    }
}
