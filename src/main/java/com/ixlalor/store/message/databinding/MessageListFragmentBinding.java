/*
 * Holds the refresh layout and RecyclerView of a list screen as public final references, set once
 * by the subclass constructor from mapped views.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageListFragmentBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is passed on to ViewDataBinding unchanged, and the two views are stored as
     * given.
     */
    protected MessageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
