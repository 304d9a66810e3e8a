/*
 * Abstract base for a general account menu row. It holds the six views the layout exposes and the
 * bound AccountMenuEntity and AccountMenuView, whose setters AccountItemGeneralMenuBindingImpl
 * implements. The constructor only stores the views it is handed.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.account.AccountMenuEntity;
import com.ixlalor.store.base.component.account.AccountMenuView;

public abstract class AccountItemGeneralMenuBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatImageView arrowImage;

  public final ConstraintLayout titleLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView valueText;

  /**
   * Supplies the row's title, info text, icon URL and the divider and dot flags when the bindings
   * execute.
   */
  protected AccountMenuEntity menuEntity;



  /**
   * Stored by the implementing setter under the view variable id.
   */
  protected AccountMenuView menuView;



  protected AccountItemGeneralMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, AppCompatImageView arrowImage,
      ConstraintLayout titleLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setMenuEntity(@Nullable AccountMenuEntity menuEntity);

  public abstract void setMenuView(@Nullable AccountMenuView menuView);


}
