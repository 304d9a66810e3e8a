/*
 * Declares the view fields and bindable variables of the redeem-merch item layout, and leaves the
 * setter behaviour to the subclass ItemRedeemMerchViewBindingImpl.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.redeemmerch.RedeemMerchView;
import com.ixlalor.store.base.component.redeemmerch.RedeemMerchViewEntity;

public abstract class ItemRedeemMerchViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds the entity given to setEntity; the subclass reads it while binding.
   */
  protected RedeemMerchViewEntity mEntity;

  protected RedeemMerchView mView;

  /**
   * _localFieldCount is the number of observable fields tracked for change notifications. The
   * three views are kept as final public fields.
   */
  protected ItemRedeemMerchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView recyclerView,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * setEntity and setView are the typed targets that setVariable dispatches to.
   */
  public abstract void setEntity(@Nullable RedeemMerchViewEntity entity);

  public abstract void setView(@Nullable RedeemMerchView view);
}
