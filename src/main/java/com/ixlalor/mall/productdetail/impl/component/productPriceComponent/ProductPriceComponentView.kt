/*
 * Shows the price section of the product detail page by inflating a data-bound layout into this
 * view. setData binds the given ProductPriceComponentEntity, registers this view as the binding's
 * view variable, and keeps the entity's share content. seeOffClick and shareClick pass the click
 * on to the given PriceComponentAction, and do nothing when it is null.
 */
package com.ixlalor.mall.productdetail.impl.component.productPriceComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.bean.ShareEntity
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailPriceComponentBinding
import com.ixlalor.servicehelper.AppServiceHelper

class ProductPriceComponentView : ConstraintLayout {
    var entity = ProductPriceComponentEntity()
    private lateinit var binding: ItemProductDetailPriceComponentBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors all end here, so the layout is attached as a child before initView
     * reads the binding.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //初始化view
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_price_component, this, true
        )
        initView()
    }

    private fun initView() {
        // Replaces any layout params so the view spans its parent's width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The label comes from the app's localized strings, and a null lookup leaves it empty.
        binding.tvSeeOffers.text = AppServiceHelper.getLocalString()?.seeOffers
    }

    /**
     * 查看优惠
     */
    fun seeOffClick(action: PriceComponentAction?) {
        action?.onSeeOffClick()
    }

    /**
     * 分享
     */
    fun shareClick(action: PriceComponentAction?) {
        action?.onShareClick()
    }

    /**
     * 设置查看优惠区域是否显示
     */
    fun setSeeOffVisible(visible: Boolean) {
        // GONE instead of INVISIBLE, so the hidden area takes no space.
        binding.seeOffContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    var share:ShareEntity?=null

    /**
     * 给view设置数据
     */
    fun setData(entity: ProductPriceComponentEntity) {
        binding.setEntity(entity)
        binding.setView(this)
        // Keeps the share content available on the view after binding.
        share=entity.share
    }

}
