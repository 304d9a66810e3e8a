/*
 * Gives typed access to a layout's RelativeLayout root through videoPageLayout, filled once by a
 * subclass constructor.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoBinding extends ViewDataBinding {

    public final RelativeLayout videoPageLayout;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout videoPageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPageLayout = videoPageLayout;
    }
}
