/*
 * Shared holder supertype, so the filter adapter can return title and option holders alike.
 */
package com.ixlalor.mall.store.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseAccessFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
