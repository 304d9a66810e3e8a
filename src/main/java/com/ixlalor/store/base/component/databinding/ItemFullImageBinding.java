/*
 * Declares the binding for a full-image layout with a close button, a confirm button, an image
 * view and title and subtitle text views, all fixed once by the subclass through the constructor.
 * Two variables, a FullImageEntity and a FullImageView, are held in protected fields and set
 * through abstract setters, so the subclass decides which views each one updates.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.fullimage.FullImageEntity;
import com.ixlalor.store.base.component.fullimage.FullImageView;

public abstract class ItemFullImageBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    protected FullImageEntity mFullImageEntity;
    protected FullImageView mFullImageView;
    /**
     * The five views are stored in parameter order after the base constructor runs, and the count
     * of observable fields is passed on to it unchanged.
     */
    protected ItemFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton closeButton
        , MaterialButton confirmButton
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setFullImageEntity(@Nullable FullImageEntity FullImageEntity);
    public abstract void setFullImageView(@Nullable FullImageView FullImageView);
}
