/*
 * Binds an InsuranceEntity to the insurance section layout: the title text view shows the entity's
 * title and gets a fixed regular sans font. Two dirty bits drive the work: 0x1 means the entity
 * was replaced and 0x2 means everything must be rebound. Setters and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the bits under the lock and runs
 * only the branches they select. The recycler views and collapse button are only found by ID and
 * handed to the base class, and nothing in this class binds them.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemProductDetailInsuranceBindingImpl extends ItemProductDetailInsuranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an ID but no binding expression, mapped to their slots in the bindings
     * array. Slots 0 and 1, the root and the title, are absent because mapBindings finds them by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_insurance_container, 2);
        sViewsWithIds.put(R.id.rv_insurance, 3);
        sViewsWithIds.put(R.id.collapse_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemProductDetailInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is tracked, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the views, then setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full bit, which drops a pending entity bit. Nothing
                // is lost, because 0x2 passes both the 0x3 and 0x2 masks in executeBindings.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity belongs to this layout. Any other ID returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.entity == variableId) {
            setInsuranceEntity((com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsuranceEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity InsuranceEntity) {
        this.insuranceEntity = InsuranceEntity;
        synchronized(this) {
            // The entity bit passes only the 0x3 mask, so a new entity resets the title text but
            // not the font.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a setter running during the bind sets
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity insuranceEntity = this.insuranceEntity;
        java.lang.String insuranceEntityTitle = null;
        com.ixlalor.store.font.OnePlusFont titleTextAndroidFont = null;

        // Example: after only setInsuranceEntity the flags are 1. Then 1 & 3 = 1 re-reads and sets
        // the title, while 1 & 2 = 0 skips the font.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the title stays null, and the text view is set to null.
                if (insuranceEntity != null) {
                    // read insuranceEntity.title
                    insuranceEntityTitle = insuranceEntity.getTitle();
                }
        }
        // The font is constant, so it is applied only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {


                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                titleTextAndroidFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, titleTextAndroidFont);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, insuranceEntityTitle);
        }
    }
}
