/*
 * Declares the binding type for a software-update item: public final references to its five views,
 * plus the entity and view objects used when binding, with subclasses supplying setEntity and
 * setView.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateView;
import com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class ItemSoftwareUpdateViewBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final UnderlineTextView linkText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView summaryText;
    protected SoftwareUpdateViewEntity mEntity;
    /**
     * In ItemSoftwareUpdateViewBindingImpl, clicks on linkText are sent to this object's
     * runCallback.
     */
    protected SoftwareUpdateView mView;
    /**
     * The constructor only stores the views it is given; the implementing class decides which
     * inflated view fills each slot.
     */
    protected ItemSoftwareUpdateViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , UnderlineTextView linkText
        , AppCompatTextView titleText
        , AppCompatTextView priceText
        , AppCompatTextView summaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linkText = linkText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.summaryText = summaryText;
    }
    public abstract void setEntity(SoftwareUpdateViewEntity Entity);
    public abstract void setView(SoftwareUpdateView View);
}
