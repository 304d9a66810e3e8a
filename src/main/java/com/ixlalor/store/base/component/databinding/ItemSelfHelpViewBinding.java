/*
 * Keeps typed handles to the views of a self-help card and the two layout variables that drive it,
 * a SelfHelpViewEntity and a SelfHelpView. A subclass resolves every view and passes it to the
 * constructor, which stores each one in a public final field, so callers reach views without any
 * lookup. The variables change only through the abstract setters a subclass implements. The
 * getters here just return the stored field, so reading one never starts a binding pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_self_help_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemSelfHelpViewBinding extends ViewDataBinding {
  /**
   * Like every view field below, this one is assigned once by the constructor and is final
   * afterwards, so a holder can cache it for the binding's whole life.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout bottomItemOneLayout;

  public final androidx.appcompat.widget.AppCompatImageView bottomItemThreeIcon;

  public final androidx.appcompat.widget.AppCompatImageView bottomItemTwoIcon;

  public final android.widget.LinearLayout topItemOneLayout;

  public final android.widget.LinearLayout topItemThreeLayout;

  public final android.widget.LinearLayout topItemTwoLayout;

  public final androidx.appcompat.widget.AppCompatTextView bottomItemOneTitle;

  public final androidx.appcompat.widget.AppCompatTextView bottomItemTwoTitle;

  public final androidx.appcompat.widget.AppCompatTextView bottomLinkText;

  public final androidx.appcompat.widget.AppCompatTextView bottomTitle;

  public final androidx.appcompat.widget.AppCompatTextView title;

  public final androidx.appcompat.widget.AppCompatTextView topLinkText;

  public final androidx.appcompat.widget.AppCompatTextView description;

  /**
   * Backing field for the entity variable. The constructor here leaves it null, and it is
   * protected so an implementing subclass can write it.
   */
  protected com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity mSelfHelpViewEntity;

  protected com.ixlalor.store.base.component.selfhelp.SelfHelpView mSelfHelpView;

  /**
   * The view arguments are matched to fields by position, so callers must keep this order.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables by it.
   */
  protected ItemSelfHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout bottomItemOneLayout, androidx.appcompat.widget.AppCompatImageView bottomItemThreeIcon, androidx.appcompat.widget.AppCompatImageView bottomItemTwoIcon, android.widget.LinearLayout topItemOneLayout, android.widget.LinearLayout topItemThreeLayout, android.widget.LinearLayout topItemTwoLayout, androidx.appcompat.widget.AppCompatTextView bottomItemOneTitle, androidx.appcompat.widget.AppCompatTextView bottomItemTwoTitle, androidx.appcompat.widget.AppCompatTextView bottomLinkText, androidx.appcompat.widget.AppCompatTextView bottomTitle, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatTextView topLinkText, androidx.appcompat.widget.AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomItemOneLayout = bottomItemOneLayout;
    this.bottomItemThreeIcon = bottomItemThreeIcon;
    this.bottomItemTwoIcon = bottomItemTwoIcon;
    this.topItemOneLayout = topItemOneLayout;
    this.topItemThreeLayout = topItemThreeLayout;
    this.topItemTwoLayout = topItemTwoLayout;
    this.bottomItemOneTitle = bottomItemOneTitle;
    this.bottomItemTwoTitle = bottomItemTwoTitle;
    this.bottomLinkText = bottomLinkText;
    this.bottomTitle = bottomTitle;
    this.title = title;
    this.topLinkText = topLinkText;
    this.description = description;
  }

  public abstract void setSelfHelpViewEntity(com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity selfHelpViewEntity);

  public com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity getSelfHelpViewEntity() {
    // Returns the stored reference itself without any rebind, and is null until something writes
    // the field.
    return mSelfHelpViewEntity;
  }

  public abstract void setSelfHelpView(com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView);

  public com.ixlalor.store.base.component.selfhelp.SelfHelpView getSelfHelpView() {
    return mSelfHelpView;
  }
}
