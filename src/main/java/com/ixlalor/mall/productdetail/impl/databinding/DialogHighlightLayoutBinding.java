/*
 * Base binding for a layout whose single view is a HighlightView, exposed as a public final field
 * that is set once by the constructor from the subclass's mapped view array.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightView;

public abstract class DialogHighlightLayoutBinding extends ViewDataBinding {

    public final HighlightView highlightView;

    protected DialogHighlightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HighlightView highlightView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highlightView = highlightView;
    }
}
