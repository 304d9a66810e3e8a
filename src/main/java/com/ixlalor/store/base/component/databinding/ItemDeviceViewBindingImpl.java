/*
 * Binds one device card: a DeviceEntity supplies the texts, background image and expiration time,
 * and a DeviceView supplies three observable show flags and runs the click callbacks. Each setter
 * or observed flag change sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose mask overlaps them.
 * Bit 0x20 is part of every mask, so invalidateAll, which sets just that bit, refreshes
 * everything, and it is the only path that attaches the click listeners and fonts. Clicks come
 * back through _internalCallbackOnClick with the number each listener was built with.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Implements the callback Listener so the three click listeners built in the constructor route
 * back into this object by their numeric id.
 */
public class ItemDeviceViewBindingImpl extends ItemDeviceViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expressions are found by resource id and put in slots 14 to 18 of
        // the 19-slot bindings array; slots 0 to 13 hold the views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 14);
        sViewsWithIds.put(R.id.cl_device, 15);
        sViewsWithIds.put(R.id.cl_icon, 16);
        sViewsWithIds.put(R.id.iv_bennefit, 17);
        sViewsWithIds.put(R.id.rc_benefits_info, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView linkTextView;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public ItemDeviceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 19-element array, one slot per
        // bound or id-mapped view, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemDeviceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can listen to, matching
        // registration slots 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Clearing each view's tag removes the marker mapBindings used to find that view.
        this.benefitsLayout.setTag(null);
        this.bgImage.setTag(null);
        this.benefitsArea.setTag(null);
        this.deviceArea.setTag(null);
        this.cannotBindButton.setTag(null);
        // rootLayout, titleText and linkTextView are kept in private fields here instead of being
        // handed to the superclass constructor; they come from slots 0, 10 and 8.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.titleText.setTag(null);
        this.linkTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.linkTextView.setTag(null);
        this.titleText2.setTag(null);
        this.bindButton.setTag(null);
        this.expirationText.setTag(null);
        this.deviceNameText.setTag(null);
        this.arrowTitleText.setTag(null);
        this.cannotBindDescText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Called last, after every final view and listener field is assigned; it marks only bit
        // 0x20, which every mask in executeBindings includes, so the first pass sets all texts,
        // visibilities, fonts and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing into them loses nothing, because 0x20
                // alone already meets every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, an observed flag or invalidateAll, counts as
            // a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied; note that BR.view is routed to setDeviceView.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.ixlalor.store.base.component.device.DeviceEntity) variable);
        }
        else if (BR.view == variableId) {
            setDeviceView((com.ixlalor.store.base.component.device.DeviceView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.ixlalor.store.base.component.device.DeviceEntity Device) {
        // A null device is accepted: the next pass passes null to every device text and hides the
        // expiration text, since TextUtils.isEmpty(null) is true.
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x8 only reaches the 0x28 block, so a new device refreshes texts, image and
            // expiration visibility but leaves the show flags, listeners and fonts as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setDeviceView(@Nullable com.ixlalor.store.base.component.device.DeviceView DeviceView) {
        this.mDeviceView = DeviceView;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new DeviceView makes all three
            // show fields be read again and registered again, moving the observers off the old
            // view's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is benefitsLayoutShow, 1
        // cannotBindBtnShow, 2 allMyDeviceBtnShow; any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitsLayoutShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCannotBindBtnShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAllMyDeviceBtnShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitsLayoutShow(androidx.databinding.ObservableField<java.lang.Boolean> Device
        , int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class
        // to schedule a rebind, whose 0x31 path then updates benefitsLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCannotBindBtnShow(androidx.databinding.ObservableField<java.lang.Boolean> Device
        , int fieldId) {
        // Same rule for slot 1: bit 0x2 leads to the 0x32 path, which updates the visibility of
        // cannotBindButton and cannotBindDescText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllMyDeviceBtnShow(androidx.databinding.ObservableField<java.lang.Boolean> Device
        , int fieldId) {
        // Slot 2 sets bit 0x4, whose 0x34 path updates the visibility of benefitsArea and
        // bindButton.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives during the pass sets a fresh bit and requests another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view in this pass is filled from the
        // same entity and view object.
        com.ixlalor.store.base.component.device.DeviceEntity device = mDevice;
        com.ixlalor.store.base.component.device.DeviceView deviceView = mDeviceView;
        java.lang.String deviceNodevice = null;
        java.lang.String deviceBgPicUrl = null;
        java.lang.String deviceDeviceExpirationTime = null;
        java.lang.String deviceArrowTitle = null;
        java.lang.String deviceCannotBindDescTextDevice = null;
        java.lang.String deviceBenefitsTitle = null;
        java.lang.String deviceLinkBtnTextDevice = null;
        java.lang.String deviceMainTitleDeviceBindButtonDevice = null;
        java.lang.String deviceCannotBindBtnTextDevice = null;
        boolean deviceDeviceExpirationTimeEmpty = false;
        int textviewVisibilityInExpirationTextAndroidVISIBLEAndroidGONEInExpirationText = 0;
        java.lang.Boolean deviceViewBenefitsLayoutShowGet = null;
        java.lang.Boolean deviceViewCannotBindBtnShowGet = null;
        java.lang.Boolean deviceViewAllMyDeviceBtnShowGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deviceViewBenefitsLayoutShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deviceViewCannotBindBtnShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deviceViewAllMyDeviceBtnShow = null;

        // 0x28 is the device bit 0x8 plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {

                // With no device every string stays null.
                if (device != null) {
                    // read Device.deviceName
                    deviceNodevice = device.getDeviceName();
                    // read Device.bgPicUrl
                    deviceBgPicUrl = device.getBgPicUrl();
                    // read Device.deviceExpirationTime
                    deviceDeviceExpirationTime = device.getDeviceExpirationTime();
                    // read Device.arrowTitle
                    deviceArrowTitle = device.getArrowTitle();
                    // read Device.cannotBindDescText
                    deviceCannotBindDescTextDevice = device.getCannotBindDescText();
                    // read Device.benefitsTitle
                    deviceBenefitsTitle = device.getBenefitsTitle();
                    // read Device.linkBtnText
                    deviceLinkBtnTextDevice = device.getLinkBtnText();
                    // read Device.mainTitle
                    deviceMainTitleDeviceBindButtonDevice = device.getMainTitle();
                    // read Device.cannotBindBtnText
                    deviceCannotBindBtnTextDevice = device.getCannotBindBtnText();
                }
                // read TextUtils.isEmpty(Device.deviceExpirationTime)
                deviceDeviceExpirationTimeEmpty = TextUtils.isEmpty(deviceDeviceExpirationTime);
            // 0x80 records the empty case and 0x40 the non-empty case, in the local copy of the
            // flags only; mDirtyFlags is not touched here.
            if((dirtyFlags & 0x28L) != 0) {
                // For example, a null or empty expiration time gives GONE and any non-empty string
                // gives VISIBLE.
                if(deviceDeviceExpirationTimeEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(Device.deviceExpirationTime) ? View.GONE : View.VISIBLE
                textviewVisibilityInExpirationTextAndroidVISIBLEAndroidGONEInExpirationText = ((deviceDeviceExpirationTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x37 covers the three observed-field bits, the deviceView bit 0x10 and the full-refresh
        // bit 0x20; each sub-block then checks its own field bit together with 0x10 and 0x20.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (deviceView != null) {
                    // read deviceView.benefitsLayoutShow
                    deviceViewBenefitsLayoutShow = deviceView.getBenefitsLayoutShow();
                }
                // Runs even when deviceView is null, so slot 0 always follows the current field;
                // later set() calls on that field reach onFieldChange with id 0.
                updateRegistration(0, deviceViewBenefitsLayoutShow);
                // A missing field leaves the value null, and that null is handed to
                // bindVisibleOrGone as it is.
                if(deviceViewBenefitsLayoutShow != null) {
                    // read deviceView.benefitsLayoutShow.get()
                    deviceViewBenefitsLayoutShowGet = deviceViewBenefitsLayoutShow.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (deviceView != null) {
                    // read deviceView.cannotBindBtnShow
                    deviceViewCannotBindBtnShow = deviceView.getCannotBindBtnShow();
                }
                // Slot 1 is kept in step with the current cannotBindBtnShow field in the same way.
                updateRegistration(1, deviceViewCannotBindBtnShow);
                if(deviceViewCannotBindBtnShow != null) {
                    // read deviceView.cannotBindBtnShow.get()
                    deviceViewCannotBindBtnShowGet = deviceViewCannotBindBtnShow.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (deviceView != null) {
                    // read deviceView.allMyDeviceBtnShow
                    deviceViewAllMyDeviceBtnShow = deviceView.getAllMyDeviceBtnShow();
                }
                // Slot 2 is kept in step with the current allMyDeviceBtnShow field in the same
                // way.
                updateRegistration(2, deviceViewAllMyDeviceBtnShow);
                if(deviceViewAllMyDeviceBtnShow != null) {
                    // read deviceView.allMyDeviceBtnShow.get()
                    deviceViewAllMyDeviceBtnShowGet = deviceViewAllMyDeviceBtnShow.get();
                }
            }
        }

        // Visibility is applied only when the value may have changed: through its own field, a new
        // view object or a full refresh.
        if ((dirtyFlags & 0x31L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.benefitsLayout, deviceViewBenefitsLayoutShowGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // loadImageWithSize gets only the URL; its three remaining arguments are null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.bgImage, deviceBgPicUrl, null, null, null);
            // titleText shows the cannot-bind button text, and linkTextView shows the link button
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deviceCannotBindBtnTextDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, deviceLinkBtnTextDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, deviceBenefitsTitle);
            // bindButton shows the device main title as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindButton, deviceMainTitleDeviceBindButtonDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationText, deviceDeviceExpirationTime);
            // The expiration text is written even when it is about to be hidden.
            this.expirationText.setVisibility(textviewVisibilityInExpirationTextAndroidVISIBLEAndroidGONEInExpirationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceNodevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowTitleText, deviceArrowTitle);
            // cannotBindDescText gets its text here but its visibility from the 0x32 path, so the
            // two update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cannotBindDescText, deviceCannotBindDescTextDevice);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // One flag, allMyDeviceBtnShow, drives both benefitsArea and bindButton.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.benefitsArea, deviceViewAllMyDeviceBtnShowGet);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.bindButton, deviceViewAllMyDeviceBtnShowGet);
        }
        // Only a full refresh reaches this block, so listeners and fonts are set once per
        // invalidateAll and not on each device change; the listeners read mDevice at click time,
        // so they still act on the latest device.
        if ((dirtyFlags & 0x20L) != 0) {
            this.benefitsArea.setOnClickListener(mCallback2);
            this.deviceArea.setOnClickListener(mCallback3);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText2, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.bindButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.bindButton.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.expirationText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.deviceNameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.arrowTitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.cannotBindDescText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // cannotBindBtnShow controls both the button and its description text.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.cannotBindButton, deviceViewCannotBindBtnShowGet);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.cannotBindDescText, deviceViewCannotBindBtnShowGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the listener was built with: 1 from bindButton, 2 from
        // benefitsArea, 3 from deviceArea. A click does nothing unless both mDeviceView and
        // mDevice are set at that moment.
        switch(sourceId) {
            case 1: {
                com.ixlalor.store.base.component.device.DeviceView deviceView = mDeviceView;
                com.ixlalor.store.base.component.device.DeviceEntity device = mDevice;
                boolean deviceNotNull = false;

                deviceNotNull = (deviceView) != (null);
                if((deviceNotNull) && (device != null)) {
                    // bindButton runs the entity's right-top-arrow callback, the same one
                    // deviceArea runs.
                    deviceView.runCallback(device.getRightTopArrowCallback());
                }
                break;
            }
            case 2: {
                com.ixlalor.store.base.component.device.DeviceView deviceView = mDeviceView;
                com.ixlalor.store.base.component.device.DeviceEntity device = mDevice;
                boolean deviceNotNull = false;

                deviceNotNull = (deviceView) != (null);
                if((deviceNotNull) && (device != null)) {
                    // benefitsArea is the only source that runs the link-device callback.
                    deviceView.runCallback(device.getLinkDeviceCallback());
                }
                break;
            }
            case 3: {
                com.ixlalor.store.base.component.device.DeviceView deviceView = mDeviceView;
                com.ixlalor.store.base.component.device.DeviceEntity device = mDevice;
                boolean deviceNotNull = false;

                deviceNotNull = (deviceView) != (null);
                if((deviceNotNull) && (device != null)) {
                    // deviceArea shares the callback that bindButton uses.
                    deviceView.runCallback(device.getRightTopArrowCallback());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceView.benefitsLayoutShow
        flag 1 (0x2L): deviceView.cannotBindBtnShow
        flag 2 (0x4L): deviceView.allMyDeviceBtnShow
        flag 3 (0x8L): Device
        flag 4 (0x10L): deviceView
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(Device.deviceExpirationTime) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(Device.deviceExpirationTime) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
