/*
 * Shows one product card from a single data-bound layout. setData binds the entity, fills the
 * points badge and reports an exposure. One shared click listener is set on the root and in the
 * binding; it routes product-image taps to onImageClick and all other taps to onItemClick on the
 * entity's action.
 */
package com.ixlalor.store.base.component.singleproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.SingleProductLayoutBinding

class SingleProductView : ConstraintLayout {

    /**
     * Property initializers run before the constructor body, so both binding and onClickListener
     * already exist when the constructor calls setupViews.
     */
    private val binding: SingleProductLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.single_product_layout, this, true
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Gives the view margin layout params so that applyMargins has params to adjust when the
        // view is created from code.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupViews()
    }

    private fun applyMargins() {
        val contentMargin = resources.getDimensionPixelSize(R.dimen.module_content_padding)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = contentMargin
            marginEnd = contentMargin
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    private fun setupViews() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff))
        applyMargins()
        binding.setClickListener(onClickListener)
        setOnClickListener(onClickListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    fun setData(data: SingleProductEntity) {
        binding.singleProduct = data
        binding.setProductView(this)
        // Applies the bound values right away instead of waiting for the next frame.
        binding.executePendingBindings()
        binding.badgeText.text = if (data.pointsDeduction.isNullOrEmpty()) "" else context.getString(
            R.string.point_deduct_value_text, data.pointsDeduction
        )
        binding.singleProduct?.action?.onExpose(data)
    }

    private val onClickListener = View.OnClickListener {
        // Clicks that arrive before setData has bound an entity are ignored.
        val entity = binding.singleProduct ?: return@OnClickListener
        if (it.id == R.id.product_img) {
            entity.action?.onImageClick(entity)
        } else {
            entity.action?.onItemClick(entity)
        }
    }
}
