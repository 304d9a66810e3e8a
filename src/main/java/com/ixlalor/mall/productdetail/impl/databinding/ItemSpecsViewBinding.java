/*
 * Holds a spec list, a nested scroll view, a text view and the bound SpecsEntity for an
 * implementing subclass. The subclass binds data only to the text view. The list and the scroll
 * view are exposed only as fields.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity;
import com.ixlalor.mall.productdetail.view.SpecsNestedScrollView;

public abstract class ItemSpecsViewBinding extends ViewDataBinding {
  public final RecyclerView specsList;

  public final SpecsNestedScrollView specsScroll;

  public final AppCompatTextView specsText;

  protected SpecsEntity mSpecsEntity;

  public SpecsEntity getSpecsEntity() {
    return mSpecsEntity;
  }

  protected ItemSpecsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView specsList, SpecsNestedScrollView specsScroll,
      AppCompatTextView specsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specsList = specsList;
    this.specsScroll = specsScroll;
    this.specsText = specsText;
  }

  /**
   * Implementations store the entity under the BR.entity id and schedule a rebind.
   */
  public abstract void setSpecsEntity(SpecsEntity specsEntity);
}
