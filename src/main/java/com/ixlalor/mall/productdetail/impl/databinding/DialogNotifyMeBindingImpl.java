/*
 * Binds a dialog layout that has no variables, so the only binding work is applying fonts to six
 * views, once per full rebind. The constructor maps eleven views, passes them to the base
 * constructor and calls invalidateAll. That call sets the single dirty bit 0x1 and schedules
 * executeBindings, which clears the bit and, because it was set, applies the fonts.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class DialogNotifyMeBindingImpl extends DialogNotifyMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 7);
        sViewsWithIds.put(R.id.tv_close, 8);
        sViewsWithIds.put(R.id.ly_checkbox, 9);
        // Four views with no bindings are found by id into slots 7 to 10. Slots 0 to 6 hold the
        // root and the six views that receive fonts.
        sViewsWithIds.put(R.id.checkbox, 10);
    }

    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public DialogNotifyMeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the fonts are reapplied only after a full rebind
        // and not on any other request.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.inputEditText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descriptionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.infoText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.footerText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.detailText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The title gets SANS_DISPLAY_LIGHT_300, while the five views above get
            // SANS_TEXT_REGULAR_NORMAL.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll and the next executeBindings, the only places the
            // flags change after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (a count of 0 is passed to super), so every change report is
        // declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DialogNotifyMeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order here follows the base constructor's parameter order, not the slot
        // numbers, which is why the checkbox from slot 10 comes first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.inputEditText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This call requests the first pass, and the dirty bit it sets is what lets
        // executeBindings apply the fonts.
        invalidateAll();
    }

}
