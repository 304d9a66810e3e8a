/*
 * Declares a binding that holds only an image URL string for a default product layout;
 * implementations of setImageUrl must store it so getImageUrl returns it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDefaultProductBinding extends ViewDataBinding {
  protected String imageUrl;

  protected ItemDefaultProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }
}
