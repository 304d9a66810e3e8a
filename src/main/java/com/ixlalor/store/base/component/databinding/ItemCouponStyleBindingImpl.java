/*
 * Binds a coupon card from two sources. A CouponItemEntity supplies the title and subtitle text. A
 * MultiCouponView supplies ten observable numbers, which set text sizes, margins, the button size
 * and the description's maximum width, plus a background drawable. Each source and each observable
 * owns one bit in mDirtyFlags, and setters and change callbacks set bits under the object's lock
 * and request a rebind. executeBindings takes and clears the bits, re-reads only what its masks
 * select, re-registers listeners on the observables it reads, then applies the values to the
 * views, with fonts set only on a full bind.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemCouponStyleBindingImpl extends ItemCouponStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCouponStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are collected: the container is index 0 and the layout's root, followed by
        // titleText 1, description 2, dateText 3 and button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCouponStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field slots, one per observable of the coupon view; the slot numbers match the
        // cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask used in executeBindings, so this single bit
                // re-reads every value and applies every view setting, fonts included.
                mDirtyFlags = 0x1000L;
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
        if (BR.entity == variableId) {
            setCoupon((com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity) variable);
        }
        else if (BR.couponView == variableId) {
            setCouponView((com.ixlalor.store.base.component.mulitcoupon.MultiCouponView) variable);
        }
        else {
            // Ids other than BR.entity and BR.couponView return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 10 (0x400) appears only in the 0x1400 masks, so a new coupon refreshes just the
            // title and description text.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setCouponView(com.ixlalor.store.base.component.mulitcoupon.MultiCouponView CouponView) {
        this.mCouponView = CouponView;
        synchronized(this) {
            // Bit 11 (0x800) is in every coupon-view mask, so replacing the view re-reads all ten
            // observables and the background and moves the listeners to the new observables.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.couponView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable reports a change. localFieldId is the slot that was
        // given to updateRegistration, and each slot sets its own bit from 0x1 up to 0x200.
        // Returning true makes the base class request a rebind; ids outside 0 to 9 return false.
        switch (localFieldId) {
            case 0 :
                return onBtnTextSizeChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onDateSizeChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onBtnWidthChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onTitleSizeChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onTitleMarginTopChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onDateMarginTopChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onBtnMarginBottomChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onDescSizeChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onDescMaxWidthChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onBtnHeightChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onBtnTextSizeChanged(androidx.databinding.ObservableFloat btnTextSize, int fieldId) {
        // Only a whole-object change marks the field. That change is BR._all, which
        // ObservableFloat and ObservableInt report when their value is set. Any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateSizeChanged(androidx.databinding.ObservableFloat dateSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnWidthChanged(androidx.databinding.ObservableInt btnWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleSizeChanged(androidx.databinding.ObservableFloat titleSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleMarginTopChanged(androidx.databinding.ObservableInt titleMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateMarginTopChanged(androidx.databinding.ObservableInt dateMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnMarginBottomChanged(androidx.databinding.ObservableInt btnMarginBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescSizeChanged(androidx.databinding.ObservableFloat descSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescMaxWidthChanged(androidx.databinding.ObservableInt descMaxWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * btnHeight shares its rebind with btnWidth, because bit 0x200 sits in mask 0x1a04 together
     * with 0x4.
     */
    private boolean onBtnHeightChanged(androidx.databinding.ObservableInt btnHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared together under the lock, so a change reported while the
            // views are being updated sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // Primitive results default to 0 and the background to null; if the coupon view or one of
        // its observables is null, the views receive these defaults.
        int dateMarginTop = 0;
        float btnTextSizeValue = 0;
        int titleMarginTopValue = 0;
        int layoutWidth = 0;
        java.lang.String couponSubTitle = null;
        androidx.databinding.ObservableInt btnMarginBottom = null;
        androidx.databinding.ObservableInt titleMarginTop = null;
        // Both variables are read once into locals, so the whole pass uses one value of each even
        // if a setter runs meanwhile.
        com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity Coupon = mCoupon;
        androidx.databinding.ObservableFloat descSize = null;
        androidx.databinding.ObservableInt dateMarginTop1 = null;
        androidx.databinding.ObservableFloat dateSize = null;
        androidx.databinding.ObservableFloat btnTextSize = null;
        androidx.databinding.ObservableInt btnWidth = null;
        float descSizeValue = 0;
        androidx.databinding.ObservableInt descMaxWidth = null;
        androidx.databinding.ObservableFloat titleSize = null;
        float dateSizeValue = 0;
        int btnHeight = 0;
        java.lang.String couponMainTitle = null;
        com.ixlalor.store.base.component.mulitcoupon.MultiCouponView CouponView = mCouponView;
        androidx.databinding.ObservableInt btnHeightValue = null;
        int descMaxWidthValue = 0;
        android.graphics.drawable.Drawable bgResValue = null;
        float titleSizeValue = 0;
        int btnWidthValue = 0;

        // 0x1bff covers every bit except the coupon's 0x400, so a change to the coupon alone skips
        // all coupon-view reads.
        if ((dirtyFlags & 0x1bffL) != 0) {


                // Each section below combines 0x1800 (coupon view replaced, or full bind) with the
                // bit of its own observable, so a single observable change re-reads only that
                // value.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.btnTextSize
                            btnTextSize = CouponView.getBtnTextSize();
                        }
                        // Registers slot 0 on the current observable and drops any listener on an
                        // earlier one; passing null leaves the slot without a listener.
                        updateRegistration(0, btnTextSize);


                        if (btnTextSize != null) {
                            // read CouponView.btnTextSize.get()
                            btnTextSizeValue = btnTextSize.get();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.dateSize
                            dateSize = CouponView.getDateSize();
                        }
                        // dateSize uses slot 1, so its change sets 0x2 and only the date text size
                        // is applied again.
                        updateRegistration(1, dateSize);


                        if (dateSize != null) {
                            // read CouponView.dateSize.get()
                            dateSizeValue = dateSize.get();
                        }
                }
                // Width and height are read together because setSize takes both; a height-only
                // change of 0x200 still matches 0x1a04, so the width is re-read as well.
                if ((dirtyFlags & 0x1a04L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.btnWidth
                            btnWidth = CouponView.getBtnWidth();
                            // read CouponView.btnHeight
                            btnHeightValue = CouponView.getBtnHeight();
                        }
                        updateRegistration(2, btnWidth);
                        updateRegistration(9, btnHeightValue);


                        if (btnWidth != null) {
                            // read CouponView.btnWidth.get()
                            btnWidthValue = btnWidth.get();
                        }
                        if (btnHeightValue != null) {
                            // read CouponView.btnHeight.get()
                            btnHeight = btnHeightValue.get();
                        }
                }
                // The background is neither observable nor registered, so it is re-read only when
                // the coupon view is replaced or on a full bind, never on an observable change.
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.bgRes
                            bgResValue = CouponView.getBgRes();
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.titleSize
                            titleSize = CouponView.getTitleSize();
                        }
                        updateRegistration(3, titleSize);


                        if (titleSize != null) {
                            // read CouponView.titleSize.get()
                            titleSizeValue = titleSize.get();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.titleMarginTop
                            titleMarginTop = CouponView.getTitleMarginTop();
                        }
                        // Slot 4 covers titleMarginTop, and its bit 0x10 selects only this read
                        // and the titleText margin update.
                        updateRegistration(4, titleMarginTop);


                        if (titleMarginTop != null) {
                            // read CouponView.titleMarginTop.get()
                            titleMarginTopValue = titleMarginTop.get();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.dateMarginTop
                            dateMarginTop1 = CouponView.getDateMarginTop();
                        }
                        updateRegistration(5, dateMarginTop1);


                        if (dateMarginTop1 != null) {
                            // read CouponView.dateMarginTop.get()
                            dateMarginTop = dateMarginTop1.get();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.btnMarginBottom
                            btnMarginBottom = CouponView.getBtnMarginBottom();
                        }
                        // This value is later passed as the last argument of setMargins on the
                        // button.
                        updateRegistration(6, btnMarginBottom);


                        if (btnMarginBottom != null) {
                            // read CouponView.btnMarginBottom.get()
                            layoutWidth = btnMarginBottom.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.descSize
                            descSize = CouponView.getDescSize();
                        }
                        // descSize is a float in slot 7; its change sets 0x80 and re-applies only
                        // the description's text size.
                        updateRegistration(7, descSize);


                        if (descSize != null) {
                            // read CouponView.descSize.get()
                            descSizeValue = descSize.get();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (CouponView != null) {
                            // read CouponView.descMaxWidth
                            descMaxWidth = CouponView.getDescMaxWidth();
                        }
                        // descMaxWidth uses slot 8, and its bit 0x100 selects this read and the
                        // setMaxWidth call on description.
                        updateRegistration(8, descMaxWidth);


                        if (descMaxWidth != null) {
                            // read CouponView.descMaxWidth.get()
                            descMaxWidthValue = descMaxWidth.get();
                        }
                }
        }
        // Coupon texts are read for a new coupon (0x400) or a full bind (0x1000); a null coupon
        // leaves both strings null.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (Coupon != null) {
                    // read Coupon.mainTitle
                    couponMainTitle = Coupon.getMainTitle();
                    // read Coupon.subTitle
                    couponSubTitle = Coupon.getSubTitle();
                }
        }
        // The fonts depend on no variable, so they are applied only on a full bind.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.description, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Each update below uses the same mask as the section that read its value, so a value
            // is applied exactly when it was re-read.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextSize(this.button, 0, btnTextSizeValue);
        }
        if ((dirtyFlags & 0x1a04L) != 0) {

            // Example: only btnWidth changes, so dirtyFlags is 0x4 and 0x4 & 0x1a04 is 0x4; both
            // values are read, and setSize gets the new width with the current height.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setSize(this.button, btnWidthValue, btnHeight);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setMargins(this.button, null, null, null, layoutWidth);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The container is the root view, so the drawable becomes the background of the whole
            // card.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setBackground(this.container, bgResValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.description.setMaxWidth(descMaxWidthValue);
        }
        // Uses the same coupon mask 0x1400 as the read above; the subtitle fills description and
        // the main title fills titleText.
        if ((dirtyFlags & 0x1400) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, couponSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, couponMainTitle);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextSize(this.description, 0, descSizeValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextSize(this.dateText, 0, dateSizeValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The date margin value goes in the second argument, and the other three arguments are
            // null.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setMargins(this.dateText, null, dateMarginTop, null, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextSize(this.titleText, 0, titleSizeValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // titleMarginTop is applied the same way, as the second argument of setMargins for
            // titleText.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setMargins(this.titleText, null, titleMarginTopValue, null, null);
        }
    }
    // bits 0-9: observable fields of the coupon view, bit 10: coupon, bit 11: coupon view,
    // bit 12: initial bind; all bits set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
