/*
 * Renders one red bottom-bar button for the main purchase actions. setData binds the entity and
 * matches its type against eleven ButtonType values, mapping each one to a localized string from
 * AppServiceHelper. It then attaches a click listener that checks AntiFastClickHelper before
 * calling the entity's clickCallback. The view keeps no state beyond the last entity and its
 * listener.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.helper.AntiFastClickHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarRedBinding
import com.ixlalor.servicehelper.AppServiceHelper

class BottomBarItemRedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ItemBottomBarRedBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_bottom_bar_red,
        this,
        true
    )
    private var entity: BottomBarItemEntity = BottomBarItemEntity()

    /**
     * Returns early on a repeat tap that comes too fast; otherwise it runs the callback if one is
     * set.
     */
    private fun onButtonClick(itemEntity: BottomBarItemEntity, view: View) {
        if (AntiFastClickHelper.isFastClick(view)) {
            return
        }
        itemEntity.clickCallback?.invoke()
    }

    fun setData(entity: BottomBarItemEntity) {
        this@BottomBarItemRedView.entity = entity
        binding.item = entity
        // A type outside these branches keeps the previous label text.
        when (entity.type) {
            ButtonType.BUY_NOW.value -> {
                // Only BUY_NOW lets customBtnName override the localized text. For example,
                // "Pre-order" is shown as given, while an empty name falls back to buyNow.
                if (entity.customBtnName.isNotEmpty()) {
                    binding.textView.text = entity.customBtnName
                } else {
                    val result = AppServiceHelper.getLocalString()
                    binding.textView.text = result?.buyNow ?: ""
                }
            }
            ButtonType.OUT_OF_STOCK.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.outOfStock ?: ""
            }
            ButtonType.NOTIFY_ME.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.notifyMe ?: ""
            }
            ButtonType.PAY_BALANCE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.payBalance ?: ""
            }
            ButtonType.COMING_SOON.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.comingSoon ?: ""
            }
            ButtonType.BUY_WITH_INVITATION_CODE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.buyWithInvitationCode
            }
            ButtonType.FLASH_SALE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.snatchFlash
            }
            ButtonType.TRADE_IN.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.tradeInNow
            }
            ButtonType.EASY_UPGRADE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.buyEasyUpgrade
            }
            // TRADE_IN_ANYTHING reuses the buyNow string, so it reads the same as a BUY_NOW button
            // without a custom name.
            ButtonType.TRADE_IN_ANYTHING.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.buyNow
            }
            ButtonType.BLIND_DEPOSIT_SALE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.textView.text = result?.payDepositStr ?: ""
            }
        }

        // This listener is replaced on every setData call, so clicks always use the entity from
        // the most recent call.
        binding.frameLayout.setOnClickListener {
            onButtonClick(entity, it)
        }
    }

}
