/*
 * Binds a login prompt layout with no variables; its only binding work is setting the login
 * button's font. Construction maps the root, button and description views, clears the tags used to
 * find the root and button, and requests a full refresh. executeBindings then applies the font
 * whenever bit 0x1 is pending.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import com.ixlalor.store.message.R;

public class MessageLoginLayoutBindingImpl extends MessageLoginLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the description view is found by id; the root and button fill slots 0 and 1 and are
        // located through their tags.
        sViewsWithIds.put(R.id.tv_dec, 2);
    }
    private long mDirtyFlags = -1L;

    public MessageLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the inflated root itself, exposed here as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.loginButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings checks.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id returns true although nothing is stored.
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

        // Only invalidateAll sets bit 0x1, so the font is reapplied only on a full refresh.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.loginButton, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
}
