/*
 * Exposes fourteen views of the self-help layout as final fields, assigned once from the
 * constructor arguments, so they refer to the same views for the binding's whole life. The entity
 * and selfHelpView variables sit in protected fields. Their getters read those fields directly,
 * while setting goes through abstract setters, so the subclass decides how a new value is stored
 * and rebound.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_self_help_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemSelfHelpViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout repairFirstItem;

  public final androidx.constraintlayout.widget.ConstraintLayout repairItemsRow;

  public final androidx.appcompat.widget.AppCompatImageView repairSecondIcon;

  public final androidx.appcompat.widget.AppCompatImageView repairThirdIcon;

  public final android.widget.LinearLayout troubleFirstItem;

  public final android.widget.LinearLayout troubleSecondItem;

  public final android.widget.LinearLayout troubleThirdItem;

  public final androidx.appcompat.widget.AppCompatTextView mainTitle;

  public final androidx.appcompat.widget.AppCompatTextView repairFirstTitle;

  public final androidx.appcompat.widget.AppCompatTextView repairSecondTitle;

  public final androidx.appcompat.widget.AppCompatTextView repairTitle;

  public final androidx.appcompat.widget.AppCompatTextView troubleTitle;

  public final androidx.appcompat.widget.AppCompatTextView viewAll;

  public final androidx.appcompat.widget.AppCompatTextView viewMore;

  protected com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity mEntity;

  protected com.ixlalor.store.base.component.selfhelp.SelfHelpView mSelfHelpView;

  /**
   * Arguments arrive in the order the fields are declared: two ConstraintLayouts, two image views,
   * three LinearLayouts, then seven text views. Swapping two arguments of the same type would
   * still compile but bind the wrong views.
   */
  protected ItemSelfHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout repairFirstItem, androidx.constraintlayout.widget.ConstraintLayout repairItemsRow, androidx.appcompat.widget.AppCompatImageView repairSecondIcon, androidx.appcompat.widget.AppCompatImageView repairThirdIcon, android.widget.LinearLayout troubleFirstItem, android.widget.LinearLayout troubleSecondItem, android.widget.LinearLayout troubleThirdItem, androidx.appcompat.widget.AppCompatTextView mainTitle, androidx.appcompat.widget.AppCompatTextView repairFirstTitle, androidx.appcompat.widget.AppCompatTextView repairSecondTitle, androidx.appcompat.widget.AppCompatTextView repairTitle, androidx.appcompat.widget.AppCompatTextView troubleTitle, androidx.appcompat.widget.AppCompatTextView viewAll, androidx.appcompat.widget.AppCompatTextView viewMore) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.repairFirstItem = repairFirstItem;
    this.repairItemsRow = repairItemsRow;
    this.repairSecondIcon = repairSecondIcon;
    this.repairThirdIcon = repairThirdIcon;
    this.troubleFirstItem = troubleFirstItem;
    this.troubleSecondItem = troubleSecondItem;
    this.troubleThirdItem = troubleThirdItem;
    this.mainTitle = mainTitle;
    this.repairFirstTitle = repairFirstTitle;
    this.repairSecondTitle = repairSecondTitle;
    this.repairTitle = repairTitle;
    this.troubleTitle = troubleTitle;
    this.viewAll = viewAll;
    this.viewMore = viewMore;
  }

  /**
   * getEntity only returns mEntity, so what it reports depends on the subclass's setter having
   * stored the value there.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity);

  public com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity getEntity() {
    return mEntity;
  }

  public abstract void setSelfHelpView(com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView);

  public com.ixlalor.store.base.component.selfhelp.SelfHelpView getSelfHelpView() {
    return mSelfHelpView;
  }
}
