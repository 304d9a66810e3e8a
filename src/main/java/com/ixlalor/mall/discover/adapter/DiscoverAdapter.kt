/*
 * Multi-type list adapter for the discover page. Each row's moduleId is returned as its item type,
 * and the adapter library uses it to pick the registered provider with the matching type. The feed
 * providers share the caller's disposable container, fragment and view model.
 */
package com.ixlalor.mall.discover.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.data.DiscoverPageSourceType
import com.ixlalor.mall.discover.itemprovider.FeedItemProvider
import com.ixlalor.mall.discover.itemprovider.FeedProvider
import com.ixlalor.mall.discover.itemprovider.RedCoinsItemProvider
import com.ixlalor.mall.discover.itemprovider.RedeemMerchItemProvider
import com.ixlalor.mall.discover.itemprovider.TopicListWithTitleItemProvider
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel

import io.reactivex.disposables.CompositeDisposable

class DiscoverAdapter(
    disposable: CompositeDisposable,
    viewModel: NewDiscoverViewModel,
    private val fragment: Fragment
) :
    BaseProviderMultiAdapter<DiscoverModuleEntity>() {

    init {
        addItemProvider(FeedProvider(disposable, fragment, viewModel, "Feed"))
        addItemProvider(FeedItemProvider(disposable, fragment, viewModel, "Feed"))
        addItemProvider(RedCoinsItemProvider())
        addItemProvider(RedeemMerchItemProvider())
        // The TYPE_DISCOVER ordinal tells the topic-list provider which page it is rendering for.
        addItemProvider(TopicListWithTitleItemProvider(viewModel, DiscoverPageSourceType.TYPE_DISCOVER.ordinal))
    }

    /**
     * A moduleId that matches none of the five registered providers has no layout to bind.
     */
    override fun getItemType(data: List<DiscoverModuleEntity>, i: Int): Int {
        return data[i].moduleId
    }

}
