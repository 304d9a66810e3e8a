/*
 * Declares the binding of category_product_favorite_layout: a container, a cover image and eight
 * text views, each fixed once by the constructor, plus an entity variable. setEntity is abstract
 * so a subclass can record the change and schedule a rebind. getEntity reads back the protected
 * mEntity field.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of category_product_favorite_layout (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class CategoryProductFavoriteLayoutBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  public final androidx.appcompat.widget.AppCompatTextView tvButton;

  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  public final androidx.appcompat.widget.AppCompatTextView tvName;

  public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvSlogan;

  public final androidx.appcompat.widget.AppCompatTextView tvTag;

  public final androidx.appcompat.widget.AppCompatTextView tvText;

  /**
   * Null until a subclass's setEntity stores a value; getEntity returns it unchanged.
   */
  protected com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity mEntity;

  /**
   * The view arguments are assigned by position, so a subclass must pass them in this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  protected CategoryProductFavoriteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvButton, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvOriginPrice, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvSlogan, androidx.appcompat.widget.AppCompatTextView tvTag, androidx.appcompat.widget.AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivCover = ivCover;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSlogan = tvSlogan;
    this.tvTag = tvTag;
    this.tvText = tvText;
  }

  /**
   * Callers go through this instead of writing mEntity, so the subclass can mark the entity dirty.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity entity);

  public com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity getEntity() {
    return mEntity;
  }
}
