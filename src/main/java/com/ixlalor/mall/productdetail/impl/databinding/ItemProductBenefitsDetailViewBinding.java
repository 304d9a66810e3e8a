/*
 * Abstract binding for one benefit row. It exposes the row's container, icon, divider, title and
 * description views and holds two variables: a BenefitsDetailEntity item and the owning
 * BenefitsDetailsView. A subclass implements setItem and decides how the item reaches the views.
 * The view variable has neither a getter nor a setter in this class.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailEntity;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView;

public abstract class ItemProductBenefitsDetailViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final View divider;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView descView;

  protected BenefitsDetailEntity mItem;

  public BenefitsDetailEntity getItem() {
    return mItem;
  }

  /**
   * Has no accessor here; the subclass supplies a setter for it.
   */
  protected BenefitsDetailsView mBenefitsView;

  /**
   * The order of these parameters must match the bindings slot that the subclass casts for each
   * view.
   */
  protected ItemProductBenefitsDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconView, View divider,
      AppCompatTextView titleView, AppCompatTextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.divider = divider;
    this.titleView = titleView;
    this.descView = descView;
  }

  public abstract void setItem(BenefitsDetailEntity item);
}
