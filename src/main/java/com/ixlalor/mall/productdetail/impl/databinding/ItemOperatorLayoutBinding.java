/*
 * Abstract binding base for an operator row with a name text view and a logo image view, holding
 * the Operator shown. Subclasses implement setOperator, and getOperator returns the stored value,
 * which is null until one is set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.phoneoperator.Operator;

public abstract class ItemOperatorLayoutBinding extends ViewDataBinding {
    protected Operator operator;
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    public final androidx.appcompat.widget.AppCompatImageView logo;

    protected ItemOperatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameView
        , androidx.appcompat.widget.AppCompatImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.logo = logo;
    }
    public abstract void setOperator(Operator operator);

    public Operator getOperator() {
        return operator;
    }
}
