/*
 * Declares the binding of category_product_item_layout: a container, a cover frame and image, and
 * six text views, all fixed once through the constructor, plus a CategoryProductEntity variable.
 * setEntity is left abstract for a subclass, and getEntity returns the protected mEntity field.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of category_product_item_layout (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class CategoryProductItemLayoutBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  public final android.widget.FrameLayout flCover;

  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  public final androidx.appcompat.widget.AppCompatTextView tvName;

  public final androidx.appcompat.widget.AppCompatTextView tvNewLabel;

  public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvStatus;

  public final androidx.appcompat.widget.AppCompatTextView tvTag;

  /**
   * Null until a subclass stores an entity; getEntity returns it as is.
   */
  protected com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity mEntity;

  /**
   * Each view argument is stored in the field of the same name, so argument order matters only to
   * the subclass call. _localFieldCount is handed to ViewDataBinding as the number of observable
   * slots.
   */
  protected CategoryProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer, android.widget.FrameLayout flCover, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvNewLabel, androidx.appcompat.widget.AppCompatTextView tvOriginPrice, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvStatus, androidx.appcompat.widget.AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvNewLabel = tvNewLabel;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  /**
   * Abstract so the concrete binding can record the change and request a pass, instead of callers
   * writing mEntity directly.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity entity);

  public com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity getEntity() {
    return mEntity;
  }
}
