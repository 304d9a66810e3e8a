/*
 * Inflates a data-bound coin, coupon and achievement row and hands the view to its layout. Content
 * arrives in two ways: setData binds a whole AccountCouponCoinEntity, and bindCoupon writes coupon
 * text and a click listener straight into the child views. Icon tinting follows the night-mode
 * setting that is in effect when updateIconTint is called.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountCouponCoinViewBinding
import com.ixlalor.store.datastore.EasyDataStore

class AccountCouponCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val dataBinding: AccountCouponCoinViewBinding
    /**
     * Observable flags exposed to the layout through setView.
     */
    val couponVisible = ObservableBoolean(false)
    /**
     * The starting value of true never survives construction, because init overwrites it with the
     * stored preference.
     */
    val achievementVisible = ObservableBoolean(true)

    init {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.account_coupon_coin_view,
            this,
            true
        )
        // Sets full width and content height; a parent that adds the view with its own params
        // replaces these.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // If the key has never been stored, the achievement flag ends up false.
        achievementVisible.set(EasyDataStore.getBoolean("IS_SHOW_ACHIEVEMENT", false))
        dataBinding.setView(this)

        // The tint is applied once here, so it must be called again if night mode changes while
        // the view exists.
        updateIconTint()
    }

    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    /**
     * Each call replaces the coupon container's click listener. With a null callback the container
     * stays clickable, but a tap does nothing.
     */
    fun bindCoupon(text: String, number: String, clickCallback: (() -> Unit)? = null) {
        dataBinding.tvCouponText.text = text
        dataBinding.tvWorth.text = number
        // If getLocalString returns null, the label is given null.
        dataBinding.tvCouponAcquired.text = AppServiceHelper.getLocalString()?.couponAndBenefis
        dataBinding.couponContainer.setOnClickListener {
            clickCallback?.invoke()
        }
    }

    fun updateIconTint() {
        context?.apply {
            // Night mode tints the coin, coupon and medal icons white, and day mode tints them
            // black.
            if (ThemeUtils.isNightMode(this)) {
                dataBinding.ivCoin.setColorFilter(Color.WHITE)
                dataBinding.ivCoupon.setColorFilter(Color.WHITE)
                dataBinding.ivMadel.setColorFilter(Color.WHITE)
            } else {
                dataBinding.ivCoin.setColorFilter(Color.BLACK)
                dataBinding.ivCoupon.setColorFilter(Color.BLACK)
                dataBinding.ivMadel.setColorFilter(Color.BLACK)
            }
        }
    }

    fun setData(entity: AccountCouponCoinEntity) {
        dataBinding.setEntity(entity)
    }
}
