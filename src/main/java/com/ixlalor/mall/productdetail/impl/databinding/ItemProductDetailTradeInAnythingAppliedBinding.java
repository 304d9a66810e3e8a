/*
 * Holds the twelve views of item_product_detail_trade_in_anything_applied and the bound
 * ProductTradeInEntity. The delete icon, the spLink view and the UnderlineTextView link are also
 * reachable under second names that the constructor points at the same objects. Factories inflate
 * the layout or attach to an inflated view, with the short overloads passing the default binding
 * component to the ones that take one. Storing the entity is left to a concrete subclass.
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

/** Data binding base class of layout item_product_detail_trade_in_anything_applied (what the data binding compiler writes). */
public abstract class ItemProductDetailTradeInAnythingAppliedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    /**
     * A plain View rather than a text or image view; its alias linkIcon holds the same object.
     */
    @NonNull
    public final android.view.View spLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceBonus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceBonusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotal;
    /**
     * An UnderlineTextView, the only field of that type, also reachable as linkText.
     */
    @NonNull
    public final com.ixlalor.store.base.component.widget.UnderlineTextView tvLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTradeInHint;

    /**
     * Returned as is by getEntity, so it reads null until an entity is set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity;

    /** Same view as ivDelete, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteButton;
    /** Same view as spLink, under the name the Kotlin code uses. */
    @NonNull
    public final android.view.View linkIcon;
    /** Same view as tvLink, under the name the Kotlin code uses. */
    @NonNull
    public final com.ixlalor.store.base.component.widget.UnderlineTextView linkText;

    /**
     * Nine AppCompatTextView parameters are passed by position, so swapping two still compiles but
     * puts each view in the other's field; the call site must keep this order.
     */
    protected ItemProductDetailTradeInAnythingAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivDelete, android.view.View spLink, androidx.appcompat.widget.AppCompatTextView tvDeviceNameText, androidx.appcompat.widget.AppCompatTextView tvDeviceBonus, androidx.appcompat.widget.AppCompatTextView tvDeviceBonusText, androidx.appcompat.widget.AppCompatTextView tvDeviceName, androidx.appcompat.widget.AppCompatTextView tvDeviceValue, androidx.appcompat.widget.AppCompatTextView tvDeviceValueText, androidx.appcompat.widget.AppCompatTextView tvTotal, com.ixlalor.store.base.component.widget.UnderlineTextView tvLink, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvTradeInHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.spLink = spLink;
        this.tvDeviceNameText = tvDeviceNameText;
        this.tvDeviceBonus = tvDeviceBonus;
        this.tvDeviceBonusText = tvDeviceBonusText;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceValue = tvDeviceValue;
        this.tvDeviceValueText = tvDeviceValueText;
        this.tvTotal = tvTotal;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
        this.tvTradeInHint = tvTradeInHint;
        // Aliases are filled from the same arguments after the originals and are final, so each
        // pair always names one view.
        this.deleteButton = ivDelete;
        this.linkIcon = spLink;
        this.linkText = tvLink;
    }

    /**
     * Abstract, so how the entity is stored and the rebind requested is up to the concrete class.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity getEntity() {
        return entity;
    }

    @NonNull
    public static ItemProductDetailTradeInAnythingAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so each inflate path ends in one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailTradeInAnythingAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ItemProductDetailTradeInAnythingAppliedBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_anything_applied, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailTradeInAnythingAppliedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailTradeInAnythingAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from one and is left unattached.
        return ViewDataBinding.<ItemProductDetailTradeInAnythingAppliedBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_anything_applied, null, false, component);
    }

    public static ItemProductDetailTradeInAnythingAppliedBinding bind(@NonNull View view) {
        // Uses the default component, like the short inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailTradeInAnythingAppliedBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should come from this layout.
        return (ItemProductDetailTradeInAnythingAppliedBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_anything_applied);
    }
}
