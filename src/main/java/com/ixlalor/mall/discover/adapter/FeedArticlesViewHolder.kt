package com.ixlalor.mall.discover.adapter

import com.ixlalor.mall.discover.databinding.FeedItemArticleLayoutBinding

/**
 * Holds a article card's binding; the base holder gets the root view, the card itself.
 */
data class FeedArticlesViewHolder(val binding: FeedItemArticleLayoutBinding) :
    FeedBaseViewHolder(binding.root)
