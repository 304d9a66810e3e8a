/*
 * Holds the two views of a category tag item: a line image and a tag text. Subclasses receive them
 * from their binding array through the constructor.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryProductTagItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivLine;
    public final AppCompatTextView tvTag;
    /**
     * The local field count is passed unchanged to ViewDataBinding.
     */
    protected CategoryProductTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivLine
        , AppCompatTextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLine = ivLine;
        this.tvTag = tvTag;
    }
}
