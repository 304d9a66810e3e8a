/*
 * Binds the pin-code dialog layout, which has no variables. Its only work is to apply a light font
 * to etInput and a bold font to tvwTitle, on the first bind and after each invalidateAll. Bit 0x1
 * of mDirtyFlags is the sole flag: invalidateAll sets it and executeBindings consumes it.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import com.ixlalor.mall.sdk.R;

public class DialogEnterPinCodeBindingImpl extends DialogEnterPinCodeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Slots 3–6 are located by id; slots 0–2 are found by binding tags.
        sViewsWithIds.put(R.id.cly_root, 3);
        sViewsWithIds.put(R.id.fl_back, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.til_input, 6);
    }

    public DialogEnterPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogEnterPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Only etInput (slot 2), flRoot (slot 0) and tvwTitle
        // (slot 1) have their tags cleared below, since those three are the ones found by tag.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.etInput.setTag(null);
        this.flRoot.setTag(null);
        this.tvwTitle.setTag(null);
        setRootTag(root);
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
        // Nothing but invalidateAll sets 0x1, so the fonts are applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.etInput, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvwTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }
}
