/*
 * Holds five text views and the bound PreSaleEntity for an implementing subclass. The subclass
 * supplies the views in constructor order and stores the entity through setPreSaleEntity. The
 * words one to five are only field names, and the subclass fills them from binding slots that are
 * out of numeric order.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.presale.PreSaleEntity;

public abstract class PresaleViewBinding extends ViewDataBinding {
  public final AppCompatTextView presaleTextOne;

  public final AppCompatTextView presaleTextTwo;

  public final AppCompatTextView presaleTextThree;

  public final AppCompatTextView presaleTextFour;

  public final AppCompatTextView presaleTextFive;

  protected PreSaleEntity mPreSaleEntity;

  public PreSaleEntity getPreSaleEntity() {
    return mPreSaleEntity;
  }

  protected PresaleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView presaleTextOne, AppCompatTextView presaleTextTwo,
      AppCompatTextView presaleTextThree, AppCompatTextView presaleTextFour,
      AppCompatTextView presaleTextFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presaleTextOne = presaleTextOne;
    this.presaleTextTwo = presaleTextTwo;
    this.presaleTextThree = presaleTextThree;
    this.presaleTextFour = presaleTextFour;
    this.presaleTextFive = presaleTextFive;
  }

  /**
   * Implementations store the entity under BR.entity and request a rebind.
   */
  public abstract void setPreSaleEntity(PreSaleEntity preSaleEntity);
}
