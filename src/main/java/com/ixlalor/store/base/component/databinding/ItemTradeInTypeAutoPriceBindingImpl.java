/*
 * Binds an 11-view trade-in item to a TradeInViewEntity and a TradeInView. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the values whose bits are set, and pushes them into the
 * views. The entity supplies image URLs, names and color strings. The view supplies two observable
 * Spanny prices, which are subscribed again on each pass that touches them. A click on the button
 * goes through mCallback1 back into this object, which hands the entity's action callback to the
 * view.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemTradeInTypeAutoPriceBindingImpl extends ItemTradeInTypeAutoPriceBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is told there are no included layouts and no id-only views.
     * All 11 slots are filled from the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Created once in the constructor with source id 1. It is attached to the button on a
     * full-refresh pass and calls back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Takes an array of roots. mapBindings scans all of them to fill 11 slots, but only root[0]
     * becomes the binding root.
     */
    public ItemTradeInTypeAutoPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTradeInTypeAutoPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: devicePrice and
        // exchangePrice, at local ids 0 and 1. The casts expect each slot index to match the
        // layout. For example, slot 10 must hold the MaterialButton, or the cast throws
        // ClassCastException.
        super(bindingComponent, root[0], 2
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view. setRootTag then
        // attaches this binding to the root views.
        this.button.setTag(null);
        this.arrowImage.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        this.tipText.setTag(null);
        this.oldPriceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Every block mask in executeBindings contains 0x10. The first pass therefore runs all
        // blocks and reads whatever entity and view are set by then, with null values if none are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10 rather than ORing it in. Because 0x10 is in every block
        // mask, this alone forces every block to run on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings takes and zeroes the flags. Any
        // setter call or watched field change makes it true again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by BR id: entity and view go to their setters, and any other id returns false and is
     * ignored. A value of the wrong type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.tradein.TradeInViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.tradein.TradeInView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.tradein.TradeInViewEntity Entity) {
        // The field is stored before the bit is set, so the next pass copies the new entity. Bit
        // 0x4 selects the entity reads and the image and text block.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.ixlalor.store.base.component.tradein.TradeInView View) {
        // Bit 0x8 reruns both price blocks. They fetch the new view's ObservableFields and move
        // listener registrations 0 and 1 onto them.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is devicePrice and 1 is
        // exchangePrice. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeView1DevicePrice((androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny>) object, fieldId);
            case 1 :
                return onChangeView1ExchangePrice((androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeView1DevicePrice(androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> View1DevicePrice, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, marks
        // the price dirty. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeView1ExchangePrice(androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> View1ExchangePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. Bits set by changes that arrive during this
        // pass therefore survive for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewEntityNewPhoneName = null;
        java.lang.String viewEntityNewPhoneUrl = null;
        boolean boolViewExchangePricetextLengthJavaLangNu = false;
        java.lang.String viewEntityOldPhoneUrl = null;
        java.lang.String viewEntityTextColor = null;
        java.lang.String viewEntityOldPhoneName = null;
        java.lang.String viewEntityBgUrl = null;
        java.lang.String viewEntityTitleColor = null;
        com.binaryfork.spanny.Spanny viewDevicePricegetValue = null;
        com.binaryfork.spanny.Spanny viewExchangePricegetValue = null;
        com.ixlalor.store.base.component.tradein.TradeInViewEntity entity = mEntity;
        androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> viewExchangePrice = null;
        androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> viewDevicePrice = null;
        com.ixlalor.store.base.component.tradein.TradeInView view = mView;

        // Mask 0x14 is the entity bit (0x4) plus the full-refresh bit (0x10). With a null entity,
        // all seven strings stay null and are passed on as null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (entity != null) {
                    // read entity.newPhoneUrl
                    viewEntityNewPhoneUrl = entity.getNewPhoneUrl();
                    // read entity.newPhoneName
                    viewEntityNewPhoneName = entity.getNewPhoneName();
                    // read entity.oldPhoneUrl
                    viewEntityOldPhoneUrl = entity.getOldPhoneUrl();
                    // read entity.textColor
                    viewEntityTextColor = entity.getTextColor();
                    // read entity.oldPhoneName
                    viewEntityOldPhoneName = entity.getOldPhoneName();
                    // read entity.bgUrl
                    viewEntityBgUrl = entity.getBgUrl();
                    // read entity.titleColor
                    viewEntityTitleColor = entity.getTitleColor();
                }
        }
        // 0x1b combines both price bits, the view bit 0x8 and 0x10, and the inner masks split it.
        // For example, a change to exchangePrice alone sets 0x2. Then 0x2 & 0x19 = 0 skips the
        // devicePrice read, while 0x2 & 0x1a = 0x2 runs the exchangePrice read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (view != null) {
                        // read view.devicePrice
                        viewDevicePrice = view.getDevicePrice();
                    }
                    // Called even when viewDevicePrice is null, so a replaced or cleared view
                    // drops the listener on the old field. Slot 0 then reports changes through
                    // onChangeView1DevicePrice.
                    updateRegistration(0, viewDevicePrice);
                    if (viewDevicePrice != null) {
                        // read view.devicePrice.get()
                        viewDevicePricegetValue = viewDevicePrice.get();
                    }
            }
            // The visibility flag comes from TextUtils.isEmpty, which is true for null or
            // zero-length text. A missing view, missing field or empty Spanny therefore gives
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (view != null) {
                        // read view.exchangePrice
                        viewExchangePrice = view.getExchangePrice();
                    }
                    // Slot 1 works like slot 0, but for the exchange price field.
                    updateRegistration(1, viewExchangePrice);
                    if (viewExchangePrice != null) {
                        // read view.exchangePrice.get()
                        viewExchangePricegetValue = viewExchangePrice.get();
                    }


                    // read !TextUtils.isEmpty(view.exchangePrice.get())
                    boolViewExchangePricetextLengthJavaLangNu = !android.text.TextUtils.isEmpty(viewExchangePricegetValue);
            }
        }
        // Only the full-refresh bit 0x10 applies fonts and the click listener. These run after
        // invalidateAll, including during construction, and not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.button.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.descText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tipText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.oldPriceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Each image gets the same placeholder color drawable for both drawable arguments,
            // plus a size from Size.parseSize. "0*116" gives width 0 and height 116, and "80*80"
            // gives 80 by 80. arrowImage loads the entity's bgUrl.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.arrowImage, viewEntityBgUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.arrowImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.arrowImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("0*116"));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconImage, viewEntityNewPhoneUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.iconImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.iconImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("80*80"));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.badgeImage, viewEntityOldPhoneUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.badgeImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.badgeImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("80*80"));
            // descText takes titleColor. tipText and oldPriceText share textColor and show
            // newPhoneName and oldPhoneName respectively.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.descText, viewEntityTitleColor);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.tipText, viewEntityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewEntityNewPhoneName);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.oldPriceText, viewEntityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, viewEntityOldPhoneName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleText shows the devicePrice Spanny. A null view, field or value sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewDevicePricegetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set before the text, so priceText is shown only when the exchange
            // price is non-empty.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindViewVisibility(this.priceText, boolViewExchangePricetextLengthJavaLangNu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewExchangePricegetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // Reads the current fields at click time, not the values captured by the last binding
            // pass.
            com.ixlalor.store.base.component.tradein.TradeInView view = mView;
            com.ixlalor.store.base.component.tradein.TradeInViewEntity entity = mEntity;
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            com.ixlalor.store.base.component.tradein.TradeInView view1 = null;
            // entity
            com.ixlalor.store.base.component.tradein.TradeInViewEntity entity1 = null;
            // entity != null
            boolean entityJavaLangObjectNull = false;

            // If either view or entity is null, the click does nothing. sourceId is not checked
            // here.
            viewJavaLangObjectNull = (view) != (null);
            entityJavaLangObjectNull = (entity) != (null);
            if (viewJavaLangObjectNull) {
                if (entityJavaLangObjectNull) {



                    view1 = view;
                    entity1 = entity;

                    view1.invokeCallback(entity1.getActionCallBack());
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.devicePrice
        flag 1 (0x2L): view.exchangePrice
        flag 2 (0x4L): entity
        flag 3 (0x8L): view
        flag 4 (0x10L): null
    flag mapping end*/
}
