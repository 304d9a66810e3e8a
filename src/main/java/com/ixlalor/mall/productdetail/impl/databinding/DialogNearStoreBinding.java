/*
 * Base binding for a nearby-stores dialog. It holds a store list RecyclerView and a title text
 * view, plus two variables, a DeliveryStoreDialog and a DeliveryText, which subclasses set through
 * the abstract setters. The getters return the protected fields, which stay null until a subclass
 * assigns them.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNearStoreBinding extends ViewDataBinding {

    protected com.ixlalor.mall.productdetail.impl.dialog.delivery.DeliveryStoreDialog mDeliveryStoreDialog;

  public com.ixlalor.mall.productdetail.impl.dialog.delivery.DeliveryStoreDialog getDeliveryStoreDialog() {
    return mDeliveryStoreDialog;
  }
    protected com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText mDeliveryText;

  public com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText getDeliveryText() {
    return mDeliveryText;
  }

    public final androidx.recyclerview.widget.RecyclerView storeList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected DialogNearStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView storeList
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeList = storeList;
        this.titleText = titleText;
    }
    /**
     * The getters read mDeliveryStoreDialog and mDeliveryText, so an implementation of these
     * setters must assign those fields for the getters to return the new values.
     */
    public abstract void setDeliveryStoreDialog(com.ixlalor.mall.productdetail.impl.dialog.delivery.DeliveryStoreDialog DeliveryStoreDialog);
    public abstract void setDeliveryText(com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText DeliveryText);
}
