/*
 * Holds the NpsWindowView of the module layout as a public final field, assigned once in the
 * constructor; the class declares no variable setter.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.view.NpsWindowView;

public abstract class ModuleCategoryNpsBinding extends ViewDataBinding {
  public final NpsWindowView npsWindow;

  protected ModuleCategoryNpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NpsWindowView npsWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npsWindow = npsWindow;
  }
}
