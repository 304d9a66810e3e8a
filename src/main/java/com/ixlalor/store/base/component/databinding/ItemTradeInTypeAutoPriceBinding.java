/*
 * Declares the binding type for the ItemTradeInTypeAutoPrice layout: public final references to a
 * button, three image views and five text views, plus protected entity and view objects that
 * subclasses set through setEntity and setView.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.tradein.TradeInView;
import com.ixlalor.store.base.component.tradein.TradeInViewEntity;

public abstract class ItemTradeInTypeAutoPriceBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView descText;
    protected TradeInViewEntity mEntity;
    protected TradeInView mView;
    /**
     * The constructor stores each view exactly as passed. The nine parameters are all views of the
     * layout, so the implementing class must supply them in this order.
     */
    protected ItemTradeInTypeAutoPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , AppCompatImageView iconImage
        , AppCompatImageView badgeImage
        , AppCompatImageView arrowImage
        , AppCompatTextView titleText
        , AppCompatTextView priceText
        , AppCompatTextView oldPriceText
        , AppCompatTextView tipText
        , AppCompatTextView descText
        ) {
        // The local field count goes to the superclass unchanged and sets how many observable
        // fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.tipText = tipText;
        this.descText = descText;
    }
    /**
     * These setters are abstract, so each implementing class decides how setting an entity or a
     * view marks the binding for refresh.
     */
    public abstract void setEntity(TradeInViewEntity Entity);
    public abstract void setView(TradeInView View);
}
