/*
 * Exposes the layout's RelativeLayout root as the typed field rootLayout; a subclass supplies the
 * view and keeps the binding state.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDisvoverSecondaryPageBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    protected ActivityDisvoverSecondaryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so it is set once here and never replaced while the binding lives.
        this.rootLayout = rootLayout;
    }
}
