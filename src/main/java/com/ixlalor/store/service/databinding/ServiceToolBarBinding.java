/*
 * Abstract base for the service toolbar binding that holds its two variables, the toolbar view and
 * the toolbar entity, which the generated subclass sets, binds and reads on clicks.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity;
import com.ixlalor.store.base.component.toolbar.ServiceToolBarView;

public abstract class ServiceToolBarBinding extends ViewDataBinding {

    // variables
    protected ServiceToolBarEntity toolBarEntity;
    protected ServiceToolBarView toolBarView;

    protected ServiceToolBarBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
