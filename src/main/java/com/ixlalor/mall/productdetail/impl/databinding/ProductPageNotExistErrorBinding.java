/*
 * Declares the image, title and action text of the product-not-found page, for the subclass to
 * fill and style.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductPageNotExistErrorBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView actionTextView;

    protected ProductPageNotExistErrorBinding(Object binding, View root, int localFieldCount, AppCompatImageView image, AppCompatTextView titleText, AppCompatTextView actionText) {
        super(binding, root, localFieldCount);
        this.imageView = image;
        this.titleTextView = titleText;
        this.actionTextView = actionText;
    }
}
