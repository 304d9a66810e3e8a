/*
 * Abstract base for a list item binding. It keeps one image view under two field names and a text
 * value for subclasses, and only stores what its constructor receives.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailRegularListItemBinding extends ViewDataBinding {

    public final AppCompatImageView paymentsIcon;
    /**
     * Nothing in this class reads or writes mText; subclasses have it.
     */
    protected String mText;

    /** Same view as paymentsIcon, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView paymentsIv;

    protected ProductDetailRegularListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView paymentsIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentsIcon = paymentsIcon;
        this.paymentsIv = paymentsIcon;
    }
}
