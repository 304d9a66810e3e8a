/*
 * Declares the view references and the entity variable for one device attribute row. The views are
 * a background container, a trade-in price row, and text views for content, exchange price, a
 * price shown in an underline view, a tip and norms. A subclass fills these fields through the
 * constructor and updates the views from entity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.DeviceAttributeEntity;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class DeviceAttributeItemBinding extends ViewDataBinding {
    /**
     * Row data read when bindings run. Only subclasses can set it, and it is null until one does;
     * the subclass then passes a null name to the norms text.
     */
    protected DeviceAttributeEntity entity;
    public final ConstraintLayout clBg;
    public final LinearLayout llTradeInPrice;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvContentShowExchangePrice;
    public final AppCompatTextView tvExchangePrice;
    public final UnderlineTextView tvExchangePriceLine;
    public final AppCompatTextView tvExchangePriceTip;
    public final AppCompatTextView tvNorms;

    protected DeviceAttributeItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clBg, LinearLayout llTradeInPrice, AppCompatTextView tvContent, AppCompatTextView tvContentShowExchangePrice, AppCompatTextView tvExchangePrice, UnderlineTextView tvExchangePriceLine, AppCompatTextView tvExchangePriceTip, AppCompatTextView tvNorms) {
        super(bindingComponent, root, localFieldCount);
        this.clBg = clBg;
        this.llTradeInPrice = llTradeInPrice;
        this.tvContent = tvContent;
        this.tvContentShowExchangePrice = tvContentShowExchangePrice;
        this.tvExchangePrice = tvExchangePrice;
        this.tvExchangePriceLine = tvExchangePriceLine;
        this.tvExchangePriceTip = tvExchangePriceTip;
        this.tvNorms = tvNorms;
    }
}
