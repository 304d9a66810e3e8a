/*
 * Abstract frame-layout base for coupon views; each subclass gets its callbacks through setAction
 * and its content through setData.
 */
package com.ixlalor.store.base.component.mulitcoupon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Takes the callbacks the view uses to report item binding and clicks.
     */
    abstract fun setAction(action: CouponAction)
    abstract fun setData(entity: MultiCouponEntity)

}
