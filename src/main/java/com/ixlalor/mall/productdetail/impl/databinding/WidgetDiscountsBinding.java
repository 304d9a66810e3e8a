/*
 * Gives typed access to the widget_discounts layout: its RecyclerView of discounts as a final
 * field, and a DiscountEntity variable. Subclasses receive the list view through the constructor
 * and implement setDiscountEntity; getDiscountEntity returns the last value set, or null before
 * any. inflate creates the layout and the binding together, bind wraps a tree already inflated
 * from the layout, and both use the default binding component.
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

/** Data binding base class of layout widget_discounts (what the data binding compiler writes). */
public abstract class WidgetDiscountsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView discountList;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity mDiscountEntity;

    protected WidgetDiscountsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView discountList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountList = discountList;
    }

    /**
     * Implementations must write mDiscountEntity, because that is the field the getter returns.
     */
    public abstract void setDiscountEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity getDiscountEntity() {
        return mDiscountEntity;
    }

    @NonNull
    public static WidgetDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WidgetDiscountsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_discounts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetDiscountsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_discounts, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view tree having been inflated from widget_discounts.
     */
    public static WidgetDiscountsBinding bind(@NonNull View view) {
        return (WidgetDiscountsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.widget_discounts);
    }
}
