/*
 * Renders a list of BaseModule entries as a multi-type list by registering seven item providers.
 * It converts each module's moduleId string into a ModuleType ordinal, and that number selects the
 * provider whose item view type matches it. Because the mapping relies on enum ordinals,
 * reordering ModuleType changes the numbers that are produced.
 */
package com.ixlalor.store.account.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.store.account.adapter.viewhodler.EmptyItemProvider
import com.ixlalor.store.account.adapter.viewhodler.MenuItemProvider
import com.ixlalor.store.account.adapter.viewhodler.MyBenefitsItemProvider
import com.ixlalor.store.account.adapter.viewhodler.PointsMallItemProvider
import com.ixlalor.store.account.adapter.viewhodler.RCCItemProvider
import com.ixlalor.store.account.adapter.viewhodler.TradeInItemProvider
import com.ixlalor.store.account.adapter.viewhodler.TradeInNoticeItemProvider
import com.ixlalor.store.account.data.repo.BaseModule

class AccountDynamicViewAdapter : BaseProviderMultiAdapter<BaseModule>() {
    init {
        addItemProvider(MenuItemProvider())
        addItemProvider(PointsMallItemProvider())
        addItemProvider(MyBenefitsItemProvider())
        addItemProvider(RCCItemProvider())
        addItemProvider(TradeInNoticeItemProvider())
        addItemProvider(TradeInItemProvider())
        addItemProvider(EmptyItemProvider())
    }

    /**
     * Returns -1 for unknown ids, for trade-in modules that are not supported and for unknown
     * trade-in content types.
     */
    override fun getItemType(data: List<BaseModule>, position: Int): Int {
        return when (data[position].moduleId) {
            "MY_BENEFITS_MODULE" -> BaseModule.ModuleType.MY_BENEFITS_MODULE.ordinal
            "ACCOUNT_MENU_MODULE" -> BaseModule.ModuleType.ACCOUNT_MENU_MODULE.ordinal
            "MEMBER_BENEFITS_MODULE" -> BaseModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal
            "POINTS_MALL_MODULE" -> BaseModule.ModuleType.POINTS_MALL_MODULE.ordinal
            "TRADE_IN_MODULE" -> {
                // Supported trade-in modules pick their view by content type
                if (data[position].isSupport == true) {
                    val contentType = data[position].contentType
                    when {
                        contentType == BaseModule.TradeInType.NOTICE.value -> BaseModule.ModuleType.TRADE_IN_NOTICE.ordinal
                        contentType == BaseModule.TradeInType.AUTO_PRICE.value -> BaseModule.ModuleType.TRADE_IN_AUTO_PRICE.ordinal
                        else -> -1
                    }
                } else {
                    -1
                }
            }
            else -> -1
        }
    }
}
