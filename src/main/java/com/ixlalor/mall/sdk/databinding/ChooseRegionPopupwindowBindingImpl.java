/*
 * Fills the region-choice popup's seven id-mapped views from a ChooseRegionVModel. setViewModel or
 * setVariable stores the model and asks for a rebind. executeBindings then copies five observable
 * texts into the title, region, cancel, confirm and count views. pendingFlags is the shared dirty
 * marker: the setters and invalidateAll set it under the instance lock, and each binding pass
 * clears it first.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;
import com.ixlalor.mall.viewmodel.ChooseRegionVModel;

/**
 * Binding for choose_region_popupwindow: slot 0 is the root, 1 to 7 are mapped by id. The view
 * model's texts are bound when it is set: title, content (region), current-store and continue
 * button texts, and the privacy text (with its links) in countText.
 */
public class ChooseRegionPopupwindowBindingImpl extends ChooseRegionPopupwindowBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots in the bindings array; slots 1 to 7 match the casts
    // in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.agree_check_box, 4);
    sViewsWithIds.put(R.id.region_text, 5);
    sViewsWithIds.put(R.id.name_text, 6);
    sViewsWithIds.put(R.id.count_text, 7);
  }

  /**
   * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
   * narrows it to 1.
   */
  private long pendingFlags = -1L;

  public ChooseRegionPopupwindowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root in slot 0 plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ChooseRegionPopupwindowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatButton) bindings[1],
        (androidx.appcompat.widget.AppCompatButton) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatCheckBox) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(ChooseRegionVModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 1 is the only flag used; executeBindings rebinds every text whatever bits are set.
      pendingFlags |= 1;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so the caller learns the variable was not applied here.
    if (BR.viewModel == variableId) {
      setViewModel((ChooseRegionVModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered (local field count 0), so a later change inside the view
    // model's fields does not rebind by itself; setViewModel or invalidateAll has to be called
    // again.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the model is read, so a setter called during this pass leaves the binding
      // pending again.
      pendingFlags = 0;
    }
    ChooseRegionVModel vm = viewModel;
    // With no view model, the views keep whatever text they already show.
    if (vm != null) {
      titleText.setText(vm.getTitle().get());
      regionText.setText(vm.getContentText().get());
      // The cancel button takes the current-store text and the confirm button takes the continue
      // text.
      cancelButton.setText(vm.getCurrentButtonText().get());
      confirmButton.setText(vm.getContinueText().get());
      countText.setText(vm.getPrivacyText().get());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
}
