/*
 * Abstract base for the easter-egg dialog binding. It holds final references to the ten views the
 * layout exposes and to the two bound variables, an EasterEggDialogEntity and a click listener.
 * AccountEasterEggDialogBindingImpl passes the mapped views into the constructor and implements
 * the two setters, which also schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixlalor.store.base.component.account.EasterEggDialogEntity;

public abstract class AccountEasterEggDialogBinding extends ViewDataBinding {
  public final ImageView dialogImage;

  public final MaterialCardView dialogCard;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView bodyText;

  public final AppCompatTextView footerText;

  public final ConstraintLayout discountLayout;

  public final AppCompatTextView discountText;

  public final AppCompatImageView discountImage;

  /**
   * The bound entity. It is read only when the bindings execute, and the implementing setter also
   * marks it dirty, so assign it through setEntity.
   */
  protected EasterEggDialogEntity entity;



  /**
   * Listener that the implementation attaches to the dialog image on the next rebind.
   */
  protected View.OnClickListener clickListener;



  /**
   * The views arrive already mapped from the layout; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected AccountEasterEggDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogImage, MaterialCardView dialogCard,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView bodyText, AppCompatTextView footerText, ConstraintLayout discountLayout,
      AppCompatTextView discountText, AppCompatImageView discountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.dialogCard = dialogCard;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.discountImage = discountImage;
  }

  public abstract void setEntity(@Nullable EasterEggDialogEntity entity);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);


}
