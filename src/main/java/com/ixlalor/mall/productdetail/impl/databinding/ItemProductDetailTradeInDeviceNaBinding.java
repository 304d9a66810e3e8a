/*
 * Declares the nine views and the trade-in entity variable for the device-na item. A concrete
 * subclass passes its mapped views to the constructor, and its setTradeInEntity stores the entity
 * in the protected field and schedules the pass that reads it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity;

public abstract class ItemProductDetailTradeInDeviceNaBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView descriptionTextView;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView productImageView;
    public final AppCompatTextView labelTextView;
    public final AppCompatTextView valueTextView;
    public final AppCompatTextView priceTextView;
    public final AppCompatTextView noteTextView;
    public final AppCompatTextView extraTextView;
    /**
     * Null until a setter stores an entity; getTradeInEntity reads it back unchanged.
     */
    protected ProductTradeInEntity tradeInEntity;

    protected ItemProductDetailTradeInDeviceNaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleTextView
        , AppCompatTextView descriptionTextView
        , ConstraintLayout containerLayout
        , AppCompatImageView productImageView
        , AppCompatTextView labelTextView
        , AppCompatTextView valueTextView
        , AppCompatTextView priceTextView
        , AppCompatTextView noteTextView
        , AppCompatTextView extraTextView
    ) {
        // The local field count goes straight to ViewDataBinding; the implementation passes 0, so
        // no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.containerLayout = containerLayout;
        this.productImageView = productImageView;
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
        this.priceTextView = priceTextView;
        this.noteTextView = noteTextView;
        this.extraTextView = extraTextView;
    }
    public abstract void setTradeInEntity(ProductTradeInEntity TradeInEntity);

    /**
     * Returns the stored reference itself, or null when no entity has been set.
     */
    public ProductTradeInEntity getTradeInEntity() {
        return tradeInEntity;
    }
}
