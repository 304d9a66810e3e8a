/*
 * Inflates the email-subscribe layout into this frame and binds the view itself as the layout's
 * variable. Layout expressions can then read the entity in viewData and the subscribed flag, and
 * run click actions through runCallback. Both text buttons are drawn underlined.
 */
package com.ixlalor.store.account.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlalor.store.account.R
import com.ixlalor.store.account.databinding.AccountEmailSubscribeViewBinding

class EMailSubscribeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val dataBinding: AccountEmailSubscribeViewBinding =
        DataBindingUtil.inflate<AccountEmailSubscribeViewBinding>(
            LayoutInflater.from(context),
            R.layout.account_email_subscribe_view,
            this,
            true
        )

    val subscribed = ObservableBoolean(false)

    val viewData = ObservableField<AccountEmailEntity>()

    init {
        // Sets full width and content height. A parent that supplies its own params replaces
        // these.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dataBinding.setEmailSubscribeView(this)
        // 两个文字链接加下划线
        dataBinding.tvBtnFirst.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing must
        // be turned back on after each underline.
        dataBinding.tvBtnFirst.paint?.isAntiAlias = true
        dataBinding.tvBtnSecond.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        dataBinding.tvBtnSecond.paint?.isAntiAlias = true
    }

    /**
     * ObservableField only notifies bound views when a different instance is set, so setting the
     * same object again does not refresh the layout.
     */
    fun setData(data: AccountEmailEntity) {
        viewData.set(data)
    }

    /**
     * A null callback does nothing, so a nullable clickCallback from the entity can be passed
     * straight in.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

}
