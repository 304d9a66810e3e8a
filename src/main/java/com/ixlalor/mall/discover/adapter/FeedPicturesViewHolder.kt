package com.ixlalor.mall.discover.adapter

import com.ixlalor.mall.discover.databinding.FeedItemPicturesLayoutBinding

/**
 * Holds a pictures card's binding; the base holder gets the root view, the card itself.
 */
data class FeedPicturesViewHolder(val binding: FeedItemPicturesLayoutBinding) :
    FeedBaseViewHolder(binding.root)
