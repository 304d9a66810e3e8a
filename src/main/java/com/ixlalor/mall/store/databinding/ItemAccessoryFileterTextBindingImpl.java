/*
 * Implements the filter group title binding. setText stores the string, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later copies the stored text into titleText. The root is
 * found by its layout tag, and the only view mapped by id is the title in slot 1.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.store.BR;
import com.ixlalor.mall.store.R;

/**
 * Finds the views of item_accessory_fileter_text by id (the root by its layout tag) and binds text.
 */
public class ItemAccessoryFileterTextBindingImpl extends ItemAccessoryFileterTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public ItemAccessoryFileterTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAccessoryFileterTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; it replaces the initial -1, and executeBindings still
            // sees a nonzero value under the 0x3 mask.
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
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit set when setText runs before the first
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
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
            // The flags are read and cleared under the lock, so a setText that arrives during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Either bit triggers the update: 0x1 after setText and 0x2 after invalidateAll; a null
        // text is passed on to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
}
