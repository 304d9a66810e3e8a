/*
 * Abstract binding base for a row with a name text view and a value text view, holding a features
 * value node entity. Subclasses store the entity through setValueNode, and callers read it back
 * through getValueNode. The views come from the subclass constructor and stay fixed.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity;

public abstract class ItemNodeFeaturesValueBinding extends ViewDataBinding {
    protected FeaturesValueNodeEntity valueNode;
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    public final androidx.appcompat.widget.AppCompatTextView valueView;

    protected ItemNodeFeaturesValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameView
        , androidx.appcompat.widget.AppCompatTextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.valueView = valueView;
    }
    public abstract void setValueNode(FeaturesValueNodeEntity valueNode);

    public FeaturesValueNodeEntity getValueNode() {
        return valueNode;
    }
}
