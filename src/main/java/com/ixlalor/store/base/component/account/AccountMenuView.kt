/*
 * Inflates one general menu item layout into a FrameLayout and exposes it through data binding.
 * The init block passes the view itself to the layout as menuView, and setData supplies the
 * AccountMenuEntity to render. The layout's expressions can therefore read both variables.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountItemGeneralMenuBinding

class AccountMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AccountItemGeneralMenuBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.account_item_general_menu,
            this,
            true
        ) as AccountItemGeneralMenuBinding
        binding.setMenuView(this)
    }

    fun getDataBinding(): AccountItemGeneralMenuBinding {
        return binding
    }

    fun setData(entity: AccountMenuEntity) {
        binding.setMenuEntity(entity)
    }

}
