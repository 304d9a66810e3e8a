/*
 * Abstract binding for a benefits item with an icon image and a title, bound to one
 * AccountBenefitsEntity whose setter AccountOneBenefitsItemBindingImpl implements; the constructor
 * only stores the two views.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.account.AccountBenefitsEntity;

public abstract class AccountOneBenefitsItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  /**
   * Supplies the title and icon URL when the bindings execute.
   */
  protected AccountBenefitsEntity benefitsEntity;



  protected AccountOneBenefitsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setBenefitsEntity(@Nullable AccountBenefitsEntity benefitsEntity);


}
