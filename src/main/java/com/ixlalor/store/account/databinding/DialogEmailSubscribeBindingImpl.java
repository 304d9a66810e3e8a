/*
 * Connects the email-subscribe dialog's views to an EmailSubscribeDialog. The container's
 * background follows the dialog's observable icon drawable, fonts are set on four views, and taps
 * on the close icon call back into the dialog. The dirty mask uses 0x1 for an icon change, 0x2 for
 * a new dialog and 0x4 for a full invalidation. Observer callbacks, setDialog and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the mask, re-reads and
 * re-registers the icon, and writes only the parts whose bits were set.
 */
package com.ixlalor.store.account.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.dialog.EmailSubscribeDialog;
import com.ixlalor.store.account.generated.callback.OnClickListener;

public class DialogEmailSubscribeBindingImpl extends DialogEmailSubscribeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 10 come from ids; the remaining slots 0 to 6 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_root, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.cb_btn, 10);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AppCompatImageView ivClose;
    /**
     * Built with source id 1 in the constructor and attached to ivClose in the first full pass.
     */
    private final View.OnClickListener clickListener;

    public DialogEmailSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogEmailSubscribeBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // 1 registration slot, used by updateRegistration for the icon field. tvTitle comes from
        // the tv_edit slot 9 and cbAgree from the cb_btn slot 10.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[6]
                , (AppCompatCheckBox) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (View) bindings[8]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        this.btnSubmit.setTag(null);
        this.clContainer.setTag(null);
        this.etEmail.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The close icon has no public field; it is kept here so its listener can be attached.
        this.ivClose = (AppCompatImageView) bindings[2];
        this.ivClose.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks tested in executeBindings (0x4 and 0x7), so this bit redoes
            // fonts, the listener and the background.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((EmailSubscribeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable EmailSubscribeDialog Dialog) {
        // 0x2 falls only under the 0x7 mask: a new dialog re-reads the icon and resets the
        // background, but fonts and the listener stay as they were.
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        // Slot 0 is the icon field; a true result asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onIconChanged((ObservableField<Drawable>) object_, fieldId);
        }
        return false;
    }

    private boolean onIconChanged(ObservableField<Drawable> Icon, int fieldId) {
        // Only BR._all notices mark the icon dirty; notices for other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass is left for the
        // next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon = null;
        com.ixlalor.store.account.dialog.EmailSubscribeDialog dialog = this.dialog;
        android.graphics.drawable.Drawable iconGetValue = null;

        // 0x7 = 0x4 | 0x2 | 0x1. Example: an icon change sets 0x1, so the icon is re-read and the
        // background reset while the 0x4 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if (dialog != null) {
                // read dialog.getIcon()
                Icon = dialog.getIcon();
            }
            // Moves the slot 0 observer to the current icon field; a null dialog clears it, and
            // the background is then bound to null.
            updateRegistration(0, Icon);


            if (Icon != null) {
                // read dialog.getIcon().get()
                iconGetValue = Icon.get();
            }
        }
        // Full invalidation only: fonts and the close listener.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.btnSubmit, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.etEmail, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            this.ivClose.setOnClickListener(clickListener);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvSubtitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvHint, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // iconGetValue is null when either the dialog or its icon field is missing.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindBackground(this.clContainer, iconGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
// dialog
        com.ixlalor.store.account.dialog.EmailSubscribeDialog dialog = this.dialog;
// dialog != null
        boolean dialogJavaLangObjectNull = false;


        // Without a dialog the tap is ignored; sourceId is not checked, since this is the only
        // listener.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            // callback dialog.onCloseClick()
            dialog.onCloseClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Icon
        flag 1 (0x2L): dialog
    flag mapping end*/
}
