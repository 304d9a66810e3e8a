/*
 * Holds the views and the bound SkuAttribute of a layout with a frame container and a capacity
 * text, for an implementing subclass to fill. The subclass supplies the views through the
 * constructor and sets the attribute through setSkuAttribute.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute;

public abstract class ItemSkuCapacityLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final AppCompatTextView capacityText;

  protected SkuAttribute mSkuAttribute;

  public SkuAttribute getSkuAttribute() {
    return mSkuAttribute;
  }

  protected ItemSkuCapacityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AppCompatTextView capacityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.capacityText = capacityText;
  }

  /**
   * Implementations store the attribute and schedule a rebind. The getter above only reads the
   * value last stored here.
   */
  public abstract void setSkuAttribute(SkuAttribute skuAttribute);
}
