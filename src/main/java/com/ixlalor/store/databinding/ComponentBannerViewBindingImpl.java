/*
 * Binds a layout whose only view is the banner and which declares no variables. Construction maps
 * the views, untags the root and marks everything dirty. A rebind then just clears the dirty
 * state, because there is no expression to evaluate.
 */
package com.ixlalor.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

public class ComponentBannerViewBindingImpl extends ComponentBannerViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, which is non-zero, so the binding reports pending work before its first
     * rebind.
     */
    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist here, so any id is ignored and still reported as handled.
        return true;
    }

    public ComponentBannerViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot is enough because the banner is the root and no other view is captured.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ComponentBannerViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Banner) bindings[0]);
        this.banner.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flag against reads from hasPendingBindings on other threads, and
            // the rebind request is then made outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, which ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
