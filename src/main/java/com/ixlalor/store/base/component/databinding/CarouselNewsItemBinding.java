/*
 * Holds the views for a news carousel item together with its CarouselItem and click listener.
 * These are an outer LinearLayout, two FrameLayouts, an image and three text views. Subclasses
 * implement the two setters, and the getters return whatever those setters last stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.carousel.CarouselItem;

public abstract class CarouselNewsItemBinding extends ViewDataBinding {
    /**
     * The constructor fills rootLayout from a view found by id, not from a binding expression.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The two FrameLayouts are the parts whose visibility and click handler the binding controls.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView descriptionView;

    @Bindable
    protected CarouselItem item;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Each view reference is final and assigned once here; the argument order must match the order
     * the subclass passes its bindings slots.
     */
    protected CarouselNewsItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    /**
     * An implementation is expected to store the item in the protected field so getItem returns
     * it.
     */
    public abstract void setItem(@Nullable CarouselItem item);

    @Nullable
    public CarouselItem getItem() {
        return item;
    }

    /**
     * An implementation is expected to store the listener so getClickListener returns it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
