/*
 * Base binding type for the random-purchase title row. It holds the single title text view and the
 * RandomProductEntity variable; the setter is left to the implementation, which writes the
 * entity's category title into that view.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRandomPurchaseTitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    protected com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity;

    protected ItemRandomPurchaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setEntity(com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity);

    public com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity getEntity() {
        return entity;
    }
}
