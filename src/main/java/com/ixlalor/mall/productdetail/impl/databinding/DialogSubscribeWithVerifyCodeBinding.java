/*
 * Gives typed access to the fifteen views of the dialog_subscribe_with_verify_code layout: a phone
 * input row with a country code text, a code input row, a send text, hint, error and tip texts, a
 * close image and a divider. Unlike the two other dialog bindings shown, it keeps each view under
 * one field with no second names. The static inflate and bind methods let the data binding library
 * create or attach the concrete subclass, whose call to the protected constructor sets every field
 * once. The class holds no state besides these references.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlalor.store.font.OnePlusFont;

/** Data binding base class of layout dialog_subscribe_with_verify_code (what the data binding compiler writes). */
public abstract class DialogSubscribeWithVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat codeVerifyInputLy;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatTextView tvCountryCode;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayoutCompat phoneInputLy;
    @NonNull
    public final AppCompatImageView tvClose;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvSend;
    @NonNull
    public final AppCompatTextView tvHint;
    @NonNull
    public final AppCompatTextView tvError;
    @NonNull
    public final AppCompatTextView tvTip;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDivider;

    /**
     * The many parameters of the same type are matched by position only. Reordering them here
     * without the subclass would silently bind the wrong widgets, for example tvHint and tvError.
     */
    protected DialogSubscribeWithVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat codeVerifyInputLy, ConstraintLayout contentRoot, AppCompatEditText phoneInput, AppCompatTextView tvCountryCode, AppCompatEditText codeInput, FrameLayout frameLayout, LinearLayoutCompat phoneInputLy, AppCompatImageView tvClose, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvSend, AppCompatTextView tvHint, AppCompatTextView tvError, AppCompatTextView tvTip, View viewDivider) {
        // Must come first so the base class holds the component, the root view and the tracking of
        // _localFieldCount observable fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeVerifyInputLy = codeVerifyInputLy;
        this.contentRoot = contentRoot;
        this.phoneInput = phoneInput;
        this.tvCountryCode = tvCountryCode;
        this.codeInput = codeInput;
        this.frameLayout = frameLayout;
        this.phoneInputLy = phoneInputLy;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvSend = tvSend;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.tvTip = tvTip;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static DialogSubscribeWithVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, possibly null, to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSubscribeWithVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_subscribe_with_verify_code with root as the parent.
        // attachToRoot decides whether the tree is added to root or only sized by its layout
        // params.
        return ViewDataBinding.<DialogSubscribeWithVerifyCodeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_verify_code, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSubscribeWithVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSubscribeWithVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and has no container layout
        // params.
        return ViewDataBinding.<DialogSubscribeWithVerifyCodeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_verify_code, null, false, component);
    }

    public static DialogSubscribeWithVerifyCodeBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSubscribeWithVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of dialog_subscribe_with_verify_code, the
        // layout id passed for the lookup.
        return (DialogSubscribeWithVerifyCodeBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_verify_code);
    }
}
