/*
 * Shows a button row bound to a ProductWhatsAppEntity and animates it between folded and unfolded
 * states. setData passes the entity to the data-bound layout, and performAction runs that entity's
 * action. Changing foldStatus slides buttonLayout sideways and, on each frame, recolors the first
 * gradient layer of its ripple background, which is the kind of drawable giftBg builds.
 */
package com.ixlalor.mall.productdetail.impl.component.productwhatsapp

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.databinding.DataBindingUtil

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.impl.databinding.ProductWhatsappBinding
import com.ixlalor.store.base.component.R

class ProductWhatsAppView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ProductWhatsappBinding
    private var data: ProductWhatsAppEntity? = null

    /**
     * The setter ignores a change when the value is the same or the view is not VISIBLE. In that
     * case the field keeps its old value, so the same change made later while visible still
     * animates.
     */
    var foldStatus = false
        set(foldStatus) {
            if (field == foldStatus || visibility != VISIBLE) {
                return
            }
            field = foldStatus
            animateTranslation()
        }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.ixlalor.mall.productdetail.impl.R.layout.product_whatsapp,
            this,
            true
        )
        binding.view = this
    }


    private fun animateTranslation() {
        // Folding moves buttonLayout right by chatLayout's measured width, and unfolding returns
        // it to 0.
        val startValue = if (this.foldStatus) binding.chatLayout.measuredWidth else 0
        binding.buttonLayout.animate()
            ?.translationX(startValue.toFloat())
            ?.setUpdateListener {
                // Folding fades the alpha from 204 to 25, and unfolding fades it from 25 to 204.
                // Halfway through a fold, 204 - 179 * 0.5 = 114.5, which truncates to 114, gives
                // hex "72" and the color #72000000. Values never fall below 25, so the hex always
                // has two digits.
                val alphaFraction =
                    if (this.foldStatus) endAlpha - alphaRange * it.animatedFraction else startAlpha + alphaRange * it.animatedFraction
                val alphaHex = alphaFraction.toInt().toString(16)
                val themeColor = "#${alphaHex}000000"
                this.setGradientColor(themeColor)
            }
            ?.setDuration(300L)
            ?.setInterpolator(
                PathInterpolatorCompat.create(
                    0.25f,
                    0.1f,
                    0.25f,
                    0.1f
                )
            )
            ?.start()
    }

    private fun setGradientColor(colorString: String) {
        val background = binding.buttonLayout.background
        // RippleDrawable extends LayerDrawable, so the cast succeeds, and other background types
        // are left unchanged.
        if (background is RippleDrawable) {
            val layerDrawable = background as? LayerDrawable
            if (layerDrawable != null && layerDrawable.numberOfLayers > 0) {
                // 访问第一层颜色渐变 Drawable 并设置颜色
                val gradientDrawable = layerDrawable.getDrawable(0) as? GradientDrawable
                gradientDrawable?.setColor(ColorStateList.valueOf(Color.parseColor(colorString)))
            }
        }
    }

    fun performAction() {
        // Does nothing when no entity is bound or when its action is null.
        binding.entity?.action?.invoke()
    }

    /**
     * A new drawable is built on each read. Radii come in x/y pairs clockwise from top-left, so
     * only the left corners are rounded. The shape becomes ripple layer 0, which is the layer
     * setGradientColor recolors.
     */
    val giftBg: RippleDrawable
        get() {
            val cornerDimension = ResourcesHelper.getAppDimension(R.dimen.dp_24)
            val defaultShape = GradientDrawable()
            defaultShape.setColor(ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_CC000000))
            defaultShape.shape = GradientDrawable.RECTANGLE
            defaultShape.cornerRadii = floatArrayOf(
                cornerDimension, cornerDimension,
                0f, 0f, 0f, 0f, cornerDimension, cornerDimension
            )
            return RippleDrawable(
                ColorStateList.valueOf(ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.ripple_light)),
                defaultShape,
                null
            )
        }


    fun setData(item: ProductWhatsAppEntity) {
        binding.entity = item
        data = item
    }

    /**
     * Animation alpha bounds: 0x19 = 25 and 0xCC = 204, so the range is 179.
     */
    companion object {
        private var startAlpha = 0x19
        private var endAlpha = 0xCC
        private var alphaRange = endAlpha - startAlpha
    }
}
