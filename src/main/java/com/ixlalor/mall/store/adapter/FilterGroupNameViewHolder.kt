package com.ixlalor.mall.store.adapter

import com.ixlalor.mall.store.databinding.ItemAccessoryFileterTextBinding

/**
 * Group title row of the accessory filter.
 */
class FilterGroupNameViewHolder(val binding: ItemAccessoryFileterTextBinding) : BaseAccessFilterViewHolder(binding.root)
