/*
 * Holds three price text views and two bound variables for an implementing subclass. A
 * PriceBarEntity supplies the text, and a PriceBarView supplies an observable flag. Each variable
 * has its own abstract setter, so the subclass can track changes to each with a separate dirty
 * bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarEntity;
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarView;

public abstract class PriceBarLayoutBinding extends ViewDataBinding {
  public final TextView priceTitle;

  public final TextView priceValue;

  public final TextView priceNote;

  protected PriceBarEntity mPriceBarEntity;

  public PriceBarEntity getPriceBarEntity() {
    return mPriceBarEntity;
  }

  protected PriceBarView mPriceBarView;

  public PriceBarView getPriceBarView() {
    return mPriceBarView;
  }

  protected PriceBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceTitle, TextView priceValue, TextView priceNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.priceNote = priceNote;
  }

  public abstract void setPriceBarEntity(PriceBarEntity priceBarEntity);

  /**
   * Implementations store the view object under BR.view and listen to the flag returned by its
   * getIndia.
   */
  public abstract void setPriceBarView(PriceBarView priceBarView);
}
