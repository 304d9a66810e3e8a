/*
 * Holds the views of the account user-info layout as final fields, plus two protected variables,
 * entity and view, that the concrete binding fills. Subclasses pass every view into the
 * constructor once, so these fields never change after construction. The variables instead go
 * through the abstract setters, which let the subclass record the change and schedule a rebind,
 * while the getters just read the stored fields back.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_userinfo_layout (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountUserinfoLayoutBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once by the constructor from the argument of the same name;
   * a null argument stays null, as nothing here checks it.
   */
  public final androidx.appcompat.widget.AppCompatTextView tvLevel;

  public final androidx.appcompat.widget.AppCompatImageView icBadge1;

  public final androidx.appcompat.widget.AppCompatImageView icBadge2;

  public final androidx.appcompat.widget.AppCompatImageView icBadge3;

  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  public final androidx.appcompat.widget.AppCompatImageView ivDevice;

  public final androidx.constraintlayout.widget.ConstraintLayout clMessage;

  public final androidx.appcompat.widget.AppCompatImageView ivEasterEgg;

  public final android.widget.ProgressBar pbPoint;

  public final androidx.appcompat.widget.AppCompatTextView tvLogin;

  public final androidx.appcompat.widget.AppCompatTextView tvMemberTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvPercentage;

  public final androidx.appcompat.widget.AppCompatImageView ivLoginEntry;

  public final androidx.appcompat.widget.AppCompatTextView tvSceneDesc;

  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  public final com.google.android.material.imageview.ShapeableImageView ivNotification;

  public final androidx.appcompat.widget.AppCompatImageView ivSeniorLevel;

  /**
   * Backing field for getUserInfo; it stays null until a subclass stores an entity in it.
   */
  protected com.ixlalor.store.base.component.account.AccountUserInfoEntity entity;

  /**
   * Backing field for getView, null until a subclass stores one.
   */
  protected com.ixlalor.store.base.component.account.AccountUserInfoView view;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * binding can track. The view arguments must arrive in the order the subclass passes them.
   */
  protected AccountUserinfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvLevel, androidx.appcompat.widget.AppCompatImageView icBadge1, androidx.appcompat.widget.AppCompatImageView icBadge2, androidx.appcompat.widget.AppCompatImageView icBadge3, androidx.appcompat.widget.AppCompatImageView ivAvatar, androidx.appcompat.widget.AppCompatImageView ivDevice, androidx.constraintlayout.widget.ConstraintLayout clMessage, androidx.appcompat.widget.AppCompatImageView ivEasterEgg, android.widget.ProgressBar pbPoint, androidx.appcompat.widget.AppCompatTextView tvLogin, androidx.appcompat.widget.AppCompatTextView tvMemberTitle, androidx.appcompat.widget.AppCompatTextView tvPercentage, androidx.appcompat.widget.AppCompatImageView ivLoginEntry, androidx.appcompat.widget.AppCompatTextView tvSceneDesc, androidx.appcompat.widget.AppCompatTextView tvUserName, com.google.android.material.imageview.ShapeableImageView ivNotification, androidx.appcompat.widget.AppCompatImageView ivSeniorLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
    this.icBadge1 = icBadge1;
    this.icBadge2 = icBadge2;
    this.icBadge3 = icBadge3;
    this.ivAvatar = ivAvatar;
    this.ivDevice = ivDevice;
    this.clMessage = clMessage;
    this.ivEasterEgg = ivEasterEgg;
    this.pbPoint = pbPoint;
    this.tvLogin = tvLogin;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPercentage = tvPercentage;
    this.ivLoginEntry = ivLoginEntry;
    this.tvSceneDesc = tvSceneDesc;
    this.tvUserName = tvUserName;
    this.ivNotification = ivNotification;
    this.ivSeniorLevel = ivSeniorLevel;
  }

  /**
   * Abstract so the concrete binding decides how the new value is stored and when the views are
   * refreshed; getUserInfo reads the entity field.
   */
  public abstract void setUserInfo(com.ixlalor.store.base.component.account.AccountUserInfoEntity userInfo);

  public com.ixlalor.store.base.component.account.AccountUserInfoEntity getUserInfo() {
    return entity;
  }

  /**
   * Same contract as setUserInfo, for the view variable that getView reads back.
   */
  public abstract void setView(com.ixlalor.store.base.component.account.AccountUserInfoView view);

  public com.ixlalor.store.base.component.account.AccountUserInfoView getView() {
    return view;
  }
}
