/*
 * Binds a coupon entity's main title and sub title into a five-view layout and applies fixed fonts
 * to its four text views. Setting the coupon sets bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings then takes and clears the flags under the object's lock and updates
 * only the views whose bits are set. Fonts are written only on a full rebind, while titles are
 * rewritten on either bit.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemCouponStyleSingleBindingImpl extends ItemCouponStyleSingleBinding {

    /**
     * There are no included layouts and no id-only views, so every view comes from the five
     * binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemCouponStyleSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 5 slots, and the private constructor below casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCouponStyleSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 container, 1 title, 2 description, 3 date and 4 button. A local field
        // count of 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared once mapBindings has read them. setRootTag then gives the root this
        // binding's own tag.
        this.button.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts from a full rebind, so fonts and titles are written on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, which also replaces the field's all-ones
                // initial value. 0x4 alone is enough because the title block tests mask 0x5, which
                // includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the layout has no such variable.
        if (BR.entity == variableId) {
            setCoupon((com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity) variable);
        }
        else if (BR.view == variableId) {
            setCouponView((com.ixlalor.store.base.component.mulitcoupon.MultiCouponView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full rebind (0x4) is not lost before
            // executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setCouponView(com.ixlalor.store.base.component.mulitcoupon.MultiCouponView CouponView) {
        // Stores the view without a dirty bit or rebind. executeBindings never reads it, so
        // setting it changes nothing on screen.
        this.mCouponView = CouponView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running meanwhile sets bits for
        // the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponMainTitle = null;
        com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity coupon = mCoupon;
        java.lang.String couponSubTitle = null;

        // Mask 0x5 catches a new coupon or a full rebind. With a null coupon both titles stay null
        // and are passed as null to setText below.
        if (((dirtyFlags & 0x5L) != 0) && (coupon != null)) {
            // read coupon.subTitle
            couponSubTitle = coupon.getSubTitle();
            // read coupon.mainTitle
            couponMainTitle = coupon.getMainTitle();
        }
        // Example: after setCoupon alone the flags are 0x1. 0x1 & 0x4 is 0, so fonts are skipped,
        // while 0x1 & 0x5 is 1, so both titles update.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.description, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.dateText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, couponSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, couponMainTitle);
        }
    }

    // dirty bits: 0x1 coupon changed, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
