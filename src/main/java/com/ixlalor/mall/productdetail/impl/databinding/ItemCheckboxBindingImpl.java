/*
 * Binds a CheckboxEntity to the checkbox row, showing the entity's hint in a private text view
 * only when the hint has text. setItem stores the entity, sets dirty bit 0x1 and schedules a
 * rebind. invalidateAll sets bit 0x2, which also applies the regular sans font to the checkbox and
 * the hint view. executeBindings reads the hint once per pass and uses it for both the hint's
 * visibility and its text.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemCheckboxBindingImpl extends ItemCheckboxBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The hint text view sits at mapBindings index 2; it has no public field, so only this class
   * updates it.
   */
  private final AppCompatTextView mboundView2;

  private long mDirtyFlags;

  public ItemCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCheckboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 1 is the checkbox and index 0 the container.
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (LinearLayout) bindings[0]);
    this.mDirtyFlags = -1l;
    this.checkBox.setTag(null);
    this.container.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CheckboxEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CheckboxEntity Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one locked block keeps the bit from a concurrent setItem
      // for the next pass.
      mDirtyFlags = 0;
    }
    CheckboxEntity item = this.item;
    String itemHint = null;
    boolean itemHintNotEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.hint
        itemHint = item.getHint();
      }
      // read !TextUtils.isEmpty(item.hint)
      itemHintNotEmpty = !TextUtils.isEmpty(itemHint);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.checkBox, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.mboundView2, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setVisible(this.mboundView2, itemHintNotEmpty);
      // The text is set even when the view is hidden, so a null hint clears any earlier text from
      // the view.
      TextViewBindingAdapter.setText(this.mboundView2, itemHint);
    }
  }
}
