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

/** Data binding base class of layout dialog_easy_upgrade (what the data binding compiler writes). */
public abstract class DialogEasyUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUpgradeNow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOnlyWorks;
    @NonNull
    public final android.widget.LinearLayout llAvoid;
    @NonNull
    public final android.widget.LinearLayout llExchange;
    @NonNull
    public final android.widget.LinearLayout llIcBank;
    @NonNull
    public final android.widget.LinearLayout llPay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAvoidDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAvoidTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBenefitDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBenefitTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExchangeDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExchangeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIcBankDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIcBankTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectOptions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStoreTitle;
    @NonNull
    public final android.view.View viewDivider;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog mDialog;

    protected DialogEasyUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvUpgradeNow, androidx.appcompat.widget.AppCompatImageView ivOnlyWorks, android.widget.LinearLayout llAvoid, android.widget.LinearLayout llExchange, android.widget.LinearLayout llIcBank, android.widget.LinearLayout llPay, androidx.appcompat.widget.AppCompatTextView tvAvoidDesc, androidx.appcompat.widget.AppCompatTextView tvAvoidTitle, androidx.appcompat.widget.AppCompatTextView tvBenefitDesc, androidx.appcompat.widget.AppCompatTextView tvBenefitTitle, androidx.appcompat.widget.AppCompatTextView tvContactSubtitle, androidx.appcompat.widget.AppCompatTextView tvContactTitle, androidx.appcompat.widget.AppCompatTextView tvExchangeDesc, androidx.appcompat.widget.AppCompatTextView tvExchangeTitle, androidx.appcompat.widget.AppCompatTextView tvIcBankDesc, androidx.appcompat.widget.AppCompatTextView tvIcBankTitle, androidx.appcompat.widget.AppCompatTextView tvPayDesc, androidx.appcompat.widget.AppCompatTextView tvPayTitle, androidx.appcompat.widget.AppCompatTextView tvSelectOptions, androidx.appcompat.widget.AppCompatTextView tvStoreTitle, android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpgradeNow = tvUpgradeNow;
        this.ivOnlyWorks = ivOnlyWorks;
        this.llAvoid = llAvoid;
        this.llExchange = llExchange;
        this.llIcBank = llIcBank;
        this.llPay = llPay;
        this.tvAvoidDesc = tvAvoidDesc;
        this.tvAvoidTitle = tvAvoidTitle;
        this.tvBenefitDesc = tvBenefitDesc;
        this.tvBenefitTitle = tvBenefitTitle;
        this.tvContactSubtitle = tvContactSubtitle;
        this.tvContactTitle = tvContactTitle;
        this.tvExchangeDesc = tvExchangeDesc;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvIcBankDesc = tvIcBankDesc;
        this.tvIcBankTitle = tvIcBankTitle;
        this.tvPayDesc = tvPayDesc;
        this.tvPayTitle = tvPayTitle;
        this.tvSelectOptions = tvSelectOptions;
        this.tvStoreTitle = tvStoreTitle;
        this.viewDivider = viewDivider;
    }

    public abstract void setDialog(@Nullable com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog dialog);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogEasyUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEasyUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogEasyUpgradeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_easy_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEasyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEasyUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEasyUpgradeBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_easy_upgrade, null, false, component);
    }

    public static DialogEasyUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEasyUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEasyUpgradeBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_easy_upgrade);
    }
}
