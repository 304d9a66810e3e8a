package com.ixlalor.store.base.component.feed

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.databinding.DiscoverFeedContentPicturesItemBinding

/**
 * One cell of FeedPictureAdapter's picture grid, holding the binding of its inflated item.
 */
class ViewHolder(val binding: DiscoverFeedContentPicturesItemBinding) : RecyclerView.ViewHolder(binding.root)
