/*
 * Abstract binding that exposes a layout's RecyclerView as a public final field, filled once by
 * the concrete subclass after mapping.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
