/*
 * Abstract binding base for a title row made of an icon frame, an icon image view and a title text
 * view, plus the title node entity it shows. Subclasses store the entity through setTitleNode, and
 * getTitleNode returns what was last stored, which is null until then.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity;

public abstract class ItemNodeTitleBinding extends ViewDataBinding {
    protected TitleNodeEntity titleNode;
    public final FrameLayout iconFrame;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView title;

    protected ItemNodeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout iconFrame
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFrame = iconFrame;
        this.icon = icon;
        this.title = title;
    }
    public abstract void setTitleNode(TitleNodeEntity titleNode);

    public TitleNodeEntity getTitleNode() {
        return titleNode;
    }
}
