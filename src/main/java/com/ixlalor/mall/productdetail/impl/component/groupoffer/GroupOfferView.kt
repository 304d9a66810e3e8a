/*
 * Shows the group offer texts and lets the user switch between the active and exited states.
 * active picks which texts of the GroupOfferEntity are shown. toggle tells the action, flips the
 * state, and locks the title for a ten-second countdown shown on it, after which the title text
 * returns. While the title is locked, setData ignores new data.
 */
package com.ixlalor.mall.productdetail.impl.component.groupoffer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailGroupOfferBinding

internal class GroupOfferView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var active: Boolean
    private val binding: ItemProductDetailGroupOfferBinding
    private var entity: GroupOfferEntity? = null


    private var countDownTimer: CountDownTimer? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_product_detail_group_offer, this, true
        )
        active = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Exposes this view to the layout binding so the layout can reference it.
        binding.offerView = this
    }


    fun toggle() {
        if (active) {
            binding.groupOffer?.groupOfferAction?.onExit()
        } else {
            binding.groupOffer?.groupOfferAction?.onActive()
        }
        active = !active
        updateSecondaryText()
        binding.titleText.isEnabled = false
        startCountTimer()
    }

    fun setActiveStatus(isActive: Boolean) {
        // H5 updates are dropped while the view is not visible. Otherwise the state and both texts
        // follow isActive, and the action is told.
        if (this.visibility != View.VISIBLE) return
        this.active = isActive
        updateSecondaryText()
        updatePrimaryText()
        binding.groupOffer?.groupOfferAction?.onActiveOrExitFromH5(active)
    }

    fun setData(data: GroupOfferEntity) {
        if (!binding.titleText.isEnabled) return
        binding.groupOffer = data
        entity = data
        updateSecondaryText()
        updatePrimaryText()
    }

    private fun updatePrimaryText() {
        with(binding.titleText) {
            // The title shows the text for the opposite state: exitText while active, activeText
            // while exited.
            text = if (active) entity?.exitText else entity?.activeText
        }
    }

    private fun updateSecondaryText() {
        with(binding.priceText) {
            text =
                if (active) entity?.activeChannelText else entity?.exitChannelText
        }
    }

    private fun startCountTimer() {
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                updatePrimaryText()
                binding.titleText.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                with(binding.titleText) {
                    // Example: with 9999 ms left the title shows 9 + 1 = "10s", and with 500 ms
                    // left it shows "1s".
                    text = "${millisUntilFinished / 1000 + 1}s"
                }
            }
        }
        countDownTimer?.start()
    }

}
