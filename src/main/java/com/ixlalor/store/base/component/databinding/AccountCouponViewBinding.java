/*
 * Declares the base binding for an account coupon row. It stores the icon, title text, subtitle
 * text and container views passed in by a subclass constructor, plus the current entity and view
 * objects. The entity is typed as AccountCouponCoinEntity and the view as AccountCouponView.
 * Subclasses must implement setEntity and setView to store these values.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountCouponViewBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * No code in this class reads or writes mEntity or mView. Subclasses hold them through their
     * setEntity and setView implementations.
     */
    protected com.ixlalor.store.base.component.account.AccountCouponCoinEntity mEntity;
    protected com.ixlalor.store.base.component.account.AccountCouponView mView;

    protected AccountCouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
    public abstract void setEntity(com.ixlalor.store.base.component.account.AccountCouponCoinEntity Entity);
    public abstract void setView(com.ixlalor.store.base.component.account.AccountCouponView View);
}
