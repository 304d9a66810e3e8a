/*
 * Binds an AccountBenefitsEntity into the account_one_benefits_item layout as one view type of a
 * multi-provider list. onViewHolderCreated attaches a data binding to each new item view. convert
 * then fetches that binding and sets the entity. If no binding is found, convert leaves the view
 * unchanged.
 */
package com.ixlalor.store.base.component.account

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountOneBenefitsItemBinding

class OneBenefitsItemProvider : BaseItemProvider<AccountBenefitsEntity>() {

    /**
     * The layout resource id doubles as the view type, so this provider stays separate from
     * providers that use other layouts.
     */
    private val viewTypeLazy = lazy { R.layout.account_one_benefits_item }

    override fun convert(helper: BaseViewHolder, item: AccountBenefitsEntity) {
        val binding = DataBindingUtil.getBinding<AccountOneBenefitsItemBinding>(helper.itemView)
        binding?.apply {
            setBenefitsEntity(item)
        }
    }

    override val itemViewType: Int
        get() = viewTypeLazy.value

    override val layoutId: Int
        get() {
            return R.layout.account_one_benefits_item
        }

    /**
     * Must run before convert, because getBinding only finds a binding that was created here.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
