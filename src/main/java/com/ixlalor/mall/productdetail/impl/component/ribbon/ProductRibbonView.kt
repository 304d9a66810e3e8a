/*
 * Shows a ribbon from a data-binding layout and sets itself as the layout's view variable. setData
 * stores the entity in both the binding and a field. A click opens the stored link through
 * WebServiceHelper, then runs the entity's callback.
 */
package com.ixlalor.mall.productdetail.impl.component.ribbon

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRibbonBinding
import com.ixlalor.servicehelper.WebServiceHelper

class ProductRibbonView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val binding: ItemProductDetailRibbonBinding

	private var data: ProductRibbonEntity? = null

	init {
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.item_product_detail_ribbon,
			this,
			true
		)
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		binding.view = this
		binding.actionView.apply {
			// Assigning flags replaces every existing paint flag with underline alone, so
			// anti-aliasing has to be switched back on afterwards.
			paint.flags = Paint.UNDERLINE_TEXT_FLAG
			paint.isAntiAlias = true
		}
	}

	fun handleClick() {
		// Before setData runs, data is null and an empty string is passed as the link.
		WebServiceHelper.startWeb(context, data?.link.orEmpty())
		// The callback comes from the binding's entity, which setData keeps equal to data.
		binding.entity?.callback?.invoke()
	}

	fun setData(entity: ProductRibbonEntity) {
		binding.entity = entity
		data = entity
	}
}
