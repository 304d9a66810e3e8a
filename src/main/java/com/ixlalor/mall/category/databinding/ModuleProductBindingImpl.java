/*
 * Binds the product layout, a root FrameLayout containing one RecyclerView, with no variables,
 * observed fields or binding expressions. The constructor resolves both views, hands the recycler
 * to the parent, clears the root's tag and marks the binding dirty. executeBindings only clears
 * that flag.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.R;

public class ModuleProductBindingImpl extends ModuleProductBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // The recycler is located by its id and placed in slot 1 of the two-slot array; slot 0 is
        // the root.
        VIEW_ID_MAP.put(R.id.recyclerView_product, 1);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true from construction until the first executeBindings zeroes
     * it.
     */
    private long dirtyFlags = -1L;

    public ModuleProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ModuleProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for any id without storing the value.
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
