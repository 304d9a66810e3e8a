/*
 * Binds the insurance dialog layout and keeps its eleven views in final fields. Five more fields
 * are second names that point at the same view objects as existing fields. One bindable value, the
 * dialog entity, is stored in mEntity and written only through the abstract setEntity. The static
 * inflate and bind methods send the dialog_insurance_layout id, with either the default component
 * or a given one, into ViewDataBinding.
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
import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.store.font.OnePlusFont;

/** Data binding base class of layout dialog_insurance_layout (what the data binding compiler writes). */
public abstract class DialogInsuranceLayoutBinding extends ViewDataBinding {
    /**
     * Also reachable as btnConfirm; both fields hold the same button.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMall;
    /**
     * Typed as a plain View and also referenced by btnCancel, so a listener set through either
     * name acts on the one view.
     */
    @NonNull
    public final android.view.View empty;
    /**
     * Same object as btnClose.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLine;
    /**
     * Also exposed as tvTerms.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;
    /**
     * Also exposed as tvPresentPrice; tvOriginPrice is a separate view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPromotions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTimeLimit;

    /**
     * Null until setEntity runs; getEntity returns whatever was set last.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity mEntity;

    /** Same view as empty, under the name the Kotlin code uses. */
    @NonNull
    public final android.view.View btnCancel;
    /** Same view as ivClose, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    /** Same view as actionButton, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirm;
    /** Same view as tvPrice, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPresentPrice;
    /** Same view as tvDescription, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTerms;

    /**
     * Views arrive in the order of the field list. The plain fields are assigned first, then the
     * alias fields are copied from the same parameters, so each alias equals its source from
     * construction on.
     */
    protected DialogInsuranceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton actionButton, androidx.constraintlayout.widget.ConstraintLayout clMall, android.view.View empty, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatImageView ivLine, androidx.appcompat.widget.AppCompatTextView tvDescription, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvOriginPrice, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvPromotions, androidx.appcompat.widget.AppCompatTextView tvTimeLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.clMall = clMall;
        this.empty = empty;
        this.ivClose = ivClose;
        this.ivLine = ivLine;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvPromotions = tvPromotions;
        this.tvTimeLimit = tvTimeLimit;
        // Aliases are taken from the parameters, not looked up again. That makes btnCancel ==
        // empty, btnClose == ivClose, btnConfirm == actionButton, tvPresentPrice == tvPrice and
        // tvTerms == tvDescription by reference.
        this.btnCancel = empty;
        this.btnClose = ivClose;
        this.btnConfirm = actionButton;
        this.tvPresentPrice = tvPrice;
        this.tvTerms = tvDescription;
    }

    /**
     * Implemented by the subclass; getEntity reads the field this setter fills.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static DialogInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view only takes root's layout parameters.
        return ViewDataBinding.<DialogInsuranceLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_insurance_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument deprecated form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogInsuranceLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_insurance_layout, null, false, component);
    }

    public static DialogInsuranceLayoutBinding bind(@NonNull View view) {
        // Default-component form of the bind call below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInsuranceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_insurance_layout.
        return (DialogInsuranceLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_insurance_layout);
    }
}
