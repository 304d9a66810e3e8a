/*
 * Base type for the lantern item binding. It exposes the image, container and title views and
 * holds a LanternView and a LanternItemEntity. Subclasses store these through the two abstract
 * setters, then use them in their own binding pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.lantern.LanternItemEntity;
import com.ixlalor.store.base.component.lantern.LanternView;

public abstract class LanternItemBinding extends ViewDataBinding {

    protected LanternItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.title = title;
    }

    public final androidx.appcompat.widget.AppCompatImageView image;
    public final android.widget.LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Both fields may be null. The subclasses then bind default values: null strings and a pad
     * width of 0.
     */
    protected LanternView mLanternView;

    protected LanternItemEntity mLanternItemEntity;

    public abstract void setLanternView(@Nullable LanternView LanternView);

    public abstract void setLanternItemEntity(@Nullable LanternItemEntity LanternItemEntity);

}
