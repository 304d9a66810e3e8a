/*
 * Base binding for a card title. It exposes the image, title, subhead, action and description
 * views and holds the card title entity set through setEntity.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvSubhead;
    public final androidx.appcompat.widget.AppCompatTextView tvAction;
    public final com.ixlalor.store.base.component.widget.SeeMoreTextView tvDescription;
    /**
     * Last entity given to setEntity. It is protected so the implementing subclass can read it
     * when binding.
     */
    protected com.ixlalor.store.base.component.bean.CardTitleEntity mEntity;
    protected CardTitleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvSubhead
        , androidx.appcompat.widget.AppCompatTextView tvAction
        , com.ixlalor.store.base.component.widget.SeeMoreTextView tvDescription
        ) {
        // The local field count goes to ViewDataBinding, which uses it to track observable fields.
        // The view references below are then kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvTitle = tvTitle;
        this.tvSubhead = tvSubhead;
        this.tvAction = tvAction;
        this.tvDescription = tvDescription;
    }
    public abstract void setEntity(com.ixlalor.store.base.component.bean.CardTitleEntity Entity);
}
