/*
 * Builds the add-address binding from an inflated view tree and applies fixed fonts to its buttons
 * and labels. The public constructor maps the tree into a 24-slot array, and the private one casts
 * the slots into fields and clears their tags. invalidateAll then marks the binding dirty and asks
 * for a rebind. When the rebind runs, executeBindings takes and clears the pending flags under the
 * lock and sets fonts only if bit 0x1 was set. No variables or observable fields exist.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.sdk.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 10 to 23. Slots 0 to 9 have no entry here and are placed by their
   * layout tags instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 10);
    sViewsWithIds.put(R.id.iv_back, 11);
    sViewsWithIds.put(R.id.first_name_input, 12);
    sViewsWithIds.put(R.id.last_name_input, 13);
    sViewsWithIds.put(R.id.phone_input, 14);
    sViewsWithIds.put(R.id.iv_flag, 15);
    sViewsWithIds.put(R.id.house_input, 16);
    sViewsWithIds.put(R.id.building_input, 17);
    sViewsWithIds.put(R.id.zip_code_input, 18);
    sViewsWithIds.put(R.id.city_input, 19);
    sViewsWithIds.put(R.id.state_select_root, 20);
    sViewsWithIds.put(R.id.tv_error, 21);
    sViewsWithIds.put(R.id.check_ly, 22);
    sViewsWithIds.put(R.id.iv_check, 23);
  }

  /**
   * Slot 0, the root view; it is kept here because the base class has no field for it.
   */
  private final LinearLayout rootLayout;

  private final AppCompatTextView labelOne;

  private final AppCompatTextView labelTwo;

  private final AppCompatTextView labelThree;

  private final AppCompatTextView labelFour;

  /**
   * -1 has bit 0x1 set, so the fonts count as pending from the start; the constructor's
   * invalidateAll narrows the value to exactly 1.
   */
  private long pendingFlags = -1L;

  public ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 24 is the array size, one more than the highest slot index, 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and reset in one locked step. An invalidateAll from another thread either
    // lands before and is handled now, or lands after and schedules another pass.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Text
    if ((dirtyFlags & 0x1L) != 0) {
      // Weights are fixed per slot: slots 8, 9, 2 and 4 get bold, slots 6, 3, 7 and 5 get light,
      // and slot 1 gets medium.
      FontBindingAdapter.bindFont(this.firstButton, OnePlusFont.SANS_TEXT_BOLD_700);
      FontBindingAdapter.bindFont(this.secondButton, OnePlusFont.SANS_TEXT_BOLD_700);
      FontBindingAdapter.bindFont(this.thirdButton, OnePlusFont.SANS_TEXT_LIGHT_300);
      FontBindingAdapter.bindFont(this.labelOne, OnePlusFont.SANS_TEXT_BOLD_700);
      FontBindingAdapter.bindFont(this.labelTwo, OnePlusFont.SANS_TEXT_LIGHT_300);
      FontBindingAdapter.bindFont(this.labelThree, OnePlusFont.SANS_TEXT_BOLD_700);
      FontBindingAdapter.bindFont(this.labelFour, OnePlusFont.SANS_TEXT_LIGHT_300);
      FontBindingAdapter.bindFont(this.labelText, OnePlusFont.SANS_TEXT_LIGHT_300);
      FontBindingAdapter.bindFont(this.headerText, OnePlusFont.SANS_TEXT_MEDIUM_500);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 watched fields and casts slots in the base constructor's argument order. Slots 0,
    // 2, 3, 4 and 7 have no base field and are stored below.
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.button.MaterialButton) bindings[6], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[17], (android.widget.LinearLayout) bindings[22], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[19], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[12], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[13], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[14], (android.widget.LinearLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.ixlalor.store.base.component.addressInput.AddressInputView) bindings[18]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelOne = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.labelOne.setTag(null);
    this.labelTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.labelTwo.setTag(null);
    this.labelThree = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.labelThree.setTag(null);
    this.labelFour = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.labelFour.setTag(null);
    this.labelText.setTag(null);
    this.headerText.setTag(null);
    // Tags the root with this binding first. invalidateAll comes last because the rebind it
    // schedules reads fields that must already be set.
    setRootTag(root);
    invalidateAll();
  }
}
