/*
 * Binds the country-picker dialog layout to its typed view fields and sets bold fonts on the
 * confirm button and its label. mapBindings collects the views into a 7-slot array, with slots 3
 * to 6 found by id and the rest by tag, and the views are then handed to the base class. The only
 * dirty bit, 0x1, is set by invalidateAll from the constructor and consumed by executeBindings.
 * The fonts are therefore applied on the first pass and again only after another invalidateAll.
 */
package com.ixlalor.store.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.widget.CountryPickerView;

public class DialogCountryPickerBindingImpl extends DialogCountryPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots 3 to 6; slots 0 to 2 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_picker_view, 3);
        sViewsWithIds.put(R.id.include_confirm_button, 4);
        sViewsWithIds.put(R.id.lly_loading, 5);
        sViewsWithIds.put(R.id.pb, 6);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public DialogCountryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogCountryPickerBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // No observables are registered, so the local field count is 0.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (CountryPickerView) bindings[3]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (CircularProgressBar) bindings[6]
                , (AppCompatTextView) bindings[1]
        );
        this.btnConfirm.setTag(null);
        // Slot 0 is the root FrameLayout, held privately so its tag can be cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one bit executeBindings checks.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when 0x1 was set; a pass with a zero mask changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.btnConfirm, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvConfirm, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
