/*
 * Connects a countdown layout, made of a linear container and four text views, to this binding and
 * gives each text view the same regular font. The constructor fills a five-slot view array and
 * stores the views. It then marks everything dirty, and the framework later calls executeBindings,
 * which applies the fonts only when the full-refresh bit is set. No variables or observable fields
 * take part, so fonts are the only thing this binding ever sets.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class CountDownTimeViewBindingImpl extends CountDownTimeViewBinding {

  /**
   * Both statics are null because this layout has no included layouts and no views found by id;
   * every slot comes from a binding tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to the single
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public CountDownTimeViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CountDownTimeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
    );
    // Slot 0 is the root container, and slots 1 to 4 are passed on as day, hour, minute and
    // second, in that order.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.dayText.setTag(null);
    this.hourText.setTag(null);
    this.minuteText.setTag(null);
    this.secondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit this binding uses, and it means reapply everything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables to store, so every id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a rebind requested during execution sets
      // fresh bits and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.bindFont(this.dayText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.hourText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.minuteText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.secondText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
