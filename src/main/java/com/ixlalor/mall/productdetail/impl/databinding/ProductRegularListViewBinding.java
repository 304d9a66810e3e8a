/*
 * Base type for the regular-list section binding. It keeps the list's RecyclerView under two
 * names, plus the current entity and view objects. Callers set those through the abstract setters,
 * which the subclass supplies, and read them back through the getters.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListEntity;
import com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListView;

public abstract class ProductRegularListViewBinding extends ViewDataBinding {

    public final RecyclerView regularListRv;

    /**
     * Both variables start null and hold whatever the subclass setter last stored.
     */
    protected ProductRegularListEntity entity;
    protected ProductRegularListView view;

    /** Same view as regularListRv, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * The one RecyclerView fills both regularListRv and list, so both fields refer to the same
     * view.
     */
    protected ProductRegularListViewBinding(Object bindingComponent, View root, int localFieldCount,
                                            RecyclerView regularListRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.regularListRv = regularListRv;
        this.list = regularListRv;
    }

    public abstract void setEntity(@Nullable ProductRegularListEntity entity);
    public abstract void setView(@Nullable ProductRegularListView view);

    /**
     * Returns the stored entity, or null if none was set.
     */
    public ProductRegularListEntity getEntity() {
        return entity;
    }

    public ProductRegularListView getView() {
        return view;
    }
}
