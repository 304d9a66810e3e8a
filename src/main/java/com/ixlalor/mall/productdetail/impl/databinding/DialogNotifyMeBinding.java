/*
 * Binds the notify-me dialog layout. Eleven views are passed to the constructor and held in final
 * fields: a checkbox, a text input, several containers, a close image and five texts. No bindable
 * values are declared, so the binding carries only views. The static inflate and bind methods send
 * the dialog_notify_me id, with the default or a given component, to ViewDataBinding, which builds
 * the concrete subclass.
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

/** Data binding base class of layout dialog_notify_me (what the data binding compiler writes). */
public abstract class DialogNotifyMeBinding extends ViewDataBinding {
    /**
     * The checked state is read from this view; lyCheckbox is a separate field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    /**
     * The user's input is read from this view's text; the binding keeps no copy of the entered
     * value.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEditText;
    /**
     * A FrameLayout field distinct from contentRoot, which is a ConstraintLayout.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyCheckbox;
    /**
     * Despite its tv prefix this is an AppCompatImageView, so text setters do not apply to it.
     */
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
    /**
     * One of the five AppCompatTextView fields, each holding a separate view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Every argument is stored unchanged, and there are no alias fields, so each view has exactly
     * one name.
     */
    protected DialogNotifyMeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkbox, androidx.constraintlayout.widget.ConstraintLayout contentRoot, androidx.appcompat.widget.AppCompatEditText inputEditText, android.widget.FrameLayout rootLayout, androidx.appcompat.widget.LinearLayoutCompat lyCheckbox, androidx.appcompat.widget.AppCompatImageView tvClose, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.appcompat.widget.AppCompatTextView infoText, androidx.appcompat.widget.AppCompatTextView footerText, androidx.appcompat.widget.AppCompatTextView detailText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.contentRoot = contentRoot;
        this.inputEditText = inputEditText;
        this.rootLayout = rootLayout;
        this.lyCheckbox = lyCheckbox;
        this.tvClose = tvClose;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument deprecated form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflateInternal call as above, but with no parent.
        return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me, null, false, component);
    }

    public static DialogNotifyMeBinding bind(@NonNull View view) {
        // Default-component form of the bind call below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_notify_me.
        return (DialogNotifyMeBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me);
    }
}
