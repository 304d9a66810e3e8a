/*
 * Declares the base binding for a single benefits list item. It stores the icon image view and
 * title text view that a subclass constructor passes in, plus the current AccountBenefitsEntity.
 * Subclasses must implement setEntity to store the entity and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountBenefitsItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView title;
    protected com.ixlalor.store.base.component.account.AccountBenefitsEntity mEntity;

    protected AccountBenefitsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
    public abstract void setEntity(com.ixlalor.store.base.component.account.AccountBenefitsEntity Entity);
}
