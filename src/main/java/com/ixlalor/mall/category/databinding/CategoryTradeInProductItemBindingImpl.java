/*
 * Binds the trade-in product item layout, whose only mapped view is its root
 * CategoryTradeInProductView. The layout has no variables and no observed fields, so a rebind only
 * clears the dirty flag.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import com.ixlalor.store.base.component.categoryProduct.CategoryTradeInProductView;

public class CategoryTradeInProductItemBindingImpl extends CategoryTradeInProductItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings relies on view tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CategoryTradeInProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array, and slot 0 holds the root, which is cast to
        // CategoryTradeInProductView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CategoryTradeInProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no listener slots are reserved, because nothing
        // observable is registered.
        super(bindingComponent, root, 0
            , (CategoryTradeInProductView) bindings[0]
            );
        this.productView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Returns true for any id without storing anything, since this layout has no variables to
        // set.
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
            // Clearing the flag is the whole pass; no view depends on any value.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
