/*
 * Shows an FAQ module as a FAQsView: the module title plus one row per action, each labelled with
 * that action's text. Every bind installs a click listener that maps the tapped row back to the
 * action at the same index, runs it and logs its title. The bind then preloads every action URI.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.faqs.FAQViewEntity
import com.ixlalor.store.base.component.faqs.FAQsView
import com.ixlalor.store.base.component.faqs.FAQsViewEntity
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class FAQsItemProvider : BaseItemProvider<ServiceModule>() {

  override val itemViewType by lazy {
    ServiceModule.ModuleType.FAQ_MODULE.ordinal
  }

  override val layoutId: Int = 0

  /**
   * Null actions give an empty row list, and the second field of each row is left empty.
   */
  private fun buildFaqViewEntity(item: ServiceModule): FAQsViewEntity {
    val faqItems = mutableListOf<FAQViewEntity>()
    item.actions?.forEach {
      faqItems.add(FAQViewEntity(it.text, ""))
    }
    return FAQsViewEntity(item.mainTitle, faqItems)
  }

  override fun convert(helper: BaseViewHolder, item: ServiceModule) {
    val view = helper.itemView
    if (view is FAQsView) {
      view.setData(buildFaqViewEntity(item))
      // The listener is set again on every bind so it captures the current item rather than one
      // from a recycled row.
      view.setOnItemClickListener(object : OnItemClickListener {
        override fun onItemClick(position: Int) {
          // getOrNull turns an out-of-range position into a null action and an empty logged title
          // instead of throwing.
          AppServiceHelper.actionResponse(item.actions?.getOrNull(position), context)
          reportQuestionDetail(item.actions?.getOrNull(position)?.text ?: "")
        }
      })
      // One entry is added per action, in row order, and a null action contributes null.
      val uriLists = mutableListOf<String?>()
      item.actions?.forEach {
        uriLists.add(it?.uri)
      }
      WebViewManager.preloadUrls(uriLists)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val view = FAQsView(context)
    return BaseViewHolder(view)
  }

  private fun reportQuestionDetail(title: String) {
    AnalyticsHelper.onEvent(
      "question_detail_entry",
      mapOf(
        "current_screen" to "Service",
        "title" to title
      )
    )
  }
}
