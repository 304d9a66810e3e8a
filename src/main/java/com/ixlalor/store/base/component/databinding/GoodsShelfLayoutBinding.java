/*
 * Declares the views and the variable of a goods shelf binding: a header view, a RecyclerView and
 * the current GoodsShelfEntity. The subclass supplies the views and implements setShelfEntity to
 * schedule a rebind; getShelfEntity simply returns the stored entity.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity;
import com.ixlalor.store.base.component.header.HeaderView;

public abstract class GoodsShelfLayoutBinding extends ViewDataBinding {

    public final HeaderView headerView;

    public final RecyclerView recyclerView;

    /**
     * Written by the implementation's setShelfEntity and null until that runs.
     */
    protected GoodsShelfEntity shelfEntity;

    protected GoodsShelfLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderView headerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setShelfEntity(GoodsShelfEntity shelfEntity);

    public GoodsShelfEntity getShelfEntity() {
        return shelfEntity;
    }
}
