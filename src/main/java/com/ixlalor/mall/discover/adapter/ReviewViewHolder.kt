/*
 * Holds a bound review item layout for the review list adapter.
 */
package com.ixlalor.mall.discover.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.discover.databinding.ReviewItemLayoutBinding

data class ReviewViewHolder(val binding: ReviewItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
