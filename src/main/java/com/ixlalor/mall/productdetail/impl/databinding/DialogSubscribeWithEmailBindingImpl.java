/*
 * Sets fixed fonts on the email-subscribe dialog: the email field, subtitle, hint and description
 * get a regular text face, and the title gets a light display face. The view references live in
 * the superclass and are filled from the eight-slot bindings array. invalidateAll sets the single
 * dirty bit, and executeBindings consumes it to apply the fonts.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogSubscribeWithEmailBindingImpl extends DialogSubscribeWithEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id only, with the content root at slot 6 and the close icon at
        // slot 7. Slots 0 to 5 are found through their binding tags.
        sViewsWithIds.put(R.id.content_root, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }

    private long mDirtyFlags = -1L;

    public DialogSubscribeWithEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogSubscribeWithEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so the first argument
        // comes from slot 6 and the root frame layout at slot 0 is passed third.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (AppCompatAutoCompleteTextView) bindings[3],
              (FrameLayout) bindings[0], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        // Only the six tag-located views, slots 0 to 5, are reset here.
        this.emailInput.setTag(null);
        this.frameLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset in one locked step, so an invalidateAll that arrives mid-pass
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindFont(this.emailInput, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSubtitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvHint, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }
}
