/*
 * Exposes two views of the feed layout as typed fields: the SmartRefreshLayout root and the
 * RecyclerView under it, both set once by a subclass constructor.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverFeedViewBinding extends ViewDataBinding {

    public final SmartRefreshLayout feedRefreshLayout;

    public final RecyclerView feedRecyclerView;

    /**
     * The arguments arrive in field order: the refresh layout first, then the list.
     */
    protected DiscoverFeedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout feedRefreshLayout, RecyclerView feedRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedRefreshLayout = feedRefreshLayout;
        this.feedRecyclerView = feedRecyclerView;
    }
}
