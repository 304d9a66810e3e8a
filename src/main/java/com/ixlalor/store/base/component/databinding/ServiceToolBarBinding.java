/*
 * Declares the toolbar binding: a handle to the root constraint layout plus the toolbar entity and
 * toolbar view variables. A concrete subclass implements the two abstract setters. The constructor
 * only stores the root layout reference.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity;
import com.ixlalor.store.base.component.toolbar.ServiceToolBarView;

public abstract class ServiceToolBarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    protected ServiceToolBarEntity mToolBarEntity;
    protected ServiceToolBarView mToolBarView;

    protected ServiceToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setToolBarEntity(ServiceToolBarEntity toolBarEntity);

    public abstract void setToolBarView(ServiceToolBarView toolBarView);
}
