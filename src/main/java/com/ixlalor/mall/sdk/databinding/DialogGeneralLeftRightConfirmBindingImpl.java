/*
 * Binds the left/right confirm dialog layout, which has no variables; its only work is to apply
 * the regular text font to its two buttons and three text views. Since sViewsWithIds is null,
 * mapBindings finds all six views (root frame plus five) by their binding tags. The constructor
 * clears those tags and calls invalidateAll. Bit 0x1 of mDirtyFlags is the only flag, and
 * executeBindings consumes it to apply the fonts.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

public class DialogGeneralLeftRightConfirmBindingImpl extends DialogGeneralLeftRightConfirmBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The root FrameLayout at slot 0 is held only here so its tag can be cleared; the base class
     * does not expose it.
     */
    private final android.widget.FrameLayout mboundView0;

    /**
     * The initial -1L is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogGeneralLeftRightConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, per the casts below: 0 root frame, 1 noteText, 2 titleText, 3 messageText, 4
        // leftButton, 5 rightButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogGeneralLeftRightConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind, which applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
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
        // Only invalidateAll sets 0x1, so the fonts are reapplied after each invalidateAll and at
        // no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.leftButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.rightButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.messageText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.noteText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
