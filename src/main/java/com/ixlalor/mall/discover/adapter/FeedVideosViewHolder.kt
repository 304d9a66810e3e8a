package com.ixlalor.mall.discover.adapter

import com.ixlalor.mall.discover.databinding.FeedItemVideoLayoutBinding

/**
 * Holds a video card's binding; the base holder gets the root view, the card itself.
 */
data class FeedVideosViewHolder(val binding: FeedItemVideoLayoutBinding) :
    FeedBaseViewHolder(binding.root)
