/*
 * Shows a trade-in notice in a TradeInNoticeView: a description, a value text and a button whose
 * click runs the module's action. The entity is built fresh on every bind by setting properties on
 * an empty TradeInNoticeEntity.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeEntity
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeView

class TradeInNoticeItemProvider : BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        tradeInNoticeViewType()
    }

    private fun tradeInNoticeViewType(): Int {
        return BaseModule.ModuleType.TRADE_IN_NOTICE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is TradeInNoticeView) {
            view.setData(buildTradeInNoticeEntity(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(TradeInNoticeView(context))
    }

    private fun buildTradeInNoticeEntity(item: BaseModule): TradeInNoticeEntity {
        return TradeInNoticeEntity().apply {
            des = item.desc
            // A missing price text or button text becomes an empty string, while the description
            // is passed through as is, null included.
            valueText = item.oneStepPriceText ?: ""
            btnName = item.action?.text ?: ""
            // The callback captures this module, so the button runs the action of the module it
            // was bound with.
            actionCallBack = {
                onTradeInNoticeClick(item)
            }
        }
    }

    private fun onTradeInNoticeClick(item: BaseModule) {
        AppServiceHelper.actionResponse(item.action, context)
    }
}
