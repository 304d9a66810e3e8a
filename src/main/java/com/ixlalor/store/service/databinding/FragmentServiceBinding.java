/*
 * Abstract binding for a screen that combines a service toolbar, a refresh layout and a recycler
 * view. It exposes them as final fields assigned once by the constructor. The constructor takes
 * them in the order refresh layout, recycler view, toolbar, and a subclass must match that order
 * when it passes the views it looked up.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.toolbar.ServiceToolBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentServiceBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ServiceToolBarView serviceToolbar;

    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
                                     ServiceToolBarView serviceToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.serviceToolbar = serviceToolbar;
    }
}
