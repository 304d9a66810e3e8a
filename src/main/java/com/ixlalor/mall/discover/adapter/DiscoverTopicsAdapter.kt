/*
 * Multi-type list adapter for topic pages, dispatching rows by moduleId like DiscoverAdapter. It
 * passes the caller's source string to both feed providers, turns on FeedProvider's extra flag,
 * and tags the topic-list provider as a topic page.
 */
package com.ixlalor.mall.discover.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.data.DiscoverPageSourceType
import com.ixlalor.mall.discover.itemprovider.FeedItemProvider
import com.ixlalor.mall.discover.itemprovider.FeedProvider
import com.ixlalor.mall.discover.itemprovider.TopicListItemProvider
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel

import io.reactivex.disposables.CompositeDisposable

class DiscoverTopicsAdapter(
    disposable: CompositeDisposable,
    viewModel: NewDiscoverViewModel,
    private val fragment: Fragment,
    private val source: String
) :
    BaseProviderMultiAdapter<DiscoverModuleEntity>() {

    init {
        addItemProvider(FeedProvider(disposable, fragment, viewModel, source, true))
        addItemProvider(FeedItemProvider(disposable, fragment, viewModel, source))
        // Unlike DiscoverAdapter, no red-coin or merch providers are registered, so those module
        // ids have no provider here.
        addItemProvider(TopicListItemProvider(DiscoverPageSourceType.TYPE_TOPIC.ordinal))
    }

    override fun getItemType(data: List<DiscoverModuleEntity>, i: Int): Int {
        return data[i].moduleId
    }

}
