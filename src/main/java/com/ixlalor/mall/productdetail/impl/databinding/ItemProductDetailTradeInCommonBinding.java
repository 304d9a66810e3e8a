/*
 * Holds the view fields of the common trade-in layout binding: seven text views, an icon, a
 * constraint layout, and the entity that a concrete subclass binds into them. The subclass
 * resolves the views and passes them to the constructor, which stores them unchanged. setEntity is
 * left to that subclass, and getEntity returns the entity it last stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

public abstract class ItemProductDetailTradeInCommonBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView firstText;

  public final androidx.appcompat.widget.AppCompatTextView secondText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final androidx.appcompat.widget.AppCompatTextView thirdText;

  public final androidx.appcompat.widget.AppCompatTextView fourthText;

  public final androidx.appcompat.widget.AppCompatTextView fifthText;

  public final androidx.appcompat.widget.AppCompatTextView sixthText;

  public final androidx.appcompat.widget.AppCompatTextView seventhText;

  /**
   * Set by the subclass's setEntity; it is null until then.
   */
  protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity;

  /**
   * The views are passed in already cast to their widget types. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable slots.
   */
  protected ItemProductDetailTradeInCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView firstText,
      androidx.appcompat.widget.AppCompatTextView secondText,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatTextView thirdText,
      androidx.appcompat.widget.AppCompatTextView fourthText,
      androidx.appcompat.widget.AppCompatTextView fifthText,
      androidx.appcompat.widget.AppCompatTextView sixthText,
      androidx.appcompat.widget.AppCompatTextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  public abstract void setEntity(
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity);

    /**
     * Returns the stored reference unchanged, which may be null.
     */
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity getEntity() {
        return entity;
    }
}
