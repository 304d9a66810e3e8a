/*
 * Gives typed access to the eight views of the dialog_subscribe_with_email layout, among them an
 * auto-complete email input, a close image and several text views. Instances come only from the
 * static inflate and bind methods, which hand the work to the data binding library and receive a
 * concrete subclass. That subclass's call to the protected constructor sets every field once.
 * Seven extra fields name the same views a second time, so two field names can reach one widget,
 * and only frameLayout has a single name.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import android.widget.FrameLayout;
import com.ixlalor.store.font.OnePlusFont;

/** Data binding base class of layout dialog_subscribe_with_email (what the data binding compiler writes). */
public abstract class DialogSubscribeWithEmailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final AppCompatAutoCompleteTextView emailInput;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView tvClose;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvHint;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /** Same view as tvClose, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView civCancel;
    /** Same view as emailInput, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView editEmail;
    /** Same view as contentRoot, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlClickContent;
    /** Same view as tvTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTheFirstToKnow;
    /** Same view as tvSubtitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEarnChanceWinFree;
    /** Same view as tvHint, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvalidEmail;
    /** Same view as tvDescription, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubmitBtn;

    protected DialogSubscribeWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentRoot, AppCompatAutoCompleteTextView emailInput, FrameLayout frameLayout, AppCompatImageView tvClose, AppCompatTextView tvDescription, AppCompatTextView tvHint, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        // The base constructor must run first. It records the component and root view and sizes
        // its tracking of observable local fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.emailInput = emailInput;
        this.frameLayout = frameLayout;
        this.tvClose = tvClose;
        this.tvDescription = tvDescription;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        // These assignments reuse the parameters, so, for example, tvInvalidEmail and tvHint are
        // one object, and a visibility change through either is seen through both. Every final
        // alias has to be assigned here, or the class fails to compile.
        this.civCancel = tvClose;
        this.editEmail = emailInput;
        this.rlClickContent = contentRoot;
        this.tvTheFirstToKnow = tvTitle;
        this.tvEarnChanceWinFree = tvSubtitle;
        this.tvInvalidEmail = tvHint;
        this.tvSubmitBtn = tvDescription;
    }

    @NonNull
    public static DialogSubscribeWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSubscribeWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_subscribe_with_email under root. A true attachToRoot adds the
        // tree to root; false only borrows root's layout params.
        return ViewDataBinding.<DialogSubscribeWithEmailBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_email, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSubscribeWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSubscribeWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root has no layout params from a container until it is
        // attached somewhere.
        return ViewDataBinding.<DialogSubscribeWithEmailBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_email, null, false, component);
    }

    public static DialogSubscribeWithEmailBinding bind(@NonNull View view) {
        // Binds an already inflated view tree rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSubscribeWithEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of dialog_subscribe_with_email, because the lookup is
        // keyed on that layout id.
        return (DialogSubscribeWithEmailBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_email);
    }
}
