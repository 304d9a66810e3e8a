/*
 * Abstract binding for a layout with a header view and an intercepting RecyclerView, both public
 * and final. It also holds a RegularActivityEntity variable that the subclass's setEntity sets.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.header.HeaderView;
import com.ixlalor.store.base.component.regularactivity.RegularActivityEntity;
import com.ixlalor.store.base.component.widget.InterceptRecyclerView;

public abstract class RegularActivityLayoutBinding extends ViewDataBinding {
    public final InterceptRecyclerView recyclerView;
    public final HeaderView headerView;
    // variables
    protected RegularActivityEntity mEntity;

    protected RegularActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InterceptRecyclerView recyclerView
        , HeaderView headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }
    //getters and abstract setters
    public abstract void setEntity(RegularActivityEntity entity);
    /**
     * Returns mEntity as last stored, which is null until something assigns it.
     */
    public RegularActivityEntity getEntity() {
        return mEntity;
    }
}
