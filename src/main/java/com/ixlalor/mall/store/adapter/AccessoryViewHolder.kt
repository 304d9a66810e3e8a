package com.ixlalor.mall.store.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.store.databinding.ModuleProductLayoutBinding

/**
 * Holds one product card of the accessory list.
 */
class AccessoryViewHolder(val binding: ModuleProductLayoutBinding) : RecyclerView.ViewHolder(binding.root)
