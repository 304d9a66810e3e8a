/*
 * Binds the layout declared by DialogRandomPurchaseBinding. On a full rebind it applies
 * SANS_DISPLAY_LIGHT_300 to five text views, and it also accepts a RandomPurchaseDialogEntity
 * variable. setEntity stores the entity, but executeBindings reads nothing from it, so the entity
 * changes no view. Dirty bit 0x2 marks a full rebind: invalidateAll sets it and schedules
 * executeBindings, which takes and clears the flags under a lock.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomPurchaseDialogEntity;

public class DialogRandomPurchaseBindingImpl extends DialogRandomPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
        sViewsWithIds.put(R.id.product_list, 8);
        // Four views are found only by id, into slots 6 to 9. Slots 0 to 5 are the root and the
        // five text views.
        sViewsWithIds.put(R.id.ll_left_btn, 9);
    }

    // 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogRandomPurchaseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setEntity(@Nullable RandomPurchaseDialogEntity entity) {
        // Only stores the entity; no dirty bit is set and no rebind is requested.
        this.entity = entity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is the full-rebind flag. Bit 0x1 is never set in this class, so this test
        // decides all the work done here.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.buyButtonText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.cancelText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any other bits, and since 0x1 is never set, nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id. A value that is not a RandomPurchaseDialogEntity makes
        // the cast throw ClassCastException.
        if (BR.entity == variableId) {
            setEntity((RandomPurchaseDialogEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so every change is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DialogRandomPurchaseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 6 and 9 are both LinearLayoutCompat, passed as flRoot and leftButtonLayout; only
        // their order here keeps them apart.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.buyButtonText.setTag(null);
        this.cancelText.setTag(null);
        // setRootTag lets the root view be mapped back to this binding, and invalidateAll then
        // schedules the font pass.
        setRootTag(root);
        invalidateAll();
    }

}
