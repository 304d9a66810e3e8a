/*
 * Abstract binding for a single-picture item: it holds the image view found in the layout plus a
 * picture URL string that subclasses receive through setPictureUrl.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverFeedContentPicturesItemBinding extends ViewDataBinding {
    public final AppCompatImageView pictureView;
    protected String pictureUrl;

    protected DiscoverFeedContentPicturesItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView pictureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
    }

    public abstract void setPictureUrl(String PictureUrl);

}
