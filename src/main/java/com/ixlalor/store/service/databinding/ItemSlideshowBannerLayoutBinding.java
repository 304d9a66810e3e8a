/*
 * Declares the binding for a layout holding one CarouselView, exposed as a final field that the
 * constructor sets once.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSlideshowBannerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.ixlalor.store.base.component.carousel.CarouselView carousel;

    protected ItemSlideshowBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlalor.store.base.component.carousel.CarouselView carousel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The carousel is stored after the parent has taken the root and the local field count.
        this.carousel = carousel;
    }
}
