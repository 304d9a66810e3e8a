/*
 * Shows the invite-code entry row in one of three states and reports taps and state changes to a
 * single listener. Its labels come from the app's localized strings. A tap on the apply row calls
 * onInviteCodeClick and a tap on the applied row calls onInvitePurchaseClick. setType chooses
 * which rows are visible and then passes the type to the listener.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemEntryInviteCodeLayoutBinding
import com.ixlalor.servicehelper.AppServiceHelper

class InviteCodeEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private var listener: OnInviteCodeListener? = null

    /**
     * Lazy, but first read from init, so inflation happens during construction.
     */
    private val binding: ItemEntryInviteCodeLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_entry_invite_code_layout,
            this,
            true
        )
    }

    init {
        initView()
    }

    private fun initView() {
        // If no local strings are available, these labels get null text.
        binding.buyWithInvitationCodeText.text = AppServiceHelper.getLocalString()?.buyWithInvitationCode
        binding.applyNowText.text = AppServiceHelper.getLocalString()?.applyNow
        binding.invitationCodeAppliedText.text = AppServiceHelper.getLocalString()?.invitationCodeApplied

        binding.applyNowLayout.setOnClickListener {
            notifyInviteCodeClick()
        }

        binding.appliedLayout.setOnClickListener {
            notifyInvitePurchaseClick()
        }
        // Runs from init before any listener can be set, so this first Normal notification reaches
        // no one.
        setType(InviteCodeType.Normal.type)
    }

    private fun notifyInviteCodeClick() {
        listener?.onInviteCodeClick()
    }

    private fun notifyInvitePurchaseClick() {
        listener?.onInvitePurchaseClick()
    }

    fun setBottomLineVisible(visible: Boolean) {
        binding.bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnInviteCodeListener(onListener: OnInviteCodeListener?) {
        this.listener = onListener
    }

    /**
     * Normal (0) hides the whole invite block, 1 shows only the apply row and 2 shows only the
     * applied row. Any other value keeps the current visibility but is still reported.
     */
    fun setType(type: Int) {
        if (type == InviteCodeType.Normal.type) {
            binding.inviteCodeLayout.visibility = View.GONE
        } else if (type == InviteCodeType.InviteCode.type) {
            binding.inviteCodeLayout.visibility = View.VISIBLE
            binding.applyNowLayout.visibility = View.VISIBLE
            binding.appliedLayout.visibility = View.GONE
        } else if (type == InviteCodeType.Applied.type) {
            binding.inviteCodeLayout.visibility = View.VISIBLE

            binding.applyNowLayout.visibility = View.GONE
            binding.appliedLayout.visibility = View.VISIBLE
        }
        //回调给外面
        listener?.onInviteViewType(type)
    }
}
