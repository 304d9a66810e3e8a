/*
 * Renders the titled topic-list module row: convert builds an entity from the module's response
 * using the view model's current sort value, the default topic data-source type and the page
 * source, then passes it to the view. The adapter routes rows here by the module-type ordinal.
 */
package com.ixlalor.mall.discover.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.data.TopicDataSourceType
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.store.base.component.topiclist.TopicListWithTitleView

class TopicListWithTitleItemProvider(private val viewModel: NewDiscoverViewModel, private val pageSource: Int) :
    BaseItemProvider<DiscoverModuleEntity>() {

    private val viewTypeLazy = lazy { topicListWithTitleModuleType() }

    private val layoutResId = R.layout.discover_topic_list_with_title_view_layout

    private fun topicListWithTitleModuleType(): Int = DiscoverModuleEntity.ModuleType.TOPIC_LIST_WITH_TITLE_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {
        if (helper.itemView is TopicListWithTitleView) {
            val entity = item.discoverResponse?.let {
                // The sort is read at bind time, so a row bound after the sort changes gets the
                // new value, while rows already shown keep theirs until rebound.
                DataConvertHelper.buildTopicListWithTitleEntity(it, viewModel.sort, TopicDataSourceType.TYPE_DEFAULT.ordinal,pageSource)
            }
            entity?.run {
                (helper.itemView as TopicListWithTitleView).setData(this)
            }
        }
    }

    override val itemViewType: Int get() = viewTypeLazy.value

    override val layoutId: Int get() = layoutResId
}
