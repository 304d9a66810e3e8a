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
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInImeiVerifyEntity;

/** Data binding base class of layout trade_in_imei_verify_layout (what the data binding compiler writes). */
public abstract class TradeInImeiVerifyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.LinearLayout llEnterImei;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusValueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountValueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView networkTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView networkValueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView productCodeTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldDeviceValueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldDeviceTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectedDeviceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imeiTitleView;

    @Bindable
    protected TradeInImeiVerifyEntity mEntity;

    /** Same view as bonusValueView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusPriceTv;
    /** Same view as bonusTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusTitleTv;
    /** Same view as oldDeviceTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView devicePriceTitleTv;
    /** Same view as oldDeviceValueView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView devicePriceTv;
    /** Same view as hintTextView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorTv;
    /** Same view as networkTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imeiTipTv;
    /** Same view as imeiTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imeiTitleTv;
    /** Same view as noteView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteTv;
    /** Same view as llEnterImei, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout priceDetailLayout;
    /** Same view as productCodeTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView receiveDeviceTv;
    /** Same view as selectedDeviceView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectedDeviceTitleTv;
    /** Same view as discountValueView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalPriceTv;
    /** Same view as discountTitleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalTitleTv;

    protected TradeInImeiVerifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText inputEt, com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.LinearLayout llEnterImei, androidx.appcompat.widget.AppCompatTextView bonusValueView, androidx.appcompat.widget.AppCompatTextView bonusTitleView, androidx.appcompat.widget.AppCompatTextView discountValueView, androidx.appcompat.widget.AppCompatTextView discountTitleView, androidx.appcompat.widget.AppCompatTextView networkTitleView, androidx.appcompat.widget.AppCompatTextView networkValueView, androidx.appcompat.widget.AppCompatTextView productCodeTitleView, androidx.appcompat.widget.AppCompatTextView noteView, androidx.appcompat.widget.AppCompatTextView oldDeviceValueView, androidx.appcompat.widget.AppCompatTextView oldDeviceTitleView, androidx.appcompat.widget.AppCompatTextView hintTextView, androidx.appcompat.widget.AppCompatTextView selectedDeviceView, androidx.appcompat.widget.AppCompatTextView imeiTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEt = inputEt;
        this.inputLayout = inputLayout;
        this.llEnterImei = llEnterImei;
        this.bonusValueView = bonusValueView;
        this.bonusTitleView = bonusTitleView;
        this.discountValueView = discountValueView;
        this.discountTitleView = discountTitleView;
        this.networkTitleView = networkTitleView;
        this.networkValueView = networkValueView;
        this.productCodeTitleView = productCodeTitleView;
        this.noteView = noteView;
        this.oldDeviceValueView = oldDeviceValueView;
        this.oldDeviceTitleView = oldDeviceTitleView;
        this.hintTextView = hintTextView;
        this.selectedDeviceView = selectedDeviceView;
        this.imeiTitleView = imeiTitleView;
        this.bonusPriceTv = bonusValueView;
        this.bonusTitleTv = bonusTitleView;
        this.devicePriceTitleTv = oldDeviceTitleView;
        this.devicePriceTv = oldDeviceValueView;
        this.errorTv = hintTextView;
        this.imeiTipTv = networkTitleView;
        this.imeiTitleTv = imeiTitleView;
        this.noteTv = noteView;
        this.priceDetailLayout = llEnterImei;
        this.receiveDeviceTv = productCodeTitleView;
        this.selectedDeviceTitleTv = selectedDeviceView;
        this.totalPriceTv = discountValueView;
        this.totalTitleTv = discountTitleView;
    }

    public abstract void setEntity(@Nullable TradeInImeiVerifyEntity entity);

    @Nullable
    public TradeInImeiVerifyEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static TradeInImeiVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TradeInImeiVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TradeInImeiVerifyLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_imei_verify_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TradeInImeiVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TradeInImeiVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TradeInImeiVerifyLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_imei_verify_layout, null, false, component);
    }

    public static TradeInImeiVerifyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeInImeiVerifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TradeInImeiVerifyLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_imei_verify_layout);
    }
}
