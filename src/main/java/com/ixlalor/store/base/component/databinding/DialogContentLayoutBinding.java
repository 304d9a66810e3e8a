/*
 * Base binding for a dialog body with a title, icon, close image, message and confirm text inside
 * a content layout. It holds the dialog entity and a click listener for the subclass to bind,
 * exposes a getter for the entity, and leaves both setters abstract.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.dialog.DialogEntity;

public abstract class DialogContentLayoutBinding extends ViewDataBinding {
  /**
   * Returned by getDialogEntity. It is null until a subclass setter stores one.
   */
  protected DialogEntity mDialogEntity;

  public final AppCompatTextView confirmText;

  public final ConstraintLayout contentLayout;

  public final ImageView closeImage;

  public final ImageView iconImage;

  /**
   * Stored by the subclass's setClickListener, which decides which views receive it.
   */
  protected View.OnClickListener mClickListener;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  /**
   * The views arrive in the order title, icon, close image, content layout, message, confirm text,
   * and a subclass must pass them in that order.
   */
  protected DialogContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView iconImage, ImageView closeImage,
      ConstraintLayout contentLayout, AppCompatTextView messageText, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  public abstract void setDialogEntity(DialogEntity dialogEntity);

  public DialogEntity getDialogEntity() {
    return mDialogEntity;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
