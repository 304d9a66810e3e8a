/*
 * Base binding for a banner review item made of one image view, with an image URL variable set
 * through setImageUrl.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BannerReviewItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    protected java.lang.String mImageUrl;
    protected BannerReviewItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setImageUrl(java.lang.String imageUrl);
}
