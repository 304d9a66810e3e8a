/*
 * Holds the image view of a gallery item layout plus two bindable values, a click listener and a
 * GalleryItem, each exposed through a getter. A subclass implements the two setters to store the
 * values and schedule rebinding.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryItem;

public abstract class GalleryItemLayoutBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
    @Bindable
    protected GalleryItem mGalleryItem;
    @NonNull
    public final ImageView ivImage;

    /**
     * Only the image view is passed in; both bindable fields stay null until a setter runs.
     */
    protected GalleryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setGalleryItem(@Nullable GalleryItem galleryItem);

    @Nullable
    public GalleryItem getGalleryItem() {
        return this.mGalleryItem;
    }
}
