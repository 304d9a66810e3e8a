/*
 * Binds one points-mall module into an AccountPointsMallView. The entity is filled straight from
 * module-level fields: banner image, titles, description and its color, and button text and color.
 * Its click runs the module's own action, and that action's URI is passed to
 * WebViewManager.preloadUrls each time the item binds.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.base.component.account.AccountPointsMallEntity
import com.ixlalor.store.base.component.account.AccountPointsMallView
import com.ixlalor.store.global.WebViewManager

class PointsMallItemProvider: BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        pointsMallViewType()
    }

    private fun pointsMallViewType(): Int {
        return BaseModule.ModuleType.POINTS_MALL_MODULE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is AccountPointsMallView) {
            view.setData(buildPointsMallEntity(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(AccountPointsMallView(context))
    }

    private fun buildPointsMallEntity(
        item: BaseModule
    ): AccountPointsMallEntity {
        // The list always holds exactly one element, which is null when the module has no action.
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri))
        return AccountPointsMallEntity(
            item.banner?.mediaUrl,
            item.mainTitle,
            item.subTitle,
            item.desc,
            item.descColor,
            item.action?.text,
            item.action?.fontColor,
        ) {
            // The click reuses the same action whose text and font color label the button.
            onPointsMallClick(item)
        }
    }

    private fun onPointsMallClick(item: BaseModule) {
        AppServiceHelper.actionResponse(item.action, context)
    }
}
