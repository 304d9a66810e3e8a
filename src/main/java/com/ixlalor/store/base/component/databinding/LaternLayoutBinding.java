/*
 * Base type for the lantern layout binding. It exposes an InterceptRecyclerView and holds a
 * LanternEntity, which a subclass stores through the abstract setter and uses in its binding.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.lantern.LanternEntity;

public abstract class LaternLayoutBinding extends ViewDataBinding {

    protected LaternLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlalor.store.base.component.widget.InterceptRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final com.ixlalor.store.base.component.widget.InterceptRecyclerView recyclerView;

    /**
     * May be null. The abstract setter is the only declared way to set it.
     */
    protected LanternEntity mLanternEntity;

    public abstract void setLanternEntity(@Nullable LanternEntity LanternEntity);

}
