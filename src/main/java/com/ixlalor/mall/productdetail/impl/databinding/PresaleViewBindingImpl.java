/*
 * Applies a fixed font to five presale text views and shows the fourth view only when the entity's
 * terms-and-conditions url is non-empty. No other entity data is bound here. setPreSaleEntity sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind. executeBindings clears the
 * bits, runs the font step only on 0x2 and runs the visibility step on either bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.presale.PreSaleEntity;

public class PresaleViewBindingImpl extends PresaleViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root layout is used only to clear its tag in the constructor.
   */
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // 0x1: preSaleEntity changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public PresaleViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array has six slots: the root at 0 and the five text views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PresaleViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to fields out of name order: one is slot 3, two is slot 2, three is slot 4, four
    // is slot 5 and five is slot 1. If the views in the layout are reordered, these casts must be
    // kept in step.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Every tagged view has its tag cleared before the root is tagged with this binding and the
    // first full bind is requested.
    this.mboundView0.setTag(null);
    this.presaleTextOne.setTag(null);
    this.presaleTextTwo.setTag(null);
    this.presaleTextThree.setTag(null);
    this.presaleTextFour.setTag(null);
    this.presaleTextFive.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 2 instead of OR-ing drops a pending 0x1, which does no harm because the 0x3
        // masks below still fire on 0x2.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setPreSaleEntity((PreSaleEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPreSaleEntity(PreSaleEntity PreSaleEntity) {
    this.mPreSaleEntity = PreSaleEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one lock lets a setter that runs during this pass leave bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.mall.productdetail.impl.component.presale.PreSaleEntity preSaleEntity = mPreSaleEntity;
    boolean preSaleEntityTermsAndConditionUrlNotEmpty = false;
    java.lang.String preSaleEntityTermsAndConditionUrl = null;
    if ((dirtyFlags & 0x3L) != 0) {

        // A null entity leaves the url null, and TextUtils.isEmpty treats null as empty, so the
        // fourth view gets false. Example: an empty url string also gives false, while any
        // non-empty url gives true.
        if (preSaleEntity != null) {
          // read preSaleEntity.termsAndConditionUrl
          preSaleEntityTermsAndConditionUrl = preSaleEntity.getTermsAndConditionUrl();
        }

        // read !TextUtils.isEmpty(preSaleEntity.termsAndConditionUrl)
        preSaleEntityTermsAndConditionUrlNotEmpty = !android.text.TextUtils.isEmpty(preSaleEntityTermsAndConditionUrl);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presaleTextOne, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presaleTextTwo, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presaleTextThree, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presaleTextFour, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presaleTextFive, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Only presaleTextFour has its visibility bound; the other four views get no visibility call
      // here.
      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.presaleTextFour, preSaleEntityTermsAndConditionUrlNotEmpty);
    }
  }
}
