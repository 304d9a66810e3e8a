/*
 * Shows a multi-coupon module as a two-column vertical grid whose layout is inflated into this
 * view at construction. onFinishInflate creates the PadCouponAdapter and grid, then sets margins
 * from dimension resources. setAction and setData pass the action and coupon list on to that
 * adapter, and setData also binds the entity to the layout.
 */
package com.ixlalor.store.base.component.mulitcoupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemPadCouponBinding

class PadCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCouponView(context, attrs) {

    private var binding: ItemPadCouponBinding?
    private var adapter: PadCouponAdapter? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pad_coupon, this, true)
    }

    /**
     * Takes effect only when the current layoutParams support margins; otherwise nothing changes.
     */
    private fun applyLayoutMargins() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    fun setupRecyclerView() {
        adapter = PadCouponAdapter()
        binding?.couponList?.run {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // Inside run, the bare name means the RecyclerView's own adapter, so the qualifier
            // reads this view's field.
            adapter = this@PadCouponView.adapter
            addItemDecoration(PadMultiItemDecoration())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
        applyLayoutMargins()
    }

    /**
     * Until setupRecyclerView has created the adapter, the action is dropped.
     */
    override fun setAction(action: CouponAction) {
        adapter?.setCouponAction(action)
    }

    override fun setData(entity: MultiCouponEntity) {
        binding?.setMultiCouponEntity(entity)
        adapter?.setList(entity.couponList)
    }
}
