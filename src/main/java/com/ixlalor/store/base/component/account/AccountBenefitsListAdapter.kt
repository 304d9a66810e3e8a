/*
 * Multi-type list adapter that renders benefit entries through two registered item providers.
 */
package com.ixlalor.store.base.component.account

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.store.base.component.R

class AccountBenefitsListAdapter : BaseProviderMultiAdapter<AccountBenefitsEntity>() {
    init {
        addItemProvider(OneBenefitsItemProvider())
        addItemProvider(TwoBenefitsItemProvider())
    }

    override fun getItemType(data: List<AccountBenefitsEntity>, position: Int): Int {
        // The type comes from the list size, not the position, so every row uses the same layout.
        // One entry selects account_one_benefits_item; zero, two or more select
        // account_benefits_item.
        return if (data.size == 1) R.layout.account_one_benefits_item else R.layout.account_benefits_item
    }
}
