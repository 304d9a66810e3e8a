/*
 * Abstract binding base for a layout with one subtitle text view, which the subclass constructor
 * passes in and this class keeps as a public final field.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNodeFeaturesSubTitleBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView subTitle;

    protected ItemNodeFeaturesSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView subTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subTitle = subTitle;
    }
}
