/*
 * Binds a trade-in notice module into a TradeInNoticeView row of a multi-type list adapter.
 * convert passes the view an entity from createTradeInNoticeEntity. That entity holds the notice
 * text, a price text and a button label, plus a callback that runs the module action. Each bind
 * also preloads the action URI into the web view.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeEntity
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.data.repo.ServiceModule.ModuleType

class TradeInNoticeItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Enum ordinal, so it depends on the order of entries in ModuleType.
     */
    private val moduleType: Int by lazy { ModuleType.TRADE_IN_NOTICE.ordinal }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        if (helper.itemView is TradeInNoticeView) {
            (helper.itemView as TradeInNoticeView).setData(createTradeInNoticeEntity(item))
        }
    }

    override val itemViewType: Int
        get() = moduleType

    /**
     * Zero because onCreateViewHolder builds the view in code.
     */
    override val layoutId: Int = 0

    /**
     * Missing texts become empty strings; for example, a module without an action gets an empty
     * button name and a callback that passes a null action.
     */
    private fun createTradeInNoticeEntity(item: ServiceModule): TradeInNoticeEntity {
        val tradeInNoticeEntity = TradeInNoticeEntity()
        tradeInNoticeEntity.des = item.desc ?: ""
        tradeInNoticeEntity.valueText = item.oneStepPriceText ?: ""
        tradeInNoticeEntity.btnName = item.action?.text ?: ""
        // Captures the item from this bind, so a recycled row acts on whatever module was last
        // bound to it.
        tradeInNoticeEntity.actionCallBack = {
            AppServiceHelper.actionResponse(item.action, context)
        }

        // Repeats on every bind; the entry is null when the module has no action.
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri))

        return tradeInNoticeEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(TradeInNoticeView(context))
    }
}
