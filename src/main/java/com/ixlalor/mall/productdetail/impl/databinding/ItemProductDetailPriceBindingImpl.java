/*
 * Binds a ProductPriceEntity and a ProductPriceView to four price text views. The entity supplies
 * the current price text and the original price text. The price view supplies an ObservableBoolean
 * that decides which of the strike price and member price views is shown. That observable is
 * registered as local field 0, so changing its value sets dirty bit 0x1 and triggers a rebind even
 * when neither variable is replaced. The other bits are 0x2 for a new price view, 0x4 for a new
 * entity and 0x8 for a full rebind. executeBindings reads and clears the bits under the lock and
 * runs only the branches they select.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;

public class ItemProductDetailPriceBindingImpl extends ItemProductDetailPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view slot is located through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemProductDetailPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the slot used by updateRegistration(0, ...) for the price view's
        // observable flag.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.strikePriceText.setTag(null);
        this.memberPriceText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Starts the first full bind with bit 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 passes every mask used in executeBindings (0xb, 0xc and 0x8), so assigning
                // it replaces the other bits safely.
                mDirtyFlags = 8L;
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
        // Handles BR.priceView and BR.entity and returns false for any other ID.
        if (BR.priceView == variableId) {
            setPriceView((com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView) variable);
        }
        else if (BR.entity == variableId) {
            setPriceEntity((com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceView(@Nullable com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView PriceView) {
        this.priceView = PriceView;
        synchronized(this) {
            // Bit 0x2 passes only the 0xb mask. It re-reads the flag, re-registers the listener
            // and resets visibility, without touching the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.priceView);
        super.requestRebind();
    }
    @Override
    public void setPriceEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity PriceEntity) {
        this.priceEntity = PriceEntity;
        synchronized(this) {
            // Bit 0x4 passes only the 0xc mask, which sets the price texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableBoolean registered in executeBindings. No other field
            // ID is registered.
            case 0 :
                return onChangePriceViewIndia((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceViewIndia(androidx.databinding.ObservableBoolean PriceViewIndia, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so any value change sets bit 0x1. Returning
        // true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView priceView = this.priceView;
        com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity priceEntity = this.priceEntity;
        boolean priceViewIndiaGetBooleanTrue = false;
        boolean priceViewIndiaGet = false;
        java.lang.String priceEntityNowPriceDisplay = null;
        com.ixlalor.store.font.OnePlusFont priceTextAndroidFont = null;
        com.ixlalor.store.font.OnePlusFont strikePriceTextAndroidFont = null;
        com.ixlalor.store.font.OnePlusFont memberPriceTextAndroidFont = null;
        com.ixlalor.store.font.OnePlusFont labelTextAndroidFont = null;
        androidx.databinding.ObservableBoolean priceViewIndia = null;
        android.text.SpannableStringBuilder priceEntityOriginPriceDisplay = null;

        // The mask 0xb = 1 | 2 | 8 covers a flag change, a new price view or a full rebind.
        // Example: with flags 4 from setPriceEntity alone, 4 & 0xb = 0 skips this branch and 4 &
        // 0xc = 4 runs the text branch.
        if ((dirtyFlags & 0xbL) != 0) {


                if (priceView != null) {
                    // read priceView.India
                    priceViewIndia = priceView.getIndia();
                }
                // Moves the listener to the current observable, or to none when it is null, so
                // that a replaced price view stops triggering rebinds here.
                updateRegistration(0, priceViewIndia);

                // A null price view or a null flag leaves the value false. That shows the strike
                // price and hides the member price.
                if (priceViewIndia != null) {
                    // read priceView.India.get()
                    priceViewIndiaGet = priceViewIndia.get();
                }


                // read !priceView.India.get()
                priceViewIndiaGetBooleanTrue = !priceViewIndiaGet;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null entity leaves both texts null, and both views are cleared.
                if (priceEntity != null) {
                    // read priceEntity.nowPriceDisplay
                    priceEntityNowPriceDisplay = priceEntity.getNowPriceDisplay();
                    // read priceEntity.originPriceDisplay
                    priceEntityOriginPriceDisplay = priceEntity.getOriginPriceDisplay();
                }
        }
        // Fonts are constants and are applied only on a full rebind, bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {


                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                priceTextAndroidFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                strikePriceTextAndroidFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                memberPriceTextAndroidFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                labelTextAndroidFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceText, priceTextAndroidFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.strikePriceText, strikePriceTextAndroidFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.memberPriceText, memberPriceTextAndroidFont);
            // labelText receives only the font. This class never sets its text or visibility.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.labelText, labelTextAndroidFont);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceEntityNowPriceDisplay);
            // The strike and member views get the same original price text. Only their visibility,
            // set below, tells them apart.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikePriceText, priceEntityOriginPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberPriceText, priceEntityOriginPriceDisplay);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.strikePriceText, priceViewIndiaGetBooleanTrue);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.memberPriceText, priceViewIndiaGet);
        }
    }
}
