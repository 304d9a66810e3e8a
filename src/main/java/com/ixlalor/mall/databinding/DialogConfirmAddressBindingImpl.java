/*
 * Binds an address confirmation dialog layout to a ConfirmAddressDialog, set through setVariable
 * or setDialog. The dialog's editMode ObservableBoolean is watched in local slot 0 and picks the
 * action button's text. Four click listeners, each built with a source id, funnel into
 * _internalCallbackOnClick, which calls the dialog's close, confirm or action method. Fonts and
 * listeners are attached only on a full invalidation, which the constructor requests after the
 * listeners exist.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.R;

public class DialogConfirmAddressBindingImpl extends DialogConfirmAddressBinding implements com.ixlalor.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pin code input is found by R.id.view_pin_code at slot 5; slots 0 to 4 are the tagged
        // root, title, close image, confirm button and action button.
        sViewsWithIds.put(R.id.view_pin_code, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    private final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public DialogConfirmAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixlalor.mall.view.address.PinCodeInputView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.closeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.closeImage.setTag(null);
        this.confirmButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.confirmButton.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new com.ixlalor.mall.generated.callback.OnClickListener(this, 3);
        // Source ids are 3 for the confirm button, 4 for the action button, 1 for the root layout
        // and 2 for the close image; the same ids select the branch in _internalCallbackOnClick.
        // All four are assigned before invalidateAll, so the pass it requests attaches non-null
        // listeners.
        actionClickListener = new com.ixlalor.mall.generated.callback.OnClickListener(this, 4);
        rootClickListener = new com.ixlalor.mall.generated.callback.OnClickListener(this, 1);
        closeClickListener = new com.ixlalor.mall.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7 and alone triggers font and listener setup, so a full
                // pass does both and recomputes the action text.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of the dialog variable
        if (3 == variableId) {
            setDialog((com.ixlalor.mall.view.address.ConfirmAddressDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixlalor.mall.view.address.ConfirmAddressDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 re-reads editMode from the new dialog and resets the action text; fonts and
            // listeners stay attached, and since clicks read mDialog when they happen they reach
            // the new dialog without rewiring.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEditModeChanged(androidx.databinding.ObservableBoolean editMode, int fieldId) {
        // Only a whole-value change (fieldId 0) of editMode sets bit 0x1 and returns true to
        // request a rebind.
        if (fieldId == 0) {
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
        // Read once into a local, so every read in this pass uses the same dialog even if
        // setDialog runs meanwhile.
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog = mDialog;
        boolean dialogEditModeGet = false;
        java.lang.String actionButtonText = null;
        androidx.databinding.ObservableBoolean dialogEditMode = null;

        // Mask 0x7 covers editMode, dialog and full invalidation, so any pending flag recomputes
        // the action text. Example: dialog is null, dialogEditMode stays null, dialogEditModeGet
        // stays false, and the button shows str_address_login_and_choose_location.
        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.getEditMode()
                    dialogEditMode = dialog.getEditMode();
                }
                // Slot 0 follows the current dialog's editMode, including null, so later toggles
                // reach onEditModeChanged.
                updateRegistration(0, dialogEditMode);


                if (dialogEditMode != null) {
                    // read dialog.getEditMode().get()
                    dialogEditModeGet = dialogEditMode.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogEditModeGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read dialog.getEditMode().get() ? @string/str_address_add_new : @string/str_address_login_and_choose_location
                actionButtonText = ((dialogEditModeGet) ? (actionButton.getResources().getString(R.string.str_address_add_new)) : (actionButton.getResources().getString(R.string.str_address_login_and_choose_location)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation; the root and close image both get listeners whose
            // branches call onCloseClick.
            this.rootLayout.setOnClickListener(rootClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.closeImage.setOnClickListener(closeClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.confirmButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.confirmButton.setOnClickListener(confirmClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.actionButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same 0x7 mask as the text computation, so the computed string is
            // always the one written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog.onCloseClick()
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull1 = false;
        // dialog.onCloseClick()
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog1 = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull2 = false;
        // dialog.onConfirmClick()
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog2 = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull3 = false;
        // dialog.onActionClick()
        com.ixlalor.mall.view.address.ConfirmAddressDialog dialog3 = mDialog;



        // sourceId is the id given to each view's listener; when mDialog is null the click does
        // nothing, and ids outside 1 to 4 fall through with no effect.
        switch(sourceId) {
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull2 = (dialog2) != (null);
                if (dialogJavaLangObjectNull2) {


                    dialog2.onConfirmClick();
                }
                break;
            }
            case 4: {
                // dialog != null
                dialogJavaLangObjectNull3 = (dialog3) != (null);
                if (dialogJavaLangObjectNull3) {


                    dialog3.onActionClick();
                }
                break;
            }
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onCloseClick();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull1 = (dialog1) != (null);
                if (dialogJavaLangObjectNull1) {


                    dialog1.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.getEditMode()
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flag 3 (0x8L): dialog.getEditMode().get() ? @string/str_address_add_new : @string/str_address_login_and_choose_location
        flag 4 (0x10L): dialog.getEditMode().get() ? @string/str_address_add_new : @string/str_address_login_and_choose_location
    flag mapping end*/
}
