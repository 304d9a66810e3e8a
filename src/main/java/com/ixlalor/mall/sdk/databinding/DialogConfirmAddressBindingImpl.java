/*
 * Binds the dialog layout to a ConfirmAddressDialog. It keeps the root frame, title, close icon
 * and two buttons, and applies their fonts and click listeners. It also keeps the new-address
 * button's text in step with the dialog's loginState flag. Setting the dialog, or a change to
 * loginState, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the bits and updates only the views those bits cover. Clicks from the four views come
 * back to _internalCallbackOnClick by source id and are forwarded to the dialog when one is set.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.mall.sdk.BR;
import com.ixlalor.mall.sdk.R;

public class DialogConfirmAddressBindingImpl extends DialogConfirmAddressBinding implements com.ixlalor.mall.sdk.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 5–7, the views that have no binding expressions but are
     * still handed to the base class; slots 0–4 are found by their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.FrameLayout mboundView0;
    private final AppCompatTextView tvwTitle;
    private final AppCompatImageView tvwClose;
    private final MaterialButton tvwUseLocation;
    private final MaterialButton tvwNewAddress;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Pending-work bits: 0x1 means loginState changed, 0x2 means the dialog was replaced and 0x4
     * means full refresh. After construction every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_confirm_address, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.view_pin_code, 7);
    }

    public DialogConfirmAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the total slot count: 0–4 are the tagged views cast below and 5–7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogConfirmAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the dialog's loginState,
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.ixlalor.mall.view.address.PinCodeInputView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvwTitle = (AppCompatTextView) bindings[1];
        this.tvwTitle.setTag(null);
        this.tvwClose = (AppCompatImageView) bindings[2];
        this.tvwClose.setTag(null);
        this.tvwUseLocation = (MaterialButton) bindings[3];
        this.tvwUseLocation.setTag(null);
        this.tvwNewAddress = (MaterialButton) bindings[4];
        this.tvwNewAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough for a full refresh, because the 0x7 mask in executeBindings
            // also recomputes the button text when only this bit is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is accepted; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((com.ixlalor.mall.view.address.ConfirmAddressDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(com.ixlalor.mall.view.address.ConfirmAddressDialog Dialog) {
        this.mDialog = Dialog;
        // Bit 0x2 makes the next pass re-read loginState from the new dialog and re-register it,
        // but does not reapply fonts or listeners, which need 0x4.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogLoginState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogLoginState(androidx.databinding.ObservableBoolean DialogLoginState, int fieldId) {
        // ObservableBoolean reports a value change as a whole-object change (BR._all). Returning
        // true makes the base class schedule a rebind for bit 0x1.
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
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogLoginStateTvwTitleAndroidStringStrAddressAddNewTvwTitleAndroidStringStrAddressLoginAndChooseLocation = null;
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogLoginState = null;
        boolean dialogLoginStateJavaLangObjectNull = false;
        boolean dialogLoginStateGet = false;

        // Any of the three bits recomputes the text. Example: setDialog with loginState true
        // leaves flags at 0x2, so the text becomes str_address_add_new and the 0x4 block below is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {



            if (dialog != null) {
                // read dialog.loginState
                dialogLoginState = dialog.getLoginState();
            }
            // Registers local field 0 again on every pass, so a dialog swapped in by setDialog has
            // its own loginState watched.
            updateRegistration(0, dialogLoginState);

            dialogLoginStateJavaLangObjectNull = (dialogLoginState) != (null);
            // With no dialog or no loginState the flag stays false, which selects
            // str_address_login_and_choose_location.
            if (dialogLoginStateJavaLangObjectNull) {
                // read dialog.loginState.get()
                dialogLoginStateGet = dialogLoginState.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogLoginStateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read dialog.loginState ? R.string.str_address_add_new : R.string.str_address_login_and_choose_location
            dialogLoginStateTvwTitleAndroidStringStrAddressAddNewTvwTitleAndroidStringStrAddressLoginAndChooseLocation = ((dialogLoginStateGet) ? (tvwNewAddress.getResources().getString(com.ixlalor.store.R.string.str_address_add_new)) : (tvwNewAddress.getResources().getString(com.ixlalor.store.R.string.str_address_login_and_choose_location)));
        }
        // The chosen string is set on tvwNewAddress whenever any bit in 0x7 is set.
        if ((0x7L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwNewAddress, dialogLoginStateTvwTitleAndroidStringStrAddressAddNewTvwTitleAndroidStringStrAddressLoginAndChooseLocation);
        }
        // Only invalidateAll sets 0x4, so fonts and listeners are applied on the first bind and
        // after a later invalidateAll, not on each dialog or loginState change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvwTitle, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            this.tvwClose.setOnClickListener(mCallback2);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvwNewAddress, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvwNewAddress.setOnClickListener(mCallback4);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvwUseLocation, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvwUseLocation.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog = mDialog;
        boolean dialogJavaLangObjectNull = false;



        // Each case reads mDialog at click time and does nothing when it is null. Ids 1 (root
        // frame) and 2 (close icon) both call hideKeyboardAndDismiss, 4 (tvwNewAddress) calls
        // showSavedAddresses and 3 (tvwUseLocation) calls useCurrentLocation.
        switch(sourceId) {
            case 2: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.hideKeyboardAndDismiss();
                }
                break;
            }
            case 1: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.hideKeyboardAndDismiss();
                }
                break;
            }
            case 4: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.showSavedAddresses();
                }
                break;
            }
            case 3: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.useCurrentLocation();
                }
                break;
            }
        }
    }
}
