/*
 * Abstract binding type whose single bound view is a RecyclerView. It is kept as a public final
 * field that the concrete subclass fills once from the mapped layout.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PadSlideShowLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected PadSlideShowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
