/*
 * Declares the email-subscribe dialog's binding type. It holds public final references to the
 * submit button, the agreement checkbox, the container, the divider, the email input and its
 * layout, and three text views. It also holds the bindable dialog object that the subclass binds
 * against.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.store.account.dialog.EmailSubscribeDialog;

public abstract class DialogEmailSubscribeBinding extends ViewDataBinding {

    public final AppCompatButton btnSubmit;
    public final AppCompatCheckBox cbAgree;
    public final ConstraintLayout clContainer;
    public final View divider;
    public final TextInputEditText etEmail;
    public final TextInputLayout tilEmail;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvHint;

    /**
     * Supplies the background drawable and the close-click handler; null until setDialog runs.
     */
    @Bindable
    protected EmailSubscribeDialog dialog;

    /**
     * The subclass passes 1 for _localFieldCount, for the icon observable.
     */
    protected DialogEmailSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatButton btnSubmit, AppCompatCheckBox cbAgree,
                                          ConstraintLayout clContainer, View divider,
                                          TextInputEditText etEmail, TextInputLayout tilEmail,
                                          AppCompatTextView tvTitle, AppCompatTextView tvSubtitle,
                                          AppCompatTextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cbAgree = cbAgree;
        this.clContainer = clContainer;
        this.divider = divider;
        this.etEmail = etEmail;
        this.tilEmail = tilEmail;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHint = tvHint;
    }

    /**
     * The subclass stores the dialog, marks it dirty and schedules a rebind.
     */
    public abstract void setDialog(@Nullable EmailSubscribeDialog dialog);
}
