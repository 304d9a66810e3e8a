/*
 * Keeps typed handles to the views of an RCC card layout, together with its two layout variables,
 * an RCCEntity and an RCCCardView. The views include a default and a shaped avatar, a point
 * progress bar and a view named rccNotLoginView. The constructor receives every view from a
 * subclass and fixes each in a public final field. The variables change through abstract setters
 * left to a subclass, and the getters return the stored fields without starting a binding pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_service_rcc_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemServiceRccViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clRrcLevel;

  public final androidx.appcompat.widget.AppCompatImageView rccDefaultAvatar;

  /**
   * Typed as Material's ShapeableImageView, unlike the plain default avatar, so callers can change
   * its shape through the shape appearance API without a cast.
   */
  public final com.google.android.material.imageview.ShapeableImageView rccAvatar;

  public final android.widget.LinearLayout rccThirdBenefit;

  public final android.widget.LinearLayout rccFirstBenefit;

  public final android.widget.LinearLayout rccSecondBenefit;

  /**
   * A plain ProgressBar, so the widget clamps any value written to it into its configured range.
   */
  public final android.widget.ProgressBar rccPointProgress;

  public final androidx.appcompat.widget.AppCompatTextView rccCurrentPoint;

  public final androidx.appcompat.widget.AppCompatTextView rccUserName;

  public final androidx.appcompat.widget.AppCompatTextView rccSubTitle;

  public final androidx.appcompat.widget.AppCompatTextView rccTitle;

  public final androidx.appcompat.widget.AppCompatTextView rccLevelText;

  public final androidx.appcompat.widget.AppCompatTextView rccAction;

  public final androidx.appcompat.widget.AppCompatTextView rccTotalPoint;

  /**
   * Declared as a bare View, so only the base View API, such as visibility, can be reached without
   * a cast.
   */
  public final android.view.View rccNotLoginView;

  /**
   * Backing fields for the two variables. The constructor leaves both null, and because they are
   * protected an implementing subclass can write them.
   */
  protected com.ixlalor.store.base.component.rcc.RCCEntity mEntity;

  protected com.ixlalor.store.base.component.rcc.RCCCardView mCardView;

  /**
   * Arguments are bound to fields by position, so the order here must match every caller.
   */
  protected ItemServiceRccViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRrcLevel, androidx.appcompat.widget.AppCompatImageView rccDefaultAvatar, com.google.android.material.imageview.ShapeableImageView rccAvatar, android.widget.LinearLayout rccThirdBenefit, android.widget.LinearLayout rccFirstBenefit, android.widget.LinearLayout rccSecondBenefit, android.widget.ProgressBar rccPointProgress, androidx.appcompat.widget.AppCompatTextView rccCurrentPoint, androidx.appcompat.widget.AppCompatTextView rccUserName, androidx.appcompat.widget.AppCompatTextView rccSubTitle, androidx.appcompat.widget.AppCompatTextView rccTitle, androidx.appcompat.widget.AppCompatTextView rccLevelText, androidx.appcompat.widget.AppCompatTextView rccAction, androidx.appcompat.widget.AppCompatTextView rccTotalPoint, android.view.View rccNotLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRrcLevel = clRrcLevel;
    this.rccDefaultAvatar = rccDefaultAvatar;
    this.rccAvatar = rccAvatar;
    this.rccThirdBenefit = rccThirdBenefit;
    this.rccFirstBenefit = rccFirstBenefit;
    this.rccSecondBenefit = rccSecondBenefit;
    this.rccPointProgress = rccPointProgress;
    this.rccCurrentPoint = rccCurrentPoint;
    this.rccUserName = rccUserName;
    this.rccSubTitle = rccSubTitle;
    this.rccTitle = rccTitle;
    this.rccLevelText = rccLevelText;
    this.rccAction = rccAction;
    this.rccTotalPoint = rccTotalPoint;
    this.rccNotLoginView = rccNotLoginView;
  }

  public abstract void setEntity(com.ixlalor.store.base.component.rcc.RCCEntity entity);

  public com.ixlalor.store.base.component.rcc.RCCEntity getEntity() {
    // Returns the current reference without rebinding, and is null until written.
    return mEntity;
  }

  public abstract void setCardView(com.ixlalor.store.base.component.rcc.RCCCardView cardView);

  public com.ixlalor.store.base.component.rcc.RCCCardView getCardView() {
    return mCardView;
  }
}
