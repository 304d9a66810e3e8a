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

    /** Same view as tvBenefitTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /** Same view as tvBenefitDesc, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    /** Same view as tvPayTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pay;
    /** Same view as tvPayDesc, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView installmentPayment;
    /** Same view as tvAvoidTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView avoid;
    /** Same view as tvAvoidDesc, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountPercent;
    /** Same view as tvExchangeTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchange;
    /** Same view as tvExchangeDesc, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonus;
    /** Same view as tvIcBankTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeProgram;
    /** Same view as tvIcBankDesc, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView creditCard;
    /** Same view as tvContactTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView onlyWorksWith;
    /** Same view as tvContactSubtitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView withInMonths;
    /** Same view as tvStoreTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    /** Same view as tvUpgradeNow, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView agreeAndJoin;

        /** Same view as tvSelectOptions, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView offerPercentage;

  protected DialogEasyUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvUpgradeNow, androidx.appcompat.widget.AppCompatImageView ivOnlyWorks, android.widget.LinearLayout llAvoid, android.widget.LinearLayout llExchange, android.widget.LinearLayout llIcBank, android.widget.LinearLayout llPay, androidx.appcompat.widget.AppCompatTextView tvAvoidDesc, androidx.appcompat.widget.AppCompatTextView tvAvoidTitle, androidx.appcompat.widget.AppCompatTextView tvBenefitDesc, androidx.appcompat.widget.AppCompatTextView tvBenefitTitle, androidx.appcompat.widget.AppCompatTextView tvContactSubtitle, androidx.appcompat.widget.AppCompatTextView tvContactTitle, androidx.appcompat.widget.AppCompatTextView tvExchangeDesc, androidx.appcompat.widget.AppCompatTextView tvExchangeTitle, androidx.appcompat.widget.AppCompatTextView tvIcBankDesc, androidx.appcompat.widget.AppCompatTextView tvIcBankTitle, androidx.appcompat.widget.AppCompatTextView tvPayDesc, androidx.appcompat.widget.AppCompatTextView tvPayTitle, androidx.appcompat.widget.AppCompatTextView tvSelectOptions, androidx.appcompat.widget.AppCompatTextView tvStoreTitle, android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerPercentage = tvSelectOptions;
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
        this.title = tvBenefitTitle;
        this.description = tvBenefitDesc;
        this.pay = tvPayTitle;
        this.installmentPayment = tvPayDesc;
        this.avoid = tvAvoidTitle;
        this.discountPercent = tvAvoidDesc;
        this.exchange = tvExchangeTitle;
        this.bonus = tvExchangeDesc;
        this.exchangeProgram = tvIcBankTitle;
        this.creditCard = tvIcBankDesc;
        this.onlyWorksWith = tvContactTitle;
        this.withInMonths = tvContactSubtitle;
        this.termsText = tvStoreTitle;
        this.agreeAndJoin = tvUpgradeNow;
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

    /** EasyUpgradeDialog sets itself under the name easyUpgradeDialog. */
    public void setEasyUpgradeDialog(@Nullable com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog dialog) {
        setDialog(dialog);
    }

    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog getEasyUpgradeDialog() {
        return getDialog();
    }
}
