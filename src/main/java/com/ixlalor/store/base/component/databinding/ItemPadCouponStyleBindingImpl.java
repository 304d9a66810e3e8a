/*
 * Binds a coupon entry layout to one CouponItemEntity. The constructor finds the layout's views,
 * stores them in the parent's fields and requests a first bind. The setter records a dirty bit and
 * requests another bind. executeBindings writes the entity's subTitle into valueText and its
 * mainTitle into tagText, and applies fixed fonts to labelText, valueText and tagText only on a
 * full invalidation. Bit 0x1 marks a new entity and bit 0x2 a full rebind; mDirtyFlags is read and
 * written under the instance lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemPadCouponStyleBindingImpl extends ItemPadCouponStyleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to a slot in the bindings array; R.id.tv_date goes
     * to slot 4, which is why that view is not untagged below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 4);
    }

    public ItemPadCouponStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills five slots, 0 to 4, which the private constructor
        // casts into the parent's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPadCouponStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, yet the entity is still
                // bound because executeBindings tests 0x3, which 0x2 alone satisfies.
                mDirtyFlags = 0x2L;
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
        // Only the id BR.f is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.f == variableId) {
            setCouponItemEntity((com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponItemEntity(com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity EntityModel) {
        this.mEntity = EntityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during the pass set
            // fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCouponItemEntitySubTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCouponItemEntityMainTitle = null;
        com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity EntityModel = mEntity;

        // Entered for 0x1 or 0x2; with a null entity both strings stay null and both text views
        // are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (EntityModel != null) {
                    // read couponItemEntity.subTitle
                    androidxDatabindingViewDataBindingSafeUnboxCouponItemEntitySubTitle = EntityModel.getSubTitle();
                    // read couponItemEntity.mainTitle
                    androidxDatabindingViewDataBindingSafeUnboxCouponItemEntityMainTitle = EntityModel.getMainTitle();
                }
        }

        // Fonts need no entity data, so after setCouponItemEntity alone (flags 0x1) this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.labelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.valueText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, androidxDatabindingViewDataBindingSafeUnboxCouponItemEntitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, androidxDatabindingViewDataBindingSafeUnboxCouponItemEntityMainTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
