/*
 * Declares the views of a product ribbon layout (icon, title, subtitle, action text and divider)
 * and holds its ProductRibbonView and ProductRibbonEntity variables. Subclasses pass the views in
 * and implement both setters.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProductDetailRibbonBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    protected com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView mView;

  /**
   * Returns whatever setView last stored, or null before the first call.
   */
  public com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView getView() {
    return mView;
  }
    protected com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity mEntity;

    /**
     * Parameters come in image, title, subtitle, action, divider order, which differs from the
     * order the fields are declared. A subclass must pass its binding slots in this parameter
     * order.
     */
    protected ItemProductDetailRibbonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView actionView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.divider = divider;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView View);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity getEntity() {
        return mEntity;
    }
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity Entity);

}
