/*
 * Binds an item layout whose only view is a SpecsView at the root, with no variables or bound
 * values. The constructor maps that one view and calls invalidateAll. executeBindings only clears
 * the dirty flag, so a binding pass changes nothing on screen.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSpecsItemBindingImpl extends DialogSpecsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings fills its single slot with the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public DialogSpecsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done, and it is what makes hasPendingBindings return
        // false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DialogSpecsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixlalor.mall.productdetail.impl.component.specs.SpecsView) bindings[0]
        );
        // Clears the root's tag that was left for mapping, then setRootTag ties this binding to
        // the root.
        this.specsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
