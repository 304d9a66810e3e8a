/*
 * Abstract binding for the pad coupon item. It exposes the coupon RecyclerView and the title text
 * that ItemPadCouponBindingImpl locates, and holds the MultiCouponEntity passed to
 * setMultiCouponEntity, which that subclass implements.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity;

public abstract class ItemPadCouponBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Read by the subclass's executeBindings to fill the title.
     */
    protected MultiCouponEntity mEntity;

    protected ItemPadCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView couponList
        , androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponList = couponList;
        this.titleText = titleText;
    }
    public abstract void setMultiCouponEntity(@Nullable MultiCouponEntity MultiCouponEntity);
}
