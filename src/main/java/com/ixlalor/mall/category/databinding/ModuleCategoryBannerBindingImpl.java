/*
 * Binds the category banner module layout, whose only mapped view is the root CategoryBannerView.
 * With no variables and no observed fields, a rebind does nothing except clear the dirty flag.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import com.ixlalor.store.base.component.categoryBanner.CategoryBannerView;

public class ModuleCategoryBannerBindingImpl extends ModuleCategoryBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-mapped views exist here, so view tags alone locate the
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ModuleCategoryBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and slot 0 is the root, cast to CategoryBannerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ModuleCategoryBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered, so onFieldChange is never fed a
        // slot.
        super(bindingComponent, root, 0
            , (CategoryBannerView) bindings[0]
            );
        this.bannerView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x1, so the binding reports pending work until its first
        // executeBindings.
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
        // Every id yields true, though nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all a pass needs to do here.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
