/*
 * Vertical view for one benefit group. setData clears it, adds a styled title, then adds one
 * data-bound row per ItemBenefit in the entity. Tapping a row's name runs that benefit's click
 * callback, and its description accepts taps on links.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemRccBenefitBinding
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter
import com.ixlalor.store.font.OnePlusFont

class BenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Holds the title view built by the latest setData. Each createTitleView call replaces it.
     */
    private var titleView: AppCompatTextView? = null

    /**
     * These layout params are replaced if a parent adds this view with its own params. The 32dp
     * top padding sits above the title.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        val padding: Int = ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_32)
        setPadding(0, padding, 0, 0)
    }

    private fun createBenefitItem(benefit: ItemBenefit): View {
        val binding: ItemRccBenefitBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_rcc_benefit, null, false
        )
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 16dp top margin spaces each row from the title and from the row above.
        layoutParams.topMargin =
            ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_16)
        binding.root.layoutParams = layoutParams
        // LinkMovementMethod makes clickable spans in the description respond to taps.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        binding.nameText.setOnClickListener { benefitItem: View -> invokeBenefitAction(benefit, benefitItem) }
        binding.benefit = benefit
        val benefitView: View = binding.root
        return benefitView
    }

    /**
     * A null clickCallback makes the tap do nothing.
     */
    private fun invokeBenefitAction(item: ItemBenefit, benefitItem: View) {
        item.clickCallback?.invoke()
    }

    private fun createTitleView(titleStr: String): AppCompatTextView {
        titleView = AppCompatTextView(context)
        titleView?.let {
            it.setTextColor(ResourcesUtils.getColor(R.color.color_F2000000))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            FontBindingAdapter.setFont(it, OnePlusFont.SANS_TEXT_REGULAR_NORMAL)
            it.setGravity(Gravity.CENTER_VERTICAL)
            it.text = titleStr
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin =
                ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_8)
            it.layoutParams = layoutParams
        }
        return titleView!!
    }

    /**
     * Rebuilds all children on each call, so repeated calls replace the old rows. A null title
     * shows as empty text, and null benefits leave only the title.
     */
    fun setData(entity: ItemBenefitsEntity) {
        removeAllViews()
        addView(createTitleView(entity.title ?: ""))
        val benefits = entity.benefits
        if (benefits != null) {
            val iterator: Iterator<*> = benefits.iterator()
            while (iterator.hasNext()) {
                // Each element is cast to ItemBenefit. Any other element type throws
                // ClassCastException here.
                val benefit = iterator.next() as ItemBenefit
                val benefitView = createBenefitItem(benefit)
                addView(benefitView)
            }
        }
    }
}
