/*
 * Applies fixed fonts to the phone-and-code subscribe dialog: eight fields and labels get the
 * regular text face, and the tip view gets the light display face. The superclass holds the
 * fifteen view references, which the constructor fills from the bindings array. invalidateAll sets
 * the one dirty bit and executeBindings consumes it, so fonts are reapplied only on a full
 * invalidation.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogSubscribeWithVerifyCodeBindingImpl extends DialogSubscribeWithVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 hold views located by id alone, among them the two input rows and the
        // divider. Slots 0 to 9 are the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.content_root, 10);
        sViewsWithIds.put(R.id.tv_close, 11);
        sViewsWithIds.put(R.id.phone_input_ly, 12);
        sViewsWithIds.put(R.id.code_verify_input_ly, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }

    private long mDirtyFlags = -1L;

    public DialogSubscribeWithVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, the highest slot (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogSubscribeWithVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slots are taken out of sequence:
        // for example, slot 13 comes first and the content root at slot 10 comes second. A layout
        // change that moves a view must update both the id map and this list.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[13], (ConstraintLayout) bindings[10],
              (AppCompatEditText) bindings[6], (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[4],
              (FrameLayout) bindings[0], (LinearLayoutCompat) bindings[12], (AppCompatImageView) bindings[11],
              (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5],
              (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1], (View) bindings[14]);
        // Ten views are reset here, matching the ten slots, 0 to 9, that are not found by id.
        this.phoneInput.setTag(null);
        this.tvCountryCode.setTag(null);
        this.codeInput.setTag(null);
        this.frameLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSend.setTag(null);
        this.tvHint.setTag(null);
        this.tvError.setTag(null);
        this.tvTip.setTag(null);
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
        // The flag is taken and cleared under the lock, so a concurrent invalidateAll is not lost
        // but causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindFont(this.phoneInput, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvCountryCode, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.codeInput, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSubtitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSend, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvHint, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvError, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The tip view is the only one here given the display face.
            FontBindingAdapter.bindFont(this.tvTip, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }
}
