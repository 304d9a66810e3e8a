/*
 * Holds a bound topic header layout as a feed view holder.
 */
package com.ixlalor.mall.discover.adapter

import com.ixlalor.mall.discover.databinding.TopicHeaderInfoBinding

data class FeedHeaderViewHolder(val binding: TopicHeaderInfoBinding) :
    FeedBaseViewHolder(binding.root)
