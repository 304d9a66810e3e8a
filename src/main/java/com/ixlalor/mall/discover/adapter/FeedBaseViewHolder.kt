/*
 * Shared supertype that lets FeedAdapter hold header and feed item holders together.
 */
package com.ixlalor.mall.discover.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
