/*
 * Holds the two text views and two variables, an entity and a commerce view, of the video commerce
 * layout binding. A subclass implements both setters. The getters return the last value stored in
 * the protected fields, or null before any set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceEntity;
import com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView;

public abstract class VideoCommerceLayoutBinding extends ViewDataBinding {

    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    protected VideoCommerceEntity entity;
    protected VideoCommerceView commerceView;

    protected VideoCommerceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryTextView
        , TextView secondaryTextView
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
    public abstract void setEntity(@Nullable VideoCommerceEntity Entity);
    @Nullable
    public VideoCommerceEntity getEntity() {
        // Null until setEntity has stored a value.
        return entity;
    }
    public abstract void setCommerceView(@Nullable VideoCommerceView CommerceView);

    public VideoCommerceView getCommerceView() {
        // Null until setCommerceView has stored a value.
        return commerceView;
    }
}
