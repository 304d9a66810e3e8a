/*
 * Abstract binding for a list item that shows an icon and takes a BaseEntity variable. The
 * subclass implements setEntity and reads mEntity when it rebinds. Only the icon view is public.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RedCoinsViewListItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    // variables
    protected com.ixlalor.store.base.component.rcc.BaseEntity mEntity;

    protected RedCoinsViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    //getters and abstract setters
    public abstract void setEntity(com.ixlalor.store.base.component.rcc.BaseEntity entity);
}
