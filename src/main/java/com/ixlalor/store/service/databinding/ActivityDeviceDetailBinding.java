/*
 * Abstract binding for a screen that holds an app bar and a recycler view. Both views are exposed
 * as final fields, set once in the constructor, so callers can use them directly while a subclass
 * supplies the view lookup.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.toolbar.ActivityAppBar;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
    @NonNull
    public final ActivityAppBar appBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ActivityAppBar appBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }
}
