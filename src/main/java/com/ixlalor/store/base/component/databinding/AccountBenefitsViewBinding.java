/*
 * Declares the base binding for the benefits section. It stores the RecyclerView and title text
 * view passed in by a subclass constructor, plus the current AccountBenefitsView. Subclasses must
 * implement setView to store the view and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountBenefitsViewBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected com.ixlalor.store.base.component.account.AccountBenefitsView mView;

    protected AccountBenefitsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    public abstract void setView(com.ixlalor.store.base.component.account.AccountBenefitsView View);
}
