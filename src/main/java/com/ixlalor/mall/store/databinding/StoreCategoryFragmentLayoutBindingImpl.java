/*
 * Binds store_category_fragment_layout by locating its root and two child views, a refresh layout
 * and a recycler view, into a three-slot array. The private constructor casts slots 1 and 2 into
 * the parent's fields, clears the root's layout tag, attaches the binding and requests a rebind.
 * There are no variables, so rebinding only clears the dirty flag under the object's lock.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.store.BR;
import com.ixlalor.mall.store.R;

/**
 * Finds the views of store_category_fragment_layout by id (the root by its layout tag).
 */
public class StoreCategoryFragmentLayoutBindingImpl extends StoreCategoryFragmentLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // refresh_layout goes to slot 1 and recycler_view to slot 2, the indexes read below.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public StoreCategoryFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreCategoryFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id is refused.
        return false;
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
    }
}
