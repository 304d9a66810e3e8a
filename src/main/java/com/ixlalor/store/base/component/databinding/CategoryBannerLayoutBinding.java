/*
 * Holds the views for a category banner, which are a card, two images and two texts, together with
 * the CategoryBannerEntity that drives them. A subclass implements setEntity to get the entity's
 * values into those views.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.categoryBanner.CategoryBannerEntity;

public abstract class CategoryBannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    @Bindable
    protected CategoryBannerEntity entity;

    /**
     * All five view references are final and assigned once; localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    protected CategoryBannerLayoutBinding(Object bindingComponent, View root, int localFieldCount, @NonNull CardView cardView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * This is the only bindable variable declared here, and the protected entity field holds its
     * current value for subclasses.
     */
    public abstract void setEntity(@Nullable CategoryBannerEntity entity);

}
