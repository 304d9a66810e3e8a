/*
 * Binds a layout with no variables or expressions. The root LinearLayout and a BankOffersView are
 * mapped once, and a single dirty flag tells the base class whether a rebind is pending.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class DetailBankOfferLayoutBindingImpl extends DetailBankOfferLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // bank_offers_item is found by id and stored in slot 1, so mapBindings needs two slots, with
    // the root in slot 0.
    sViewsWithIds.put(R.id.bank_offers_item, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DetailBankOfferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DetailBankOfferLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixlalor.mall.productdetail.impl.component.bankoffers.BankOffersView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's mapping tag is cleared, because the offers view was found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Setting the flag to 1 and requesting a rebind keeps hasPendingBindings true until
    // executeBindings runs and resets the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no field change ever requests
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
