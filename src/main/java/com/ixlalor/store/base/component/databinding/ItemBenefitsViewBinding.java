/*
 * Declares the binding holder for a benefit row. It keeps the row's image view and the current
 * BenefitsEntity, and leaves setBenefits abstract so that a subclass stores the entity and
 * schedules the rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.device.BenefitsEntity;

public abstract class ItemBenefitsViewBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  protected BenefitsEntity mBenefits;

  protected ItemBenefitsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBenefits(BenefitsEntity benefits);
}
