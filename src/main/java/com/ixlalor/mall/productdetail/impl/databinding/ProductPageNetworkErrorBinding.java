/*
 * Declares the four views of the network-error page: an image, a title, a subtitle and an action
 * text. The subclass maps them and applies fonts.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductPageNetworkErrorBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView subtitleTextView;
    /**
     * Filled from the tv_refresh id lookup in the subclass.
     */
    public final AppCompatTextView actionTextView;

    protected ProductPageNetworkErrorBinding(Object binding, View root, int localFieldCount,
                                             AppCompatImageView image, AppCompatTextView titleText,
                                             AppCompatTextView subtitleText, AppCompatTextView actionText) {
        super(binding, root, localFieldCount);
        this.imageView = image;
        this.titleTextView = titleText;
        this.subtitleTextView = subtitleText;
        this.actionTextView = actionText;
    }
}
