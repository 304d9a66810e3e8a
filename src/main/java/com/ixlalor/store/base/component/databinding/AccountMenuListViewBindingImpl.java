/*
 * Binds a menu list layout whose root is an array of views, mapping one RecyclerView and no
 * variables. The dirty flag only records that a rebind is pending: executeBindings clears it and
 * binds nothing, and setVariable accepts any id.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AccountMenuListViewBindingImpl extends AccountMenuListViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public AccountMenuListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Uses the View[] form of mapBindings, which serves layouts whose top level is several
        // views; one slot is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AccountMenuListViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view serves as the binding's root view.
        super(bindingComponent, root[0], 0
                , (RecyclerView) bindings[0]
        );
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; with no variables there is nothing else to mark.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
