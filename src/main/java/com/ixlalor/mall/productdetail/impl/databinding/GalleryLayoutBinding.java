/*
 * Abstract base for the gallery layout binding: it holds the Banner view from the layout and a
 * protected slot for the GalleryEntity variable, which subclasses fill in.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryEntity;
import com.youth.banner.Banner;

public abstract class GalleryLayoutBinding extends ViewDataBinding {
    // views
    public final Banner banner;
    // variables
    protected GalleryEntity mGallery;

    protected GalleryLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , Banner banner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }
}
