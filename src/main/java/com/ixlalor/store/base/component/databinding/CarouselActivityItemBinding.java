/*
 * Holds the views and the two bindable variables for a carousel activity item: an underlined
 * title, an image, a subtitle and a description, plus the CarouselItem and a click listener.
 * Subclasses implement the two setters, and the getters return whatever those setters last stored
 * in the protected fields.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.carousel.CarouselItem;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class CarouselActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final UnderlineTextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView descriptionView;

    @Bindable
    protected CarouselItem item;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Each view reference is assigned once here and is final, so these fields point to the same
     * views for the binding's whole life.
     */
    protected CarouselActivityItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull UnderlineTextView titleView, @NonNull ImageView imageView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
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
     * The listener is a separate variable from the item, so it can change without touching the
     * item data.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
