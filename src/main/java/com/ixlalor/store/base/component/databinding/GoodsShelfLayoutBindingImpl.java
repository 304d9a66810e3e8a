/*
 * Binds a shelf layout whose root views are the header and the RecyclerView themselves, located by
 * mapBindings from an array of roots. setShelfEntity, also reached through setVariable with
 * BR.data, stores the entity, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. On
 * either bit, executeBindings hands the entity's header to bindHeader. The RecyclerView is not
 * given any data here.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class GoodsShelfLayoutBindingImpl extends GoodsShelfLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public GoodsShelfLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Two views are mapped from the roots array: index 0 is the HeaderView and index 1 the
        // RecyclerView. roots[0] is passed up as the binding's main root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private GoodsShelfLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.ixlalor.store.base.component.header.HeaderView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // No root layout field exists because the two bound views are themselves roots; only their
        // marker tags are cleared.
        this.headerView.setTag(null);
        this.recyclerView.setTag(null);
        // Tags every root with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidateAll bit alone; bit 0x2 is
                // enough to make the header bind on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout names its variable data, so BR.data is the id that reaches setShelfEntity;
        // other ids return false.
        if (BR.data == variableId) {
            setShelfEntity((com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setShelfEntity(com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity ShelfEntity) {
        // The entity is stored before its bit is set, so the rebind requested below reads it.
        this.shelfEntity = ShelfEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter racing with this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity shelfEntity = this.shelfEntity;
        com.ixlalor.store.base.component.header.HeaderEntity shelfEntityHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null entity leaves the header null, and bindHeader is still called with
                    // that null.
                    if (shelfEntity != null) {
                        // read shelfEntity.header
                        shelfEntityHeader = shelfEntity.getHeader();
                    }

                    com.ixlalor.store.base.component.header.HeaderBindingAdapterKt.bindHeader(this.headerView, shelfEntityHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shelfEntity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
