/*
 * Binds a contact-store dialog layout. It fills the address, hours and phone rows from an
 * OfflineStore and the labels from a DeliveryText, and sends three clicks to a ContactStoreDialog.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views tied to them. Bit 0x1 is the store, 0x2 the text, 0x4 the dialog and 0x8 a full refresh
 * from invalidateAll; the dialog is read only by the click handler, at the moment of a click.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.store.font.OnePlusFont;

public class DialogContactStoreBindingImpl extends DialogContactStoreBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so every view used here comes from the
     * tagged slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener callStoreListener;
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener openMapListener;

    /**
     * Maps the inflated view tree into a 10-slot array and hands it to the private constructor;
     * slot 0 is the root and slots 1 to 9 are the nine views passed to the base class.
     */
    public DialogContactStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional: each slot must hold a view of the cast type, or construction fails
     * with a ClassCastException.
     */
    private DialogContactStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnContact.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHour.setTag(null);
        this.tvGoogleMap.setTag(null);
        this.tvHoursText.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPickupLocationText.setTag(null);
        this.tvPleaseCallText.setTag(null);
        this.tvContactStore.setTag(null);
        // Each bound view's tag has been cleared after mapping; setRootTag then attaches this
        // binding to the root view.
        setRootTag(root);
        // listeners
        callStoreListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 3);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: 1 closes the dialog, 2 opens the map and 3 calls the store.
        closeListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        openMapListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 2);
        // Leaves 0x8 pending, so the first pass applies fonts and listeners and also runs both
        // text blocks with whatever variables are set by then.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 instead of OR-ing it in, which is enough because 0x8
     * matches all three view masks: 0x9, 0xa and 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings; the read uses the
     * same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter and returns false for any other
     * id, so the caller can tell that the variable is not part of this layout. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.offlineStore == variableId) {
            setOfflineStore((com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore) variable);
        }
        else if (BR.deliveryText == variableId) {
            setDeliveryText((com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText) variable);
        }
        else if (BR.dialog == variableId) {
            setContactStoreDialog((com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * observers of that property, then request a rebind, so the new value is in place before any
     * rebind reads it.
     */
    @Override
    public void setOfflineStore(com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore OfflineStore) {
        this.mOfflineStore = OfflineStore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offlineStore);
        super.requestRebind();
    }
    @Override
    public void setDeliveryText(com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText DeliveryText) {
        this.mDeliveryText = DeliveryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deliveryText);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is set, but no block in executeBindings tests it (0x4 & 0x9, 0x4 & 0xa and 0x4 & 0x8
     * are all zero), so this rebind updates no views; the new dialog takes effect on the next
     * click.
     */
    @Override
    public void setContactStoreDialog(com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog ContactStoreDialog) {
        this.mContactStoreDialog = ContactStoreDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so only the setters and invalidateAll can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then reads values and updates views outside
     * it; a setter running meanwhile sets a fresh bit and triggers another pass, so its change is
     * not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offlineStorePhone = null;
        java.lang.String deliveryTextPickupLocation = null;
        java.lang.String offlineStoreOpeningTime = null;
        java.lang.String offlineStoreMonSunOffline = null;
        java.lang.String offlineStoreAddressDetail = null;
        java.lang.String deliveryTextGoogleMap = null;
        java.lang.String offlineStoreClosingTime = null;
        java.lang.String deliveryTextPleaseCall = null;
        java.lang.String deliveryTextContactStore = null;
        com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore = mOfflineStore;
        com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText deliveryText = mDeliveryText;
        java.lang.String offlineStoreHours = null;
        java.lang.String deliveryTextCallStore = null;
        java.lang.String deliveryTextOpensTime = null;

        // 0x9 means the store changed (0x1) or a full refresh (0x8) is pending. With a null store
        // all five strings stay null, and Java string concatenation makes the hours line "null
        // null - null". With Mon-Sun, 10:00 and 21:00 it becomes "Mon-Sun 10:00 - 21:00".
        if ((dirtyFlags & 0x9L) != 0) {

                if (offlineStore != null) {
                    // read offlineStore.storePhone
                    offlineStorePhone = offlineStore.getStorePhone();
                    // read offlineStore.openingTime
                    offlineStoreOpeningTime = offlineStore.getOpeningTime();
                    // read offlineStore.monSunOffline
                    offlineStoreMonSunOffline = offlineStore.getMonSun();
                    // read offlineStore.addressDetail
                    offlineStoreAddressDetail = offlineStore.getAddressDetail();
                    // read offlineStore.closingTime
                    offlineStoreClosingTime = offlineStore.getClosingTime();
                }

                // read ((((offlineStore.monSunOffline + " ") + offlineStore.openingTime) + " - ") + offlineStore.closingTime)
                offlineStoreHours = offlineStoreMonSunOffline + " " + offlineStoreOpeningTime + " - " + offlineStoreClosingTime;
        }
        // 0xa means the text changed (0x2) or a full refresh (0x8) is pending; a null DeliveryText
        // leaves all six labels null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (deliveryText != null) {
                    // read deliveryText.pickupLocation
                    deliveryTextPickupLocation = deliveryText.getPickupLocation();
                    // read deliveryText.googleMap
                    deliveryTextGoogleMap = deliveryText.getGoogleMap();
                    // read deliveryText.pleaseCall
                    deliveryTextPleaseCall = deliveryText.getPleaseCall();
                    // read deliveryText.contactStore
                    deliveryTextContactStore = deliveryText.getContactStore();
                    // read deliveryText.callStore
                    deliveryTextCallStore = deliveryText.getCallStore();
                    // read deliveryText.opensTime
                    deliveryTextOpensTime = deliveryText.getOpensTime();
                }
        }
        // The view updates reuse the masks of the reads, so each view is written only when its
        // source changed, and a change to the dialog alone skips it.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, offlineStoreAddressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, offlineStoreHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, offlineStorePhone);
        }
        // Fonts and click listeners depend on no variable, so they are applied only on the
        // full-refresh bit, normally once after construction. Every view gets the regular text
        // face except tvContactStore, which gets the light display face.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.btnContact, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.btnContact.setOnClickListener(callStoreListener);
            this.rootLayout.setOnClickListener(closeListener);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvAddress, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvHour, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvGoogleMap, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvGoogleMap.setOnClickListener(openMapListener);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvHoursText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPhone, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPickupLocationText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPleaseCallText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvContactStore, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // btnContact shows the callStore label, but its click dials the phone number read from
            // the store in _internalCallbackOnClick, not this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContact, deliveryTextCallStore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoogleMap, deliveryTextGoogleMap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoursText, deliveryTextOpensTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupLocationText, deliveryTextPickupLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPleaseCallText, deliveryTextPleaseCall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactStore, deliveryTextContactStore);
        }
    }

    /**
     * Copies both fields into locals once, so the null checks and the calls that follow use the
     * same objects even if a setter runs on another thread. Any click while the dialog is null
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // offlineStore
        com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore = mOfflineStore;
        // contactStoreDialog
        com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog contactStoreDialog = mContactStoreDialog;
        // contactStoreDialog != null && offlineStore != null
        boolean bothNotNull = false;
        // contactStoreDialog != null
        boolean contactStoreDialogNotNull = false;
        // offlineStore != null
        boolean offlineStoreNotNull = false;
        // contactStoreDialog != null
        boolean dialogNotNull = false;

        switch(sourceId) {
            case 3: {
                // contactStoreDialog != null && offlineStore != null
                contactStoreDialogNotNull = (contactStoreDialog) != (null);
                // offlineStore != null
                offlineStoreNotNull = (offlineStore) != (null);

                bothNotNull = (contactStoreDialogNotNull) && (offlineStoreNotNull);
                // Calling the store needs both the dialog and the store. The phone number is read
                // from the store at click time, so it reflects the current store even before a
                // pending rebind has updated tvPhone.
                if (bothNotNull) {

                    // contactStoreDialog.callStore(offlineStore.storePhone)
                    contactStoreDialog.callStore(offlineStore.getStorePhone());
                }
                break;
            }
            // Source 1 is the listener on the root FrameLayout, so a tap on the root closes the
            // dialog.
            case 1: {
                // contactStoreDialog != null
                dialogNotNull = (contactStoreDialog) != (null);
                if (dialogNotNull) {

                    // contactStoreDialog.close()
                    contactStoreDialog.close();
                }
                break;
            }
            // Source 2 is the listener on tvGoogleMap.
            case 2: {
                // contactStoreDialog != null
                dialogNotNull = (contactStoreDialog) != (null);
                if (dialogNotNull) {

                    // contactStoreDialog.openMap()
                    contactStoreDialog.openMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
