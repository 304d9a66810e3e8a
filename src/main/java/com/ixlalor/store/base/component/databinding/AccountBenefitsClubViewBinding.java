/*
 * Exposes fourteen views of the benefits club layout as final fields and holds the entity and view
 * variables used by its expressions. A subclass finds the views and passes them to the
 * constructor, which only stores them. Both setters are abstract, so the subclass can assign the
 * field and mark its dirty flags. The getters return the stored fields, which are null until set.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_benefits_club_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountBenefitsClubViewBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView protectionIcon;

  public final androidx.appcompat.widget.AppCompatImageView supportIcon;

  public final androidx.appcompat.widget.AppCompatImageView voucherIcon;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  public final android.view.View line;

  public final androidx.appcompat.widget.AppCompatTextView footerText;

  public final androidx.constraintlayout.widget.ConstraintLayout protectionContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout supportContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout voucherContainer;

  public final androidx.appcompat.widget.AppCompatTextView highlightText;

  public final androidx.appcompat.widget.AppCompatImageView tvIcon;

  public final androidx.appcompat.widget.AppCompatTextView protectionText;

  public final androidx.appcompat.widget.AppCompatTextView supportText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView voucherText;

  /**
   * This field is protected so the subclass setter can assign it before requesting a rebind.
   */
  protected com.ixlalor.store.base.component.account.AccountBenefitsClubEntity entity;

  /**
   * This is the AccountBenefitsClubView handed to the binding, and it is null until setView is
   * called.
   */
  protected com.ixlalor.store.base.component.account.AccountBenefitsClubView view;

  /**
   * The view arguments must arrive in this exact order, because each one is assigned to the field
   * of the same position.
   */
  protected AccountBenefitsClubViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView protectionIcon, androidx.appcompat.widget.AppCompatImageView supportIcon, androidx.appcompat.widget.AppCompatImageView voucherIcon, android.view.View line, androidx.appcompat.widget.AppCompatTextView footerText, androidx.constraintlayout.widget.ConstraintLayout protectionContainer, androidx.constraintlayout.widget.ConstraintLayout supportContainer, androidx.constraintlayout.widget.ConstraintLayout voucherContainer, androidx.appcompat.widget.AppCompatTextView highlightText, androidx.appcompat.widget.AppCompatImageView tvIcon, androidx.appcompat.widget.AppCompatTextView protectionText, androidx.appcompat.widget.AppCompatTextView supportText, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView voucherText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each one refers to the same view for the binding's whole life.
    this.protectionIcon = protectionIcon;
    this.supportIcon = supportIcon;
    this.voucherIcon = voucherIcon;
    this.line = line;
    this.footerText = footerText;
    this.protectionContainer = protectionContainer;
    this.supportContainer = supportContainer;
    this.voucherContainer = voucherContainer;
    this.highlightText = highlightText;
    this.tvIcon = tvIcon;
    this.protectionText = protectionText;
    this.supportText = supportText;
    this.titleText = titleText;
    this.voucherText = voucherText;
  }

  /**
   * Implementations are expected to store the entity and request a rebind; the getter sees only
   * what they assign.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.account.AccountBenefitsClubEntity entity);

  public com.ixlalor.store.base.component.account.AccountBenefitsClubEntity getEntity() {
    return entity;
  }

  /**
   * Like setEntity, this stays abstract so the subclass controls when the layout rebinds.
   */
  public abstract void setView(com.ixlalor.store.base.component.account.AccountBenefitsClubView view);

  public com.ixlalor.store.base.component.account.AccountBenefitsClubView getView() {
    return view;
  }
}
