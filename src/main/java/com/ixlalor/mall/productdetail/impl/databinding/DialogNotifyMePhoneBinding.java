/*
 * Holds direct references to the views of the dialog_notify_me_phone layout, so callers read
 * widgets from fields instead of looking them up by id. The static inflate and bind methods pass
 * inflation, or binding of an existing view, to the data binding library, which returns a concrete
 * subclass. Because the class is abstract, every instance is such a subclass, and its call to the
 * protected constructor fills the fields. Nine fields are second names for views already held
 * under another field and get the same object. No state beyond these view references is kept here.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout dialog_notify_me_phone (what the data binding compiler writes). */
public abstract class DialogNotifyMePhoneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView prefixText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneEditText;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat inputLy;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyCheckbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /** Same view as checkbox, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;
    /** Same view as tvClose, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    /** Same view as contentRoot, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /** Same view as descriptionText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descText;
    /** Same view as infoText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /** Same view as phoneEditText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    /** Same view as inputLy, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat phoneInputContainer;
    /** Same view as detailText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView privacyText;
    /** Same view as footerText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitButton;

    /**
     * Protected, so only a subclass can call it. The parameter order must match what that subclass
     * passes, since several parameters share a type and a swap would still compile.
     */
    protected DialogNotifyMePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkbox, androidx.constraintlayout.widget.ConstraintLayout contentRoot, androidx.appcompat.widget.AppCompatTextView prefixText, androidx.appcompat.widget.AppCompatEditText phoneEditText, android.widget.FrameLayout rootLayout, androidx.appcompat.widget.LinearLayoutCompat inputLy, androidx.appcompat.widget.LinearLayoutCompat lyCheckbox, androidx.appcompat.widget.AppCompatImageView tvClose, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.appcompat.widget.AppCompatTextView infoText, androidx.appcompat.widget.AppCompatTextView footerText, androidx.appcompat.widget.AppCompatTextView detailText, androidx.appcompat.widget.AppCompatTextView titleText) {
        // The base class gets the binding component and the root view, and _localFieldCount tells
        // it how many observable local fields to track. The view fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.contentRoot = contentRoot;
        this.prefixText = prefixText;
        this.phoneEditText = phoneEditText;
        this.rootLayout = rootLayout;
        this.inputLy = inputLy;
        this.lyCheckbox = lyCheckbox;
        this.tvClose = tvClose;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.titleText = titleText;
        // Each alias takes the very same parameter object, not a copy, so errorText == infoText
        // holds and text set through either field shows in one TextView. Removing an alias line
        // leaves that final field unassigned, and the class no longer compiles.
        this.agreeCheckBox = checkbox;
        this.closeButton = tvClose;
        this.contentLayout = contentRoot;
        this.descText = descriptionText;
        this.errorText = infoText;
        this.phoneInput = phoneEditText;
        this.phoneInputContainer = inputLy;
        this.privacyText = detailText;
        this.submitButton = footerText;
    }

    @NonNull
    public static DialogNotifyMePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is whatever was last given to
        // DataBindingUtil.setDefaultComponent and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyMePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_notify_me_phone with root as the parent. When attachToRoot is
        // true the new tree is added to root; otherwise root only supplies layout params. The
        // binding for the new tree is returned.
        return ViewDataBinding.<DialogNotifyMePhoneBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me_phone, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNotifyMePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyMePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree whose root has no parent
        // layout params until it is added to a container.
        return ViewDataBinding.<DialogNotifyMePhoneBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me_phone, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one, using the default
     * component.
     */
    public static DialogNotifyMePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyMePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id, and the cast relies on view being
        // the root of dialog_notify_me_phone.
        return (DialogNotifyMePhoneBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me_phone);
    }
}
