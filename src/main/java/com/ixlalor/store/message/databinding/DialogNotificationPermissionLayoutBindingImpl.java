/*
 * Binds dialog_notification_permission_layout by having mapBindings fill a five-slot array. Slot 0
 * is the root and slots 1–4 come from the ids listed in sViewsWithIds; the private constructor
 * passes those four up to the base fields. No variable is declared, so mDirtyFlags alone records
 * whether a rebind is pending, and invalidateAll, hasPendingBindings and executeBindings touch it
 * only under the instance lock.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.message.BR;
import com.ixlalor.store.message.R;

/**
 * Finds the views of dialog_notification_permission_layout by id (the root by its layout tag).
 */
public class DialogNotificationPermissionLayoutBindingImpl extends DialogNotificationPermissionLayoutBinding {

    /**
     * Null since no other binding layout is included.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must line up with the constructor's casts: iv_close is slot 1 and becomes the
     * AppCompatImageView, and slots 2–4 become the text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_allow, 4);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public DialogNotificationPermissionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogNotificationPermissionLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Uses the first root when the layout was inflated into several.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private DialogNotificationPermissionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single full-rebind bit; there are no per-variable bits.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it immediately.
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
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 ends the pending state seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
