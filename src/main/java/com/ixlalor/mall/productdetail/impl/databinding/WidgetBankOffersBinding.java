/*
 * Gives typed access to the widget_bank_offers layout: a LinearLayout of offers and an
 * AppCompatTextView title, held as final fields that a subclass passes in after finding the views.
 * The static inflate overloads create the views and the binding in one step. bind wraps a view
 * tree that was already inflated from this layout. All three use the default binding component.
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

/** Data binding base class of layout widget_bank_offers (what the data binding compiler writes). */
public abstract class WidgetBankOffersBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout offersList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offersTitle;

    protected WidgetBankOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout offersList, androidx.appcompat.widget.AppCompatTextView offersTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offersList = offersList;
        this.offersTitle = offersTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static WidgetBankOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WidgetBankOffersBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_bank_offers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetBankOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetBankOffersBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_bank_offers, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view tree was inflated from widget_bank_offers.
     */
    public static WidgetBankOffersBinding bind(@NonNull View view) {
        return (WidgetBankOffersBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.widget_bank_offers);
    }
}
