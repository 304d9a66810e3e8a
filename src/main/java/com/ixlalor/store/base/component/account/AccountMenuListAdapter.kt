/*
 * List adapter that inflates account_item_general_menu for every row and binds each
 * AccountMenuEntity to it in convert.
 */
package com.ixlalor.store.base.component.account

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountItemGeneralMenuBinding

class AccountMenuListAdapter : BaseQuickAdapter<AccountMenuEntity, BaseDataBindingHolder<AccountItemGeneralMenuBinding>>(
    R.layout.account_item_general_menu) {
    override fun convert(holder: BaseDataBindingHolder<AccountItemGeneralMenuBinding>, item: AccountMenuEntity) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.setMenuEntity(item)
    }
}
