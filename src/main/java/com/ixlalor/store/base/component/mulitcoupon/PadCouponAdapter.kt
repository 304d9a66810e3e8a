/*
 * Binds CouponItemEntity rows into item_pad_coupon_style through BaseQuickAdapter. Each row's
 * label and enabled state follow activityStatus under the same rules MultiCouponView uses. Binds
 * and clicks are reported by adapter position to an optional CouponAction.
 */
package com.ixlalor.store.base.component.mulitcoupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemPadCouponStyleBinding
import com.ixlalor.store.base.component.utils.DateUtil

class PadCouponAdapter :
    BaseQuickAdapter<CouponItemEntity, BaseDataBindingHolder<ItemPadCouponStyleBinding>>(
        R.layout.item_pad_coupon_style
    ) {

    private var couponAction: CouponAction? = null

    /**
     * onBindItem is called outside the dataBinding let, so it is reported even when the holder has
     * no binding. The text, listener and enabled state are set only when a binding exists.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemPadCouponStyleBinding>,
        item: CouponItemEntity
    ) {
        holder.dataBinding?.let { binding ->
            binding.setCouponItemEntity(item)
            binding.subText.text = formatDateRange(item)
            binding.labelText.text = actionLabel(item)
            // The position is read when the label is clicked, not when the row was bound, so the
            // reported index follows the row's current place in the adapter.
            binding.labelText.setOnClickListener { clickItem(holder) }
            setButtonEnabled(item.activityStatus, binding.labelText)
        }
        couponAction?.onBindItem(holder.adapterPosition)
    }

    private fun clickItem(holder: BaseDataBindingHolder<ItemPadCouponStyleBinding>) =
        couponAction?.onItemClick(holder.adapterPosition)

    private fun formatDateRange(entity: CouponItemEntity) = context.getString(
        R.string.str_home_store_coupon_date,
        DateUtil.formatMonthDay(entity.activityStartTime),
        DateUtil.formatMonthDay(entity.activityEndTime)
    )

    /**
     * Uses MultiCouponView.CouponStatus codes: 2 gives the apply text, 3 use-now, 4 run-out, 5
     * expired, and anything else use-now.
     */
    private fun actionLabel(entity: CouponItemEntity): String {
        return if (entity.activityStatus == MultiCouponView.CouponStatus.GET_NOW.value) {
            context.getString(R.string.str_home_store_coupon_apply)
        } else if (entity.activityStatus == MultiCouponView.CouponStatus.USE_NOW.value) {
            context.getString(R.string.str_home_store_coupon_use_now)
        } else if (entity.activityStatus == MultiCouponView.CouponStatus.FINISHED.value) {
            context.getString(R.string.str_home_store_coupon_run_out)
        } else if (entity.activityStatus == MultiCouponView.CouponStatus.EXPIRED.value) {
            context.getString(R.string.str_home_store_coupon_expired)
        } else {
            context.getString(R.string.str_home_store_coupon_use_now)
        }
    }

    private fun setButtonEnabled(status: Int, btn: View) {
        btn.isEnabled = (status != MultiCouponView.CouponStatus.FINISHED.value)
                && (status != MultiCouponView.CouponStatus.EXPIRED.value)
    }

    /**
     * Rows bound before this call sent no onBindItem. Their clicks still reach the action, because
     * it is read at click time.
     */
    fun setCouponAction(action: CouponAction) {
        couponAction = action
    }

}
