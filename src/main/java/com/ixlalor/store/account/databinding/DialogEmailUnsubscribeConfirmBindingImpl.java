/*
 * Builds the confirmation dialog binding from an inflated view tree: mapBindings fills a five-slot
 * array with the root first, and the private constructor casts slots one to four into the base
 * fields. The dialog variable comes in through setVariable or setDialog, which set dirty bit 0x1
 * and ask for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * bits under the lock, and hasPendingBindings reports true while any bit is set.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;

/**
 * Finds the views of dialog_email_unsubscribe_confirm by id (the root by its layout tag) and binds dialog.
 */
public class DialogEmailUnsubscribeConfirmBindingImpl extends DialogEmailUnsubscribeConfirmBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left empty, so mapBindings finds no view through this table.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public DialogEmailUnsubscribeConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogEmailUnsubscribeConfirmBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private DialogEmailUnsubscribeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the full-rebind bit falls inside the same 0x3 mask as bit
            // 0x1, so dropping 0x1 loses nothing.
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
        // Only BR.dialog (20) is accepted; any other id returns false, so the caller can tell the
        // layout lacks that variable. An object of the wrong type throws ClassCastException here.
        if (BR.dialog == variableId) {
            setDialog((com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog) variable);
            return true;
        }
        return false;
    }

    public void setDialog(com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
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
        com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog dialog = mDialog;
        if ((dirtyFlags & 0x3L) != 0) {
            
        }
    }
}
