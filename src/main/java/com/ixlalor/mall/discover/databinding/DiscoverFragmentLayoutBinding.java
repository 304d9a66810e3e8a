/*
 * Holds typed references to three views of the fragment layout, a RecyclerView, a
 * SmartRefreshLayout and an AutoScrollTopicView, all set once by a subclass constructor. The root
 * container is not exposed here.
 */
package com.ixlalor.mall.discover.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.topic.AutoScrollTopicView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverFragmentLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final AutoScrollTopicView topicsView;

    /**
     * A subclass must pass the views in this parameter order, which differs from their slot order
     * in the bindings array.
     */
    protected DiscoverFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AutoScrollTopicView topicsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topicsView = topicsView;
    }
}
