/*
 * Fills a product delivery panel from three inputs: a DeliveryEntity, a DeliveryText, and a
 * DeliveryView whose five observables (currentRetailStore, stateFlag, supportCod, pinCodeAddress,
 * onlineFlag) are watched for changes. Each setter and each observable change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits, reads only the values
 * those bits cover, re-registers the observables it reads, and writes texts, visibility, fonts and
 * click listeners. Three views send clicks through numbered callbacks to _internalCallbackOnClick,
 * which calls the matching DeliveryView handler.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView;
import com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore;

public class ProductDeliveryViewLayoutBindingImpl extends ProductDeliveryViewLayoutBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_delivery_status has an id but no binding expressions; it takes slot 14, the last of
        // the 15 slots, and reaches the base class as its second FrameLayout.
        sViewsWithIds.put(R.id.fl_delivery_status, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 11 has no id of its own. It receives the allStore text, a font, and the click listener
     * with callback id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    /**
     * Slot 7 is the ConstraintLayout whose visibility comes from the pickUpSupport/onlineFlag
     * conditional.
     */
    @NonNull
    private final ConstraintLayout mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback wraps this binding together with an id (1 for contact store, 2 for all stores,
     * 3 for pin code) that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ProductDeliveryViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots, indices 0 to 14, covering the root, the bound views and
        // the id-only frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductDeliveryViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the count of observable fields, one for each updateRegistration id
        // from 0 to 4 that onFieldChange handles.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Clears the tag that mapBindings used to locate each view that has binding expressions.
        this.layoutDelivery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.layoutCod.setTag(null);
        this.textContactStore.setTag(null);
        this.textDeliveryUnavailable.setTag(null);
        this.textPickupLocation.setTag(null);
        this.textStockText.setTag(null);
        this.textPickUpText.setTag(null);
        this.textDeliveryInfo.setTag(null);
        this.textPinCodeAddress.setTag(null);
        this.textCallStore.setTag(null);
        this.layoutOnline.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll schedules the first pass, and that pass
        // attaches them to their views under bit 0x200.
        mCallback2 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set. It is part of every direct mask in executeBindings, and
                // the 0x2b0 block then sets the pickUpSupport bits, so a full pass recomputes
                // every view.
                mDirtyFlags = 0x200L;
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
        // Each known variable id goes to its typed setter; an unknown id returns false and changes
        // nothing.
        if (BR.data == variableId) {
            setDeliveryEntity((com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity) variable);
        }
        else if (BR.deliveryText == variableId) {
            setDeliveryText((com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText) variable);
        }
        else if (BR.deliveryView == variableId) {
            setDeliveryView((com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView) variable);
        }
        else if (BR.offlineStore == variableId) {
            setOfflineStore((com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity DeliveryEntity) {
        this.mDeliveryEntity = DeliveryEntity;
        synchronized(this) {
            // Bit 0x20 feeds the layoutDelivery/ConstraintLayout visibility pair (through 0x2b0)
            // and the deliverySupport texts and visibility (through 0x220).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setDeliveryText(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText DeliveryText) {
        this.mDeliveryText = DeliveryText;
        synchronized(this) {
            // Bit 0x40 drives only the five DeliveryText strings, through mask 0x240.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.deliveryText);
        super.requestRebind();
    }
    @Override
    public void setDeliveryView(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView DeliveryView) {
        this.mDeliveryView = DeliveryView;
        synchronized(this) {
            // Bit 0x80 is in every observable mask (0x281 to 0x290) and in 0x2b0, so a new
            // DeliveryView causes all five observables to be read and registered again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.deliveryView);
        super.requestRebind();
    }
    public void setOfflineStore(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore OfflineStore) {
        this.mOfflineStore = OfflineStore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each handler
        // turns id n into dirty bit 1 << n; for example, id 3 (pinCodeAddress) becomes 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentRetailStore((androidx.databinding.ObservableField<com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore>) object, fieldId);
            case 1 :
                return onChangeStateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSupportCod((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePinCodeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOnlineFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentRetailStore(androidx.databinding.ObservableField<com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore> object, int fieldId) {
        // Only a whole-value change reported as BR._all marks the bit and returns true to ask for
        // a rebind; set() on ObservableField and ObservableBoolean notifies in that form, and any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportCod(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinCodeAddress(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Bit 0x10 appears in both 0x290 (textDeliveryInfo visibility) and 0x2b0 (the
        // pickUpSupport pair), because onlineFlag feeds both.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
            // The bits are copied and cleared atomically, so a change that arrives during this
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // The three variables are read once so that every branch of this pass works with the same
        // objects.
        DeliveryEntity deliveryEntity = mDeliveryEntity;
        DeliveryText deliveryText = mDeliveryText;
        DeliveryView deliveryView = mDeliveryView;
        java.lang.Boolean deliveryEntityDeliverySupport = null;
        SpannableStringBuilder deliveryEntityBuildDescription = null;
        boolean notDeliveryEntityDeliverySupport = false;
        java.lang.Boolean deliveryEntityPickUpSupport = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeliveryEntityPickUpSupport = false;
        java.lang.String deliveryTextAllStore = null;
        java.lang.String deliveryTextPickupUnavailable = null;
        java.lang.String deliveryTextContactStore = null;
        java.lang.String deliveryTextDelivery = null;
        java.lang.String deliveryTextCallStore = null;
        ObservableField<OfflineStore> deliveryViewCurrentRetailStore = null;
        OfflineStore deliveryViewCurrentRetailStoreGet = null;
        SpannableStringBuilder deliveryViewCurrentRetailStoreGetStockText = null;
        SpannableStringBuilder deliveryViewCurrentRetailStoreGetPickUpText = null;
        ObservableBoolean deliveryViewStateFlag = null;
        boolean deliveryViewStateFlagGet = false;
        ObservableBoolean deliveryViewSupportCod = null;
        boolean deliveryViewSupportCodGet = false;
        ObservableField<java.lang.String> deliveryViewPinCodeAddress = null;
        java.lang.String deliveryViewPinCodeAddressGet = null;
        ObservableBoolean deliveryViewOnlineFlag = null;
        boolean deliveryViewOnlineFlagGet = false;
        boolean notDeliveryViewOnlineFlagGet = false;
        boolean pickUpSupportTrueOnlineFlagGet = false;
        boolean pickUpSupportNotOnlineFlagGetFalse = false;

        // 0x2b0 means a full refresh, a new DeliveryView, a new DeliveryEntity or an onlineFlag
        // change: the inputs of the two pickUpSupport-dependent visibilities.
        if ((dirtyFlags & 0x2b0L) != 0) {
                // 0x220 narrows this to a full refresh or a new entity, which are the only inputs
                // of deliverySupport and buildDescription.
                if ((dirtyFlags & 0x220L) != 0) {

                    if (deliveryEntity != null) {
                        // read deliveryEntity.deliverySupport
                        deliveryEntityDeliverySupport = deliveryEntity.getDeliverySupport();
                        // read deliveryEntity.buildDescription()
                        deliveryEntityBuildDescription = deliveryEntity.buildDescription();
                    }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(deliveryEntity.deliverySupport)
                    notDeliveryEntityDeliverySupport = !androidx.databinding.ViewDataBinding.safeUnbox(deliveryEntityDeliverySupport);
                }
                if (deliveryEntity != null) {
                    // read deliveryEntity.pickUpSupport
                    deliveryEntityPickUpSupport = deliveryEntity.getPickUpSupport();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(deliveryEntity.pickUpSupport)
                androidxDatabindingViewDataBindingSafeUnboxDeliveryEntityPickUpSupport = androidx.databinding.ViewDataBinding.safeUnbox(deliveryEntityPickUpSupport);
            // Records which side of the two conditionals below needs a value: true sets 0x800 and
            // 0x2000, false sets 0x400 and 0x1000. The onlineFlag block further down keys on
            // 0x2400.
            if((dirtyFlags & 0x2b0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeliveryEntityPickUpSupport) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x240 is a full refresh or a new DeliveryText; with a null DeliveryText all five strings
        // stay null.
        if ((dirtyFlags & 0x240L) != 0) {

                if (deliveryText != null) {
                    // read deliveryText.allStore
                    deliveryTextAllStore = deliveryText.getAllStore();
                    // read deliveryText.pickupUnavailable
                    deliveryTextPickupUnavailable = deliveryText.getPickupUnavailable();
                    // read deliveryText.contactStore
                    deliveryTextContactStore = deliveryText.getContactStore();
                    // read deliveryText.delivery
                    deliveryTextDelivery = deliveryText.getDelivery();
                    // read deliveryText.callStore
                    deliveryTextCallStore = deliveryText.getCallStore();
                }
        }
        // 0x29f is a full refresh, a new DeliveryView, or any of the five observable bits 0x1 to
        // 0x10.
        if ((dirtyFlags & 0x29fL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                        if (deliveryView != null) {
                            // read deliveryView.currentRetailStore
                            deliveryViewCurrentRetailStore = deliveryView.getCurrentRetailStore();
                        }
                        // Registers for changes on the current observable under id 0, replacing
                        // any earlier registration on that id; a null observable removes it, so a
                        // replaced DeliveryView's observable no longer triggers rebinds.
                        updateRegistration(0, deliveryViewCurrentRetailStore);


                        if (deliveryViewCurrentRetailStore != null) {
                            // read deliveryView.currentRetailStore.get()
                            deliveryViewCurrentRetailStoreGet = deliveryViewCurrentRetailStore.get();
                        }


                        // When there is no current store, both spannables stay null, which clears
                        // textStockText and textPickUpText.
                        if (deliveryViewCurrentRetailStoreGet != null) {
                            // read deliveryView.currentRetailStore.get().buildStockText()
                            deliveryViewCurrentRetailStoreGetStockText = deliveryViewCurrentRetailStoreGet.buildStockText();
                            // read deliveryView.currentRetailStore.get().buildPickUpText()
                            deliveryViewCurrentRetailStoreGetPickUpText = deliveryViewCurrentRetailStoreGet.buildPickUpText();
                        }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                        if (deliveryView != null) {
                            // read deliveryView.stateFlag
                            deliveryViewStateFlag = deliveryView.getStateFlag();
                        }
                        updateRegistration(1, deliveryViewStateFlag);


                        if (deliveryViewStateFlag != null) {
                            // read deliveryView.stateFlag.get()
                            deliveryViewStateFlagGet = deliveryViewStateFlag.get();
                        }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                        if (deliveryView != null) {
                            // read deliveryView.supportCod
                            deliveryViewSupportCod = deliveryView.getSupportCod();
                        }
                        updateRegistration(2, deliveryViewSupportCod);


                        if (deliveryViewSupportCod != null) {
                            // read deliveryView.supportCod.get()
                            deliveryViewSupportCodGet = deliveryViewSupportCod.get();
                        }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                        if (deliveryView != null) {
                            // read deliveryView.pinCodeAddress
                            deliveryViewPinCodeAddress = deliveryView.getPinCodeAddress();
                        }
                        updateRegistration(3, deliveryViewPinCodeAddress);


                        if (deliveryViewPinCodeAddress != null) {
                            // read deliveryView.pinCodeAddress.get()
                            deliveryViewPinCodeAddressGet = deliveryViewPinCodeAddress.get();
                        }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                        if (deliveryView != null) {
                            // read deliveryView.onlineFlag
                            deliveryViewOnlineFlag = deliveryView.getOnlineFlag();
                        }
                        updateRegistration(4, deliveryViewOnlineFlag);


                        if (deliveryViewOnlineFlag != null) {
                            // read deliveryView.onlineFlag.get()
                            deliveryViewOnlineFlagGet = deliveryViewOnlineFlag.get();
                        }
            }
        }
        // 0x2400 is set whenever the pickUpSupport block ran (0x2000 when true, 0x400 when false),
        // so onlineFlag is read here even when the 0x290 block was skipped. For example, after
        // only a new entity the bits are 0x20, which is absent from 0x29f.
        if ((dirtyFlags & 0x2400L) != 0) {


                if (deliveryView != null) {
                    // read deliveryView.onlineFlag
                    deliveryViewOnlineFlag = deliveryView.getOnlineFlag();
                }
                updateRegistration(4, deliveryViewOnlineFlag);


                if (deliveryViewOnlineFlag != null) {
                    // read deliveryView.onlineFlag.get()
                    deliveryViewOnlineFlagGet = deliveryViewOnlineFlag.get();
                }

            // The negation is needed only when pickUpSupport is true, because only then does the
            // ConstraintLayout use !onlineFlag.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read !deliveryView.onlineFlag.get()
                notDeliveryViewOnlineFlagGet = !deliveryViewOnlineFlagGet;
            }
        }
        // Worked cases: pickUpSupport true with onlineFlag false gives layoutDelivery true and
        // ConstraintLayout true; pickUpSupport false or null with onlineFlag true gives
        // layoutDelivery true and ConstraintLayout false.
        if ((dirtyFlags & 0x2b0L) != 0) {

                // read (pickUpSupport) ? (true) : (onlineFlag.get())
                pickUpSupportTrueOnlineFlagGet = ((androidxDatabindingViewDataBindingSafeUnboxDeliveryEntityPickUpSupport) ? (true) : (deliveryViewOnlineFlagGet));
                // read (pickUpSupport) ? (!onlineFlag.get()) : (false)
                pickUpSupportNotOnlineFlagGetFalse = ((androidxDatabindingViewDataBindingSafeUnboxDeliveryEntityPickUpSupport) ? (notDeliveryViewOnlineFlagGet) : (false));
        }
        if ((dirtyFlags & 0x2b0L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.layoutDelivery, pickUpSupportTrueOnlineFlagGet);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView7, pickUpSupportNotOnlineFlagGetFalse);
        }
        // The fonts and click listeners depend on no variable, so they are set only on a full
        // refresh; callbacks 2, 1 and 3 go to the all-store text, the contact-store text and the
        // pin code text.
        if ((dirtyFlags & 0x200L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView11, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView11.setOnClickListener(mCallback2);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textContactStore, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.textContactStore.setOnClickListener(mCallback1);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textDeliveryUnavailable, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textPickupLocation, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textStockText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textPickUpText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textDeliveryInfo, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textPinCodeAddress, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.textPinCodeAddress.setOnClickListener(mCallback3);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textCallStore, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // textPickupLocation gets the pickupUnavailable string, while its visibility comes from
        // the deliverySupport block.
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, deliveryTextAllStore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContactStore, deliveryTextContactStore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPickupLocation, deliveryTextPickupUnavailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryInfo, deliveryTextDelivery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCallStore, deliveryTextCallStore);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.layoutCod, deliveryViewSupportCodGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // setVisible here receives the boxed deliverySupport as it is, whereas
            // textPickupLocation receives the unboxed negation.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.textDeliveryUnavailable, deliveryEntityDeliverySupport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryUnavailable, deliveryEntityBuildDescription);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.textPickupLocation, notDeliveryEntityDeliverySupport);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStockText, deliveryViewCurrentRetailStoreGetStockText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPickUpText, deliveryViewCurrentRetailStoreGetPickUpText);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.textDeliveryInfo, deliveryViewOnlineFlagGet);
        }
        // stateFlag controls both the pin code text and layoutOnline, so the two always share the
        // same visibility value.
        if ((dirtyFlags & 0x282L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.textPinCodeAddress, deliveryViewStateFlagGet);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.layoutOnline, deliveryViewStateFlagGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPinCodeAddress, deliveryViewPinCodeAddressGet);
        }
    }
    /**
     * Reads mDeliveryView when the click happens, so clicks go to the DeliveryView set most
     * recently; if none is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // deliveryView
        com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView deliveryView = mDeliveryView;
        // deliveryView != null
        boolean deliveryViewJavaLangObjectNull = false;

        // sourceId is the id the callback was built with in the constructor.
        switch(sourceId) {
            case 2: {
                // deliveryView != null
                deliveryViewJavaLangObjectNull = (deliveryView) != (null);
                if (deliveryViewJavaLangObjectNull) {
                    deliveryView.onAllStoreClick();
                }
                break;
            }
            case 1: {
                // deliveryView != null
                deliveryViewJavaLangObjectNull = (deliveryView) != (null);
                if (deliveryViewJavaLangObjectNull) {
                    deliveryView.onContactStoreClick();
                }
                break;
            }
            case 3: {
                // deliveryView != null
                deliveryViewJavaLangObjectNull = (deliveryView) != (null);
                if (deliveryViewJavaLangObjectNull) {
                    deliveryView.onPinCodeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryView.currentRetailStore
        flag 1 (0x2L): deliveryView.stateFlag
        flag 2 (0x4L): deliveryView.supportCod
        flag 3 (0x8L): deliveryView.pinCodeAddress
        flag 4 (0x10L): deliveryView.onlineFlag
        flag 5 (0x20L): deliveryEntity
        flag 6 (0x40L): deliveryText
        flag 7 (0x80L): deliveryView
        flag 9 (0x200L): null
        flag 10 (0x400L): deliveryEntity.pickUpSupport is false
        flag 11 (0x800L): deliveryEntity.pickUpSupport is true
        flag 12 (0x1000L): deliveryEntity.pickUpSupport is false
        flag 13 (0x2000L): deliveryEntity.pickUpSupport is true
    flag mapping end*/
}
