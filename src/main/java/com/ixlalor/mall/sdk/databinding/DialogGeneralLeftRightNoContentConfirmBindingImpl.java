/*
 * Binds a confirm dialog layout that has no variables. On the first bind and after each
 * invalidateAll it applies a light font to title and a medium font to tvwContent. The two buttons
 * are located by id through sViewsWithIds; the root frame, title and tvwContent are found by
 * binding tags. Bit 0x1 of mDirtyFlags is the only flag.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import com.ixlalor.mall.sdk.R;

public class DialogGeneralLeftRightNoContentConfirmBindingImpl extends DialogGeneralLeftRightNoContentConfirmBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // btn_left and btn_right are found by id as slots 3 and 4, so no tag is cleared on them in
        // the constructor.
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
    }

    public DialogGeneralLeftRightNoContentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots in total: root frame, two text views and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogGeneralLeftRightNoContentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 btnLeft, 4 btnRight, 2 title, 1 tvwContent; slot 0 is the root frame held
        // below.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvwContent.setTag(null);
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
        // Bit 0x1 is set only by invalidateAll, so fonts are applied on the first bind and after
        // later invalidations; the buttons keep their layout fonts.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvwContent, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
}
