/*
 * Binds a featured-products entity to an item layout made of a header view and a recycler view.
 * The entity arrives through setVariable or setFeaturedProductsEntity, which store it, set dirty
 * bit 0x1 and request a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies and
 * clears the bits under the object lock, reads the entity's header data when either bit is set,
 * and hands it to bindHeader. The recycler view only has its tag cleared and gets no data here.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsItemBindingImpl extends FeaturedProductsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public FeaturedProductsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // mapBindings is told to expect two bound views; bindings[0] becomes the header view and
        // bindings[1] the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeaturedProductsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first view of the root array serves as the binding root, and zero local observable
        // fields are declared.
        super(bindingComponent, root[0], 0
                , (com.ixlalor.store.base.component.header.HeaderView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.headerView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass calls bindHeader even before any entity is set, in which
        // case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; a pending 0x1 is dropped, but 0x2
                // alone still passes the 0x3 mask, so the header is still rebound.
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
        if (BR.featuredProductsEntity == variableId) {
            setFeaturedProductsEntity((com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeaturedProductsEntity(com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity entity) {
        this.featuredProductsEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.featuredProductsEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setter running during this pass leaves a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity entity = this.featuredProductsEntity;
        com.ixlalor.store.base.component.header.HeaderEntity headerData = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves headerData null, and bindHeader is still called with that
                // null.
                if (entity != null) {
                    // read entity.headerData
                    headerData = entity.getHeaderData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.header.HeaderBindingAdapterKt.bindHeader(this.headerView, headerData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featuredProductsEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
