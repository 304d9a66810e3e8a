/*
 * Declares the binding type for a store-login item, with one public button reference and protected
 * bean and view objects that subclasses set through setBean and setView.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.storelogin.StoreLoginBean;
import com.ixlalor.store.base.component.storelogin.StoreLoginView;

public abstract class ItemStoreLoginBinding extends ViewDataBinding {
    public final MaterialButton button;
    protected StoreLoginBean mBean;
    protected StoreLoginView mView;
    /**
     * The constructor stores only the button; the other views of the layout are held by the
     * implementing class.
     */
    protected ItemStoreLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setBean(StoreLoginBean Bean);
    public abstract void setView(StoreLoginView View);
}
