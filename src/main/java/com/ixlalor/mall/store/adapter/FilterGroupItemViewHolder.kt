package com.ixlalor.mall.store.adapter

import com.ixlalor.mall.store.databinding.ItemAccessoryFilterOptionBinding

/**
 * Option row of the accessory filter.
 */
class FilterGroupItemViewHolder(val binding: ItemAccessoryFilterOptionBinding) : BaseAccessFilterViewHolder(binding.root)
