/*
 * Abstract binding for the random-purchase widget. It holds final references to the widget's two
 * lists, three containers and three text views, plus the bound entity. Subclasses map the views,
 * pass them to the constructor, and implement setEntity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetRandomPurchaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView defaultList;
    public final androidx.appcompat.widget.LinearLayoutCompat defaultListContainer;
    public final androidx.appcompat.widget.LinearLayoutCompat selectedItemContainer;
    public final androidx.appcompat.widget.LinearLayoutCompat productListContainer;
    public final androidx.recyclerview.widget.RecyclerView pickedProductList;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    /**
     * Written by the subclass's setEntity and read back by getEntity and during binding. It is
     * null until an entity is set.
     */
    protected com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity entity;

    /**
     * Each view argument is stored once in its matching final field. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected WidgetRandomPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView defaultList
        , androidx.appcompat.widget.LinearLayoutCompat defaultListContainer
        , androidx.appcompat.widget.LinearLayoutCompat selectedItemContainer
        , androidx.appcompat.widget.LinearLayoutCompat productListContainer
        , androidx.recyclerview.widget.RecyclerView pickedProductList
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultList = defaultList;
        this.defaultListContainer = defaultListContainer;
        this.selectedItemContainer = selectedItemContainer;
        this.productListContainer = productListContainer;
        this.pickedProductList = pickedProductList;
        this.labelText = labelText;
        this.hintText = hintText;
        this.valueText = valueText;
    }
    /**
     * Implementations store the entity and schedule a rebind rather than updating views at once.
     */
    public abstract void setEntity(com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity entity);

    /**
     * Returns the last entity passed to setEntity, or null if none has been set.
     */
    public com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity getEntity() {
        return entity;
    }
}
