/*
 * Holds the banner view and the content layout for a carousel block, together with the
 * CarouselEntity that drives them. A subclass implements setEntity, and getEntity returns whatever
 * that setter last stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.carousel.CarouselEntity;
import com.youth.banner.Banner;

public abstract class CarouselLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final ConstraintLayout contentLayout;

    @Bindable
    protected CarouselEntity entity;

    /**
     * Both view references are final and set once; localFieldCount is handed on unchanged to
     * ViewDataBinding.
     */
    protected CarouselLayoutBinding(Object bindingComponent, View root, int localFieldCount, @NonNull Banner banner, @NonNull ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.contentLayout = contentLayout;
    }

    /**
     * An implementation is expected to store the entity in the protected field so getEntity
     * returns it.
     */
    public abstract void setEntity(@Nullable CarouselEntity entity);

    @Nullable
    public CarouselEntity getEntity() {
        return entity;
    }
}
