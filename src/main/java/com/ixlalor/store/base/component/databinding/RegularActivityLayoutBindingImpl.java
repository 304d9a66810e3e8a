/*
 * Binds a header entity onto a layout made of a HeaderView and an InterceptRecyclerView. The
 * constructor takes both views from the mapped bindings, clears their tags and calls
 * invalidateAll, which sets the initial-bind bit 0x2 and asks for a rebind; setEntity later sets
 * bit 0x1. executeBindings copies and clears the dirty bits under the instance lock, then passes
 * the entity's header to bindHeader, or null when no entity is set. The recycler view gets no data
 * from this binding.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;

public class RegularActivityLayoutBindingImpl extends RegularActivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RegularActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views for 2 bound views, with no included layouts and no
        // extra id map; index 0 is the header and index 1 the recycler.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private RegularActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.ixlalor.store.base.component.widget.InterceptRecyclerView) bindings[1]
            , (com.ixlalor.store.base.component.header.HeaderView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(roots);
        // This replaces the all-ones initial value of the flags with 0x2, so the first
        // executeBindings sees only the initial-bind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.regularactivity.RegularActivityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.regularactivity.RegularActivityEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.store.base.component.regularactivity.RegularActivityEntity entity = mEntity;
        // Mask 0x3 covers both the entity bit and the initial-bind bit, so the header is bound on
        // the first pass and again after each setEntity.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.header.HeaderBindingAdapterKt.bindHeader(this.headerView, entity != null ? entity.getHeader() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
