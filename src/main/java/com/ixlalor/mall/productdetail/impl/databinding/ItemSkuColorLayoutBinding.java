/*
 * Holds a color container, a color image view and the bound SkuAttribute for an implementing
 * subclass. The views come in through the constructor and the attribute through setSkuAttribute.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute;

public abstract class ItemSkuColorLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout colorContainer;

  public final ImageView colorImage;

  protected SkuAttribute mSkuAttribute;

  public SkuAttribute getSkuAttribute() {
    return mSkuAttribute;
  }

  protected ItemSkuColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout colorContainer, ImageView colorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorContainer = colorContainer;
    this.colorImage = colorImage;
  }

  /**
   * Implementations store the attribute, mark it dirty and request a rebind.
   */
  public abstract void setSkuAttribute(SkuAttribute skuAttribute);
}
