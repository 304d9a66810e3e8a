/*
 * Abstract binding for a skeleton layout that exposes three views, layout1 to layout3, as public
 * final fields set once in the constructor. It declares no bound variables.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkeletonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View layout1;
    @NonNull
    public final View layout2;
    @NonNull
    public final View layout3;

    protected SkeletonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View layout1, View layout2, View layout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
    }
}
