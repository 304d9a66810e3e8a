package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout module_pad_full_image_layout: the module view at its root.
 */
public abstract class ModulePadFullImageLayoutBinding extends ViewDataBinding {
  protected ModulePadFullImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
