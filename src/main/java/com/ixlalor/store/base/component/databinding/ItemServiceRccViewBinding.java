package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_service_rcc_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemServiceRccViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clRrcLevel;

  public final androidx.appcompat.widget.AppCompatImageView rccAction;

  public final com.google.android.material.imageview.ShapeableImageView rccAvatar;

  public final android.widget.LinearLayout rccCurrentPoint;

  public final android.widget.LinearLayout rccDefaultAvatar;

  public final android.widget.LinearLayout rccFirstBenefit;

  public final android.widget.ProgressBar rccNotLoginView;

  public final androidx.appcompat.widget.AppCompatTextView rccLevelText;

  public final androidx.appcompat.widget.AppCompatTextView rccSubTitle;

  public final androidx.appcompat.widget.AppCompatTextView rccTitle;

  public final androidx.appcompat.widget.AppCompatTextView rccPointProgress;

  public final androidx.appcompat.widget.AppCompatTextView rccSecondBenefit;

  public final androidx.appcompat.widget.AppCompatTextView rccThirdBenefit;

  public final androidx.appcompat.widget.AppCompatTextView rccTotalPoint;

  public final android.view.View rccUserName;

  protected com.ixlalor.store.base.component.rcc.RCCEntity mEntity;

  protected com.ixlalor.store.base.component.rcc.RCCCardView mCardView;

  protected ItemServiceRccViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRrcLevel, androidx.appcompat.widget.AppCompatImageView rccAction, com.google.android.material.imageview.ShapeableImageView rccAvatar, android.widget.LinearLayout rccCurrentPoint, android.widget.LinearLayout rccDefaultAvatar, android.widget.LinearLayout rccFirstBenefit, android.widget.ProgressBar rccNotLoginView, androidx.appcompat.widget.AppCompatTextView rccLevelText, androidx.appcompat.widget.AppCompatTextView rccSubTitle, androidx.appcompat.widget.AppCompatTextView rccTitle, androidx.appcompat.widget.AppCompatTextView rccPointProgress, androidx.appcompat.widget.AppCompatTextView rccSecondBenefit, androidx.appcompat.widget.AppCompatTextView rccThirdBenefit, androidx.appcompat.widget.AppCompatTextView rccTotalPoint, android.view.View rccUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRrcLevel = clRrcLevel;
    this.rccAction = rccAction;
    this.rccAvatar = rccAvatar;
    this.rccCurrentPoint = rccCurrentPoint;
    this.rccDefaultAvatar = rccDefaultAvatar;
    this.rccFirstBenefit = rccFirstBenefit;
    this.rccNotLoginView = rccNotLoginView;
    this.rccLevelText = rccLevelText;
    this.rccSubTitle = rccSubTitle;
    this.rccTitle = rccTitle;
    this.rccPointProgress = rccPointProgress;
    this.rccSecondBenefit = rccSecondBenefit;
    this.rccThirdBenefit = rccThirdBenefit;
    this.rccTotalPoint = rccTotalPoint;
    this.rccUserName = rccUserName;
  }

  public abstract void setEntity(com.ixlalor.store.base.component.rcc.RCCEntity entity);

  public com.ixlalor.store.base.component.rcc.RCCEntity getEntity() {
    return mEntity;
  }

  public abstract void setCardView(com.ixlalor.store.base.component.rcc.RCCCardView cardView);

  public com.ixlalor.store.base.component.rcc.RCCCardView getCardView() {
    return mCardView;
  }
}
