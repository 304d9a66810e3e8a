/*
 * Inflates a data-bound layout into this frame and gives that layout both the view and an
 * AccountBenefitsClubEntity. Passing the view lets layout expressions route taps through
 * runCallback with one of the entity's optional callbacks. setData can be called again to rebind
 * with a new entity.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountBenefitsClubViewBinding

class AccountBenefitsClubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val dataBinding: AccountBenefitsClubViewBinding
    init {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.account_benefits_club_view,
            this,
            true
        )
        dataBinding.setView(this)
    }

    /**
     * Does nothing when the callback is null, so a missing action leaves a tap without effect.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun setData(entity: AccountBenefitsClubEntity) {
        dataBinding.setEntity(entity)
    }
}
