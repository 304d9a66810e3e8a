/*
 * Shows a block of one to four coupons from a MultiCouponEntity, picking one of four prepared
 * layouts by the size of couponList. setData drives everything in a fixed order. It stores the
 * entity, writes per-count sizing into the public observable fields and bgRes, shows only the
 * matching layout, then fills each coupon slot from the list by index. Each slot's label and
 * enabled state come from its coupon's activityStatus, and its button reports its list index to
 * the CouponAction given through setAction. A list of any other size leaves every layout hidden
 * and binds nothing.
 */
package com.ixlalor.store.base.component.mulitcoupon

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemMultiCouponBinding
import com.ixlalor.store.base.component.utils.DateUtil

class MultiCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCouponView(context, attrs) {

    /**
     * Declared before init, so it already exists when init assigns it; every later use goes
     * through safe calls.
     */
    private var binding: ItemMultiCouponBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated root becomes a child of this view. This block
        // runs before the observable fields declared below are initialized, so it must not read or
        // set them.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_multi_coupon, this, true)
    }

    /**
     * This and the observables below hold the per-count spacings and text sizes. applyCouponStyle
     * writes them in pixels, and each set() notifies any binding observing the field.
     */
    val titleMarginTop: ObservableInt = ObservableInt()

    val titleSize: ObservableFloat = ObservableFloat()

    val descMaxWidth: ObservableInt = ObservableInt()

    val descSize: ObservableFloat = ObservableFloat()

    val dateMarginTop: ObservableInt = ObservableInt()

    val dateSize: ObservableFloat = ObservableFloat()

    val btnTextSize: ObservableFloat = ObservableFloat()

    val btnWidth: ObservableInt = ObservableInt()

    val btnHeight: ObservableInt = ObservableInt()

    val btnMarginBottom: ObservableInt = ObservableInt()

    /**
     * Plain property, unlike the observables, so assigning it sends no change notification.
     * applyCouponStyle replaces it on every setData, before the slots are bound.
     */
    var bgRes: Drawable? = null

    /**
     * Read at each bind and each click. If setAction has not run before setData, that pass makes
     * no onBindItem calls, but clicks still reach an action set later.
     */
    private var couponAction: CouponAction? = null

    /**
     * Starts as a default entity and is replaced by setData. bindCoupons reads couponList from
     * here, so it must be assigned before binding.
     */
    private var entity: MultiCouponEntity = MultiCouponEntity()

    /**
     * value is compared with couponList.size, not with the ordinal; a size of 0 or above 4 matches
     * no constant.
     */
    enum class CouponSize(val value: Int) {
        ONE(1), TWO(2), THREE(3), FOUR(4)
    }

    /**
     * value matches the activityStatus integers on CouponItemEntity. Any other status is labeled
     * like USE_NOW and leaves the button enabled.
     */
    enum class CouponStatus(val value: Int) {
        GET_NOW(2), //立即领取 2
        USE_NOW(3), //立刻使用 3
        FINISHED(4), //已结束 4
        EXPIRED(5) //已失效 5
    }

    /**
     * Hides all four layouts first, so a reused view switching counts never shows two blocks, then
     * reveals the one for size. For example, size 3 leaves only layoutCouponThree visible, while
     * size 0 or 5 leaves all four hidden.
     */
    private fun showCouponSize(size: Int) {
        binding?.apply {
            couponOne.root.visibility = View.GONE
            layoutCouponTwo.visibility = View.GONE
            layoutCouponThree.visibility = View.GONE
            layoutCouponFour.visibility = View.GONE
        }
        if (size == CouponSize.ONE.value) {
            binding?.couponOne?.root?.visibility = View.VISIBLE
        } else if (size == CouponSize.TWO.value) {
            binding?.layoutCouponTwo?.visibility = View.VISIBLE
        } else if (size == CouponSize.THREE.value) {
            binding?.layoutCouponThree?.visibility = View.VISIBLE
        } else if (size == CouponSize.FOUR.value) {
            binding?.layoutCouponFour?.visibility = View.VISIBLE
        }
    }

    /**
     * Slot i always shows couponList[i], reports i to onBindItem and sends i on click. A branch
     * runs only when size is exactly 1 to 4, which keeps every index in bounds. Within a slot the
     * order is: give this view to the item binding, set the coupon, overwrite the date and button
     * text, attach the click, notify onBindItem, then set the enabled state.
     */
    private fun bindCoupons(size: Int) {
        if (size == CouponSize.ONE.value) {
            binding?.couponOne?.let {
                it.setCouponView(this)
                val first = entity.couponList[0]
                it.setCoupon(first)
                it.dateText.text = formatDateRange(first)
                it.button.text = actionLabel(first)
                // Replacing the listener on each bind keeps handlers from stacking; couponAction
                // is looked up only when the click happens.
                it.button.setOnClickListener { clickSingle() }
                couponAction?.onBindItem(0)
                setButtonEnabled(first.activityStatus, it.button)
            }

        } else if (size == CouponSize.TWO.value) {
            binding?.let { v ->
                v.couponTwoFirst.let {
                    it.setCouponView(this)
                    val first = entity.couponList[0]
                    it.setCoupon(first)
                    it.dateText.text = formatDateRange(first)
                    it.button.text = actionLabel(first)
                    it.button.setOnClickListener { clickTwoFirst() }
                    couponAction?.onBindItem(0)
                    setButtonEnabled(first.activityStatus, it.button)

                }
                v.couponTwoSecond.let {
                    it.setCouponView(this)
                    val second = entity.couponList[1]
                    it.setCoupon(second)
                    it.dateText.text = formatDateRange(second)
                    it.button.text = actionLabel(second)
                    it.button.setOnClickListener { clickTwoSecond() }
                    couponAction?.onBindItem(1)
                    setButtonEnabled(second.activityStatus, it.button)

                }
            }
        } else if (size == CouponSize.THREE.value) {
            binding?.let { v ->
                v.couponThreeFirst.let {
                    it.setCouponView(this)
                    val first = entity.couponList[0]
                    it.setCoupon(first)
                    it.dateText.text = formatDateRange(first)
                    it.button.text = actionLabel(first)
                    it.button.setOnClickListener { clickThreeFirst() }
                    couponAction?.onBindItem(0)
                    setButtonEnabled(first.activityStatus, it.button)

                }
                v.couponThreeSecond.let {
                    it.setCouponView(this)
                    val second = entity.couponList[1]
                    it.setCoupon(second)
                    it.dateText.text = formatDateRange(second)
                    it.button.text = actionLabel(second)
                    it.button.setOnClickListener { clickThreeSecond() }
                    couponAction?.onBindItem(1)
                    setButtonEnabled(second.activityStatus, it.button)

                }
                v.couponThreeThird.let {
                    it.setCouponView(this)
                    val third = entity.couponList[2]
                    it.setCoupon(third)
                    it.dateText.text = formatDateRange(third)
                    it.button.text = actionLabel(third)
                    it.button.setOnClickListener { clickThreeThird() }
                    couponAction?.onBindItem(2)
                    setButtonEnabled(third.activityStatus, it.button)

                }
            }

        } else if (size == CouponSize.FOUR.value) {
            binding?.let { v ->
                v.couponFourFirst.let {
                    it.setCouponView(this)
                    val first = entity.couponList[0]
                    it.setCoupon(first)
                    it.dateText.text = formatDateRange(first)
                    it.button.text = actionLabel(first)
                    it.button.setOnClickListener { clickFourFirst() }
                    couponAction?.onBindItem(0)
                    setButtonEnabled(first.activityStatus, it.button)

                }
                v.couponFourSecond.let {
                    it.setCouponView(this)
                    val second = entity.couponList[1]
                    it.setCoupon(second)
                    it.dateText.text = formatDateRange(second)
                    it.button.text = actionLabel(second)
                    it.button.setOnClickListener { clickFourSecond() }
                    couponAction?.onBindItem(1)
                    setButtonEnabled(second.activityStatus, it.button)

                }
                v.couponFourThird.let {
                    it.setCouponView(this)
                    val third = entity.couponList[2]
                    it.setCoupon(third)
                    it.dateText.text = formatDateRange(third)
                    it.button.text = actionLabel(third)
                    it.button.setOnClickListener { clickFourThird() }
                    couponAction?.onBindItem(2)
                    setButtonEnabled(third.activityStatus, it.button)

                }
                v.couponFourFourth.let {
                    it.setCouponView(this)
                    val fourth = entity.couponList[3]
                    it.setCoupon(fourth)
                    it.dateText.text = formatDateRange(fourth)
                    it.button.text = actionLabel(fourth)
                    it.button.setOnClickListener { clickFourFourth() }
                    couponAction?.onBindItem(3)
                    setButtonEnabled(fourth.activityStatus, it.button)

                }
            }
        }

    }

    /**
     * Fills the two arguments of the str_home_store_coupon_date format string with the start and
     * end times, each passed through DateUtil.formatMonthDay.
     */
    private fun formatDateRange(entity: CouponItemEntity) = context.getString(
        R.string.str_home_store_coupon_date,
        DateUtil.formatMonthDay(entity.activityStartTime),
        DateUtil.formatMonthDay(entity.activityEndTime)
    )

    /**
     * Maps status 2 to the apply text, 3 to use-now, 4 to run-out and 5 to expired. Any other
     * value, for example 0, falls back to the use-now text.
     */
    private fun actionLabel(entity: CouponItemEntity): String {
        return if (entity.activityStatus == CouponStatus.GET_NOW.value) {
            context.getString(R.string.str_home_store_coupon_apply)
        } else if (entity.activityStatus == CouponStatus.USE_NOW.value) {
            context.getString(R.string.str_home_store_coupon_use_now)
        } else if (entity.activityStatus == CouponStatus.FINISHED.value) {
            context.getString(R.string.str_home_store_coupon_run_out)
        } else if (entity.activityStatus == CouponStatus.EXPIRED.value) {
            context.getString(R.string.str_home_store_coupon_expired)
        } else {
            context.getString(R.string.str_home_store_coupon_use_now)
        }
    }

    /**
     * Style for two coupons:
     * titleMarginTop:14
     * title fontSize:20sp
     * couponDesField maxWidth: 135
     * descSize fontsize:12sp
     * couponDateField topMargin= 8
     * dateSize fontsize: 10sp
     * btnAction width:78
     * btnAction height:35
     * btnAction sizeFont: 10sp
     * btnAction bottom: 9
     */
    private fun applyCouponStyle(size: Int) {
        // Each branch writes all ten observables plus bgRes and then returns, so only one style
        // applies per call. getDimensionPixelSize rounds to whole pixels, so the text sizes are
        // pixel values turned into Float, not sp.
        if (size == CouponSize.TWO.value) {
            bgRes = AppCompatResources.getDrawable(context, R.drawable.ic_coupon_two)
            titleMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_14))
            titleSize.set(resources.getDimensionPixelSize(R.dimen.font_20).toFloat())
            descMaxWidth.set(resources.getDimensionPixelSize(R.dimen.dp_135))
            descSize.set(resources.getDimensionPixelSize(R.dimen.font_12).toFloat())
            dateMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_8))
            dateSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
            btnWidth.set(resources.getDimensionPixelSize(R.dimen.dp_78))
            btnHeight.set(resources.getDimensionPixelSize(R.dimen.dp_35))
            btnTextSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
            btnMarginBottom.set(resources.getDimensionPixelSize(R.dimen.dp_9))
            return
        }

        if (size == CouponSize.THREE.value) {
            bgRes = AppCompatResources.getDrawable(context, R.drawable.ic_coupon_three)
            //titleMarginTop:12
            titleMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_12))
            //title fontSize:16sp
            titleSize.set(resources.getDimensionPixelSize(R.dimen.font_16).toFloat())
            //couponDesField maxWidth: 80
            descMaxWidth.set(resources.getDimensionPixelSize(R.dimen.dp_80))
            //descSize fontsize:10sp
            descSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
            //couponDateField topMargin= 9
            dateMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_9))
            //dateSize fontsize: 10sp
            dateSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
            //btnAction  width:78
            btnWidth.set(resources.getDimensionPixelSize(R.dimen.dp_78))
            //btnAction height:35
            btnHeight.set(resources.getDimensionPixelSize(R.dimen.dp_35))
            //btnAction sizeFont: 10sp
            btnTextSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
            //btnAction bottom: 9
            btnMarginBottom.set(resources.getDimensionPixelSize(R.dimen.dp_9))
            return
        }

        if (size == CouponSize.FOUR.value) {
            applyFourSizeStyle()
            return
        }
        // This fallback covers every other count, including 1, 0 and more than 4, so a single
        // coupon gets the four-coupon values and background.
        applyFourSizeStyle()
    }

    /**
     * Only stores the callback. It affects onBindItem from the next setData on, and affects clicks
     * at once.
     */
    override fun setAction(action: CouponAction) {
        couponAction = action
    }

    /**
     * Order matters. entity must be stored before bindCoupons reads it, and styling runs before
     * binding so the observables and bgRes already hold the new count's values when the slots
     * receive this view. Calling this again with a different count hides the old layout and
     * restyles everything.
     */
    override fun setData(entity: MultiCouponEntity) {
        this.entity = entity
        binding?.setMultiCouponEntity(entity)
        applyCouponStyle(entity.couponList.size)
        showCouponSize(entity.couponList.size)
        bindCoupons(entity.couponList.size)
    }

    /**
     * Each click helper forwards the fixed list index of the slot it serves; the four-coupon
     * helpers map first to fourth onto 0 to 3.
     */
    private fun clickSingle() = couponAction?.onItemClick(0)

    private fun clickFourFirst() = couponAction?.onItemClick(0)

    private fun clickFourSecond() = couponAction?.onItemClick(1)

    private fun clickFourThird() = couponAction?.onItemClick(2)

    private fun clickFourFourth() = couponAction?.onItemClick(3)

    private fun clickTwoFirst() = couponAction?.onItemClick(0)

    private fun clickTwoSecond() = couponAction?.onItemClick(1)

    private fun clickThreeFirst() = couponAction?.onItemClick(0)

    private fun clickThreeSecond() = couponAction?.onItemClick(1)

    private fun clickThreeThird() = couponAction?.onItemClick(2)

    /**
     * Disables only for statuses 4 and 5; 2, 3 and unknown values stay enabled. isEnabled is set
     * on every bind, so a reused slot becomes clickable again when its new coupon is active.
     */
    private fun setButtonEnabled(status: Int, btn: View) {
        btn.isEnabled = (status != CouponStatus.FINISHED.value) && (status != CouponStatus.EXPIRED.value)

    }


    /**
     * Style for four coupons, also used for any other count:
     * titleMarginTop: 10dp
     * title fontSize: 12sp
     * maxWidth： 68
     * desc fontSize: 10
     * dateMarginTop: 6
     * datetext fontSize: 10sp
     * btnAction width:65
     * btnAction height:30
     * btnAction fontSize: 9sp
     * btnAction bottom: 9
     */

    private fun applyFourSizeStyle() {
        // Writes the same ten observables as the other branches, with ic_coupon_four as the
        // background, so switching from another count overwrites every earlier style value.
        bgRes = AppCompatResources.getDrawable(context, R.drawable.ic_coupon_four)
        //titleMarginTop: 10dp
        titleMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_10))
        // title fontSize: 12sp
        titleSize.set(resources.getDimensionPixelSize(R.dimen.font_12).toFloat())
        // maxWidth： 68
        descMaxWidth.set(resources.getDimensionPixelSize(R.dimen.dp_68))
        //desc fontSize: 10
        descSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
        //dateMarginTop: 6
        dateMarginTop.set(resources.getDimensionPixelSize(R.dimen.dp_6))
        //datetext fontSize: 10sp
        dateSize.set(resources.getDimensionPixelSize(R.dimen.font_10).toFloat())
        //btnAction width:65
        btnWidth.set(resources.getDimensionPixelSize(R.dimen.dp_65))
        //btnAction height:30
        btnHeight.set(resources.getDimensionPixelSize(R.dimen.dp_30))
        //btnAction fontSize: 9sp
        btnTextSize.set(resources.getDimensionPixelSize(R.dimen.font_9).toFloat())
        //btnAction bottom: 9
        btnMarginBottom.set(resources.getDimensionPixelSize(R.dimen.dp_9))
    }
}
