/*
 * Shows one feed card as a vertical stack of module rows, each drawn by the provider registered
 * for that row's type.
 */
package com.ixlalor.mall.discover.component.feed

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.discover.component.feed.provider.BottomBarProvider
import com.ixlalor.mall.discover.component.feed.provider.PhotoContentProvider
import com.ixlalor.mall.discover.component.feed.provider.TagProvider
import com.ixlalor.mall.discover.component.feed.provider.TitleProvider
import com.ixlalor.mall.discover.component.feed.provider.UserinfoProvider
import com.ixlalor.mall.discover.component.feed.provider.VideoContentProvider
import com.ixlalor.mall.discover.component.feed.provider.YouTubeVideoProvider
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel

class FeedItemAdapter(viewModel: NewDiscoverViewModel) : BaseProviderMultiAdapter<FeedModuleEntity>() {

    init {
        addItemProvider(TitleProvider())
        addItemProvider(PhotoContentProvider())
        addItemProvider(VideoContentProvider())
        addItemProvider(YouTubeVideoProvider())
        addItemProvider(UserinfoProvider())
        addItemProvider(TagProvider())
        // Only the bottom bar provider is given the view model.
        addItemProvider(BottomBarProvider(viewModel))
    }

    /**
     * The type is the moduleId, which FeedItemView sets from a FeedItemModuleType ordinal, so a
     * module with id 3 goes to the provider for type 3; reordering the enum changes these ids.
     */
    override fun getItemType(data: List<FeedModuleEntity>, position: Int): Int {
        return data[position].moduleId
    }
}
