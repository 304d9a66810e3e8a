package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout item_easy_upgrade_joined_layout (what the data binding compiler writes). */
public abstract class ItemEasyUpgradeJoinedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llPay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textEighth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFifth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textNinth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSeventh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSixth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThird;

        /** Same view as textFirst, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvPay;
    /** Same view as textSecond, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvOfferPercent;
    /** Same view as textThird, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvWithinMonths;
    /** Same view as textFourth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvAvoid;
    /** Same view as textFifth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvInstallment;
    /** Same view as textSixth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvRemainPercent;
    /** Same view as textSeventh, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvExchange;
    /** Same view as textEighth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvBonus;
    /** Same view as textNinth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvExchangeProgram;

  protected ItemEasyUpgradeJoinedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPay, androidx.appcompat.widget.AppCompatTextView textEighth, androidx.appcompat.widget.AppCompatTextView textFifth, androidx.appcompat.widget.AppCompatTextView textFirst, androidx.appcompat.widget.AppCompatTextView textFourth, androidx.appcompat.widget.AppCompatTextView textNinth, androidx.appcompat.widget.AppCompatTextView textSecond, androidx.appcompat.widget.AppCompatTextView textSeventh, androidx.appcompat.widget.AppCompatTextView textSixth, androidx.appcompat.widget.AppCompatTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPay = textFirst;
        this.tvOfferPercent = textSecond;
        this.tvWithinMonths = textThird;
        this.tvAvoid = textFourth;
        this.tvInstallment = textFifth;
        this.tvRemainPercent = textSixth;
        this.tvExchange = textSeventh;
        this.tvBonus = textEighth;
        this.tvExchangeProgram = textNinth;
        this.llPay = llPay;
        this.textEighth = textEighth;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textNinth = textNinth;
        this.textSecond = textSecond;
        this.textSeventh = textSeventh;
        this.textSixth = textSixth;
        this.textThird = textThird;
    }

    @NonNull
    public static ItemEasyUpgradeJoinedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEasyUpgradeJoinedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEasyUpgradeJoinedLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_easy_upgrade_joined_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEasyUpgradeJoinedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEasyUpgradeJoinedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEasyUpgradeJoinedLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_easy_upgrade_joined_layout, null, false, component);
    }

    public static ItemEasyUpgradeJoinedLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEasyUpgradeJoinedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEasyUpgradeJoinedLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_easy_upgrade_joined_layout);
    }
}
