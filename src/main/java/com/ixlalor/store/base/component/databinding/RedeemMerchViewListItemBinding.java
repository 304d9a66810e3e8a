/*
 * Abstract binding for a list item with a root, two icons and two text views, all public and
 * final. It also holds a protected BaseEntity that the subclass's setEntity stores and binds.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.rcc.BaseEntity;

public abstract class RedeemMerchViewListItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatImageView iconRedCoins;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    // variables
    protected BaseEntity mEntity;

    /**
     * Views arrive as root, icon, red-coins icon, title, subtitle. The subclass decides which
     * mapped slot feeds each parameter, so its call must follow this order.
     */
    protected RedeemMerchViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatImageView iconRedCoins
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.iconRedCoins = iconRedCoins;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    //getters and abstract setters
    public abstract void setEntity(BaseEntity entity);
}
