/*
 * Binds a PriceBarEntity's title and two formatted price strings into text views, and drives one
 * view's visibility from an ObservableBoolean taken from PriceBarView. Four dirty bits steer
 * executeBindings: 0x2 for the entity, 0x4 for the view object, 0x1 for the observed boolean and
 * 0x8 for a full rebind. The boolean is watched through local field slot 0, so flipping it marks
 * 0x1 without any setter being called. Text updates use the 0xa mask, visibility uses the 0xd
 * mask, and fonts are applied only on 0x8.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarEntity;
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarView;

public class PriceBarLayoutBindingImpl extends PriceBarLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final android.widget.LinearLayout mboundView0;
  /**
   * The title text view has no public field in the base class, so it is kept here along with the
   * root.
   */
  private final android.widget.TextView mboundView1;

  // 0x1: india flag changed, 0x2: priceBarEntity changed, 0x4: priceBarView changed, 0x8: full rebind
  private long mDirtyFlags = -1L;
  public PriceBarLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array has five slots: the root at 0, the title text at 1, and the three views passed to
    // the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PriceBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 1 reserves one observable slot, which holds the boolean registered in
    // executeBindings. Slot 3 becomes priceTitle, slot 2 becomes priceValue and slot 4 becomes
    // priceNote.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.priceTitle.setTag(null);
    this.priceValue.setTag(null);
    this.priceNote.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is the full-rebind bit, and both the 0xa and 0xd masks include it, so every binding
        // step runs on the next pass.
        mDirtyFlags = 8L;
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
    // BR.data maps to the entity and BR.view to the view object; any other id returns false.
    if (BR.data == variableId) {
      setPriceBarEntity((PriceBarEntity) variable);
    }
    else if (BR.view == variableId) {
      setPriceBarView((PriceBarView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPriceBarEntity(PriceBarEntity PriceBarEntity) {
    this.mPriceBarEntity = PriceBarEntity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setPriceBarView(PriceBarView PriceBarView) {
    this.mPriceBarView = PriceBarView;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onObservableBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onObservableBooleanChanged(androidx.databinding.ObservableBoolean BindingsObservableBooleanIndia, int fieldId) {
    // Only a whole-object change notice (BR._all) marks the flag dirty and returns true; a notice
    // for any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one lock, so changes that arrive during this pass set bits
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarEntity priceBarEntity = mPriceBarEntity;
    java.lang.String priceBarEntityTitle = null;
    com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarView priceBarView = mPriceBarView;
    android.text.SpannableStringBuilder priceBarEntityMaximumPrice = null;
    android.text.SpannableStringBuilder priceBarEntityPriceFormatDesc = null;
    ObservableBoolean priceBarViewIndia = null;
    boolean viewIndiaGetVariableValueInt1 = false;

    // 0xa covers the entity bit (0x2) and the full-rebind bit (0x8). A null entity leaves all
    // three strings null.
    if ((dirtyFlags & 0xaL) != 0) {

        if (priceBarEntity != null) {
          // read priceBarEntity.title
          priceBarEntityTitle = priceBarEntity.getTitle();
          // read priceBarEntity.maximumPrice
          priceBarEntityMaximumPrice = priceBarEntity.getMaximumPrice();
          // read priceBarEntity.priceFormatDesc
          priceBarEntityPriceFormatDesc = priceBarEntity.getPriceFormatDesc();
        }
    }
    // 0xd covers the observed flag (0x1), the view object (0x4) and a full rebind (0x8). The
    // registration is updated even when the view object is null, so slot 0 follows whatever
    // getIndia currently returns, and a null result leaves the visibility value false. Example: if
    // only the boolean changes to true, dirtyFlags is 0x1, so the entity step is skipped and
    // priceTitle is passed true.
    if ((dirtyFlags & 0xdL) != 0) {

        if (priceBarView != null) {
          // read priceBarView.India
          priceBarViewIndia = priceBarView.getIndia();
        }
        updateRegistration(0, priceBarViewIndia);

        if (priceBarViewIndia != null) {
          // read priceBarView.India.get()
          viewIndiaGetVariableValueInt1 = priceBarViewIndia.get();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView1, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceValue, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceNote, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The entity title goes to the title view that has no public field. priceTitle receives
      // maximumPrice and priceValue receives priceFormatDesc, and priceNote gets no text here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceBarEntityTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTitle, priceBarEntityMaximumPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceValue, priceBarEntityPriceFormatDesc);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Only priceTitle's visibility follows the flag; none of the other views get a visibility
      // call.
      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.priceTitle, viewIndiaGetVariableValueInt1);
    }
  }
}
