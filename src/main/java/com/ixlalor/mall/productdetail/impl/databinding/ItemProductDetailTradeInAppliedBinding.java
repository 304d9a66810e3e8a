/*
 * Gives typed access to the views and two bindable variables of the
 * item_product_detail_trade_in_applied layout. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete subclass for the layout id. That subclass passes
 * fifteen views to the constructor and implements both setters. The constructor stores each view
 * once and six of them again under a second name, so both names reach the same view objects. The
 * getters only read the protected fields that the setters fill.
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

/** Data binding base class of layout item_product_detail_trade_in_applied (what the data binding compiler writes). */
public abstract class ItemProductDetailTradeInAppliedBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it stays tied to the inflated
     * root for the binding's lifetime. The annotation marks it as never null.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceBonus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceBonusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceDiscountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTradeInHint;

    /**
     * getEntity returns this exactly as stored, and it is null until some code sets it.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity;

    /**
     * Held like entity: a null from getAppliedView means either nothing was set or null was set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView appliedView;

    /** Same view as tvDeviceDiscountText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstView;
    /** Same view as tvDeviceDiscount, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondView;
    /** Same view as tvLink, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkView;
    /** Same view as ivEdit, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editView;
    /** Same view as ivDelete, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteView;
    /** Same view as tvTradeInHint, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteView;

    /**
     * The arguments after _localFieldCount must come in exactly this order, because the subclass
     * passes them by position. Swapping two views of the same widget type would still compile but
     * bind the wrong view. _localFieldCount goes to ViewDataBinding as the number of observable
     * fields it tracks.
     */
    protected ItemProductDetailTradeInAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivDelete, androidx.appcompat.widget.AppCompatImageView ivEdit, androidx.appcompat.widget.AppCompatImageView ivLine, androidx.appcompat.widget.AppCompatTextView tvDeviceNameText, androidx.appcompat.widget.AppCompatTextView tvDeviceBonus, androidx.appcompat.widget.AppCompatTextView tvDeviceBonusText, androidx.appcompat.widget.AppCompatTextView tvDeviceDiscountText, androidx.appcompat.widget.AppCompatTextView tvDeviceName, androidx.appcompat.widget.AppCompatTextView tvDeviceValue, androidx.appcompat.widget.AppCompatTextView tvDeviceValueText, androidx.appcompat.widget.AppCompatTextView tvDeviceDiscount, androidx.appcompat.widget.AppCompatTextView tvTotal, androidx.appcompat.widget.AppCompatTextView tvLink, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvTradeInHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivLine = ivLine;
        this.tvDeviceNameText = tvDeviceNameText;
        this.tvDeviceBonus = tvDeviceBonus;
        this.tvDeviceBonusText = tvDeviceBonusText;
        this.tvDeviceDiscountText = tvDeviceDiscountText;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceValue = tvDeviceValue;
        this.tvDeviceValueText = tvDeviceValueText;
        this.tvDeviceDiscount = tvDeviceDiscount;
        this.tvTotal = tvTotal;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
        this.tvTradeInHint = tvTradeInHint;
        // These six assignments reuse the parameters rather than making new views. For example,
        // firstView == tvDeviceDiscountText, so text set through either name shows in the same
        // widget.
        this.firstView = tvDeviceDiscountText;
        this.secondView = tvDeviceDiscount;
        this.linkView = tvLink;
        this.editView = ivEdit;
        this.deleteView = ivDelete;
        this.noteView = tvTradeInHint;
    }

    /**
     * Abstract, so the concrete binding decides how a new entity is stored and pushed to the
     * views. The annotation allows null.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity getEntity() {
        return entity;
    }

    public abstract void setAppliedView(@Nullable com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView appliedView);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView getAppliedView() {
        return appliedView;
    }

    /**
     * Takes the default binding component from DataBindingUtil, which may be null, and forwards to
     * the four-argument overload.
     */
    @NonNull
    public static ItemProductDetailTradeInAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters. Either way, the binding for the new root is returned.
     */
    @NonNull
    @Deprecated
    public static ItemProductDetailTradeInAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailTradeInAppliedBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_applied, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root has no layout parameters until it is added to a
     * ViewGroup.
     */
    @NonNull
    public static ItemProductDetailTradeInAppliedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailTradeInAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailTradeInAppliedBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_applied, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_product_detail_trade_in_applied layout, and
     * the result is cast to this type.
     */
    public static ItemProductDetailTradeInAppliedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailTradeInAppliedBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first, then the view and this layout's id, matching ViewDataBinding's
        // parameter order.
        return (ItemProductDetailTradeInAppliedBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_applied);
    }
}
