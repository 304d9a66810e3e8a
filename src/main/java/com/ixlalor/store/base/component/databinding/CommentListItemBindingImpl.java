/*
 * Binds the comment list item layout, where only the root is mapped. Construction clears the
 * root's layout tag, stores this binding on the root and calls invalidateAll. setItem stores the
 * CommentItem, sets bit 0x1, notifies observers of BR.item and requests a rebind. executeBindings
 * takes the flags and zeroes them under the instance lock, so hasPendingBindings reports false
 * until the next change.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Finds the views of comment_list_item by id (the root by its layout tag) and binds item.
 */
public class CommentListItemBindingImpl extends CommentListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Empty, so mapBindings locates nothing by id and the root is found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public CommentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone, so the super call passes no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CommentListItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private CommentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending item bit; this has no effect because
            // the 0x3 mask in executeBindings covers both bits.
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
        // Returns true only for BR.item; for any other id it stores nothing and returns false.
        if (BR.item == variableId) {
            setItem((com.ixlalor.store.base.component.comment.CommentItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.ixlalor.store.base.component.comment.CommentItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        com.ixlalor.store.base.component.comment.CommentItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            
        }
    }
}
