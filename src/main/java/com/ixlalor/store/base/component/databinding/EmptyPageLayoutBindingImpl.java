/*
 * Binds an empty page layout so that the text of emptyText follows the bound entity. Setting
 * emptyEntity stores it, raises bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it writes the
 * entity's empty text into emptyText through TextViewBindingAdapter. noDataIcon is handed to the
 * base but receives no value here.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Finds the views of empty_page_layout by id (the root by its layout tag) and binds emptyEntity.
 */
public class EmptyPageLayoutBindingImpl extends EmptyPageLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public EmptyPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0, then noDataIcon and emptyText at indexes 1 and 2 as
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EmptyPageLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private EmptyPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x2, so the text is pushed once even if setEmptyEntity is
        // never called.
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.emptyEntity == variableId) {
            setEmptyEntity((com.ixlalor.store.base.component.viewcreator.EmptyEntity) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores first, then raises bit 0x1, notifies listeners of the BR id and asks the base to
     * schedule executeBindings.
     */
    public void setEmptyEntity(com.ixlalor.store.base.component.viewcreator.EmptyEntity emptyEntity) {
        this.mEmptyEntity = emptyEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyEntity);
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
        com.ixlalor.store.base.component.viewcreator.EmptyEntity emptyEntity = mEmptyEntity;
        // 0x3 is the entity bit 0x1 or the full-rebind bit 0x2; a fresh binding holds 0x2, a later
        // setEmptyEntity holds 0x1, and either way 0x3 & flags is nonzero and the text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity passes null to the adapter instead of calling getEmptyText on it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyEntity != null ? emptyEntity.getEmptyText() : null);
        }
    }
}
