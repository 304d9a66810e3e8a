/*
 * Wraps a root view that is itself an NpsWindowView in a binding with no variables and no observed
 * fields. The constructor maps that one view, clears its tag and marks the binding dirty.
 * executeBindings has nothing to bind and only zeroes the dirty flag, which is the value
 * hasPendingBindings reads.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.view.NpsWindowView;

public class ModuleCategoryNpsBindingImpl extends ModuleCategoryNpsBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP = null;

    /**
     * Starts at -1 so the binding counts as pending from the moment it exists; invalidateAll then
     * narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ModuleCategoryNpsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ModuleCategoryNpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NpsWindowView) bindings[0]
                );
        npsWindow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
