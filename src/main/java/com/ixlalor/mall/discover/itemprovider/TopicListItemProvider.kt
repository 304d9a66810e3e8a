/*
 * Renders the topic-list module row: convert turns the module's response into a list entity using
 * the page source given at construction, applies uniform padding to the row, then passes the
 * entity to the view. The adapter routes rows here by the module-type ordinal.
 */
package com.ixlalor.mall.discover.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.store.base.component.topiclist.TopicListView
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class TopicListItemProvider(private val pageSource: Int) : BaseItemProvider<DiscoverModuleEntity>() {

    private val viewTypeLazy = lazy { topicListModuleType() }

    private val layoutResId = R.layout.discover_topic_list_view_layout

    private fun topicListModuleType(): Int = DiscoverModuleEntity.ModuleType.TOPIC_LIST_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {
        if (helper.itemView is TopicListView) {
            val entity = item.discoverResponse?.let {
                DataConvertHelper.convertTopicListEntity(it, pageSource, "Saved", true)
            }
            entity?.run {
                // Padding is applied only when an entity exists, so a row without data keeps its
                // current padding.
                PadScreenAdaptationUtil.applyUniformPadding(helper.itemView)
                (helper.itemView as TopicListView).setData(this)
            }
        }
    }

    override val itemViewType: Int get() = viewTypeLazy.value

    override val layoutId: Int get() = layoutResId
}
