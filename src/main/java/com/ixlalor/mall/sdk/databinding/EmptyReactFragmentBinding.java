package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of empty_react_fragment: the frame (fag_container) that holds the RN home or the native
 * store fragment of the Store tab.
 */
public abstract class EmptyReactFragmentBinding extends ViewDataBinding {
  public final FrameLayout fagContainer;

  protected EmptyReactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fagContainer = fagContainer;
  }
}
