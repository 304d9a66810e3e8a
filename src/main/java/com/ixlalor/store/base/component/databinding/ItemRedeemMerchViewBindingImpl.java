/*
 * Binds the redeem-merch item layout to a RedeemMerchViewEntity, showing its main title in the
 * text view and applying a fixed font to it. setEntity sets bit 0x2 and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them, then writes the title when 0x2 or
 * 0x4 is set and the font only when 0x4 is set. The RedeemMerchView is stored but never read here.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemRedeemMerchViewBindingImpl extends ItemRedeemMerchViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The RecyclerView carries only an id, so mapBindings finds it through this map and places it
    // in slot 2. That is also why its tag is not cleared in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_red_coins, 2);
  }

  /**
   * Bits: 0x2 means the entity changed and 0x4 means a full refresh; no setter uses 0x1. The
   * initial -1 reads as pending until invalidateAll sets the value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemRedeemMerchViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of view slots in the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRedeemMerchViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.constraintLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Example: 0x4 & 0x6 and 0x4 & 0x4 are both nonzero, so both the title and the font are
      // written.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other id, so the caller can tell the variable was not applied.
    if (BR.view == variableId) {
      setView((com.ixlalor.store.base.component.redeemmerch.RedeemMerchView) variable);
    } else if (BR.entity == variableId) {
      setEntity((com.ixlalor.store.base.component.redeemmerch.RedeemMerchViewEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.ixlalor.store.base.component.redeemmerch.RedeemMerchViewEntity Entity) {
    this.mEntity = Entity;
    synchronized (this) {
      // Example: after the first bind, setEntity leaves the flags at 0x2. Since 0x2 & 0x6 is
      // nonzero the title is rewritten, but 0x2 & 0x4 is zero, so the font is not applied again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  // The view is not used in any binding expression, so no rebind is requested
  @Override
  public void setView(@Nullable com.ixlalor.store.base.component.redeemmerch.RedeemMerchView View) {
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the snapshot and clears the bits under the lock, so an entity set during the bind
    // marks the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.store.base.component.redeemmerch.RedeemMerchViewEntity entity = mEntity;

    java.lang.String entityMainTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {

      // With a null entity the title stays null and is still passed to setText.
      if (entity != null) {
        // read entity.mainTitle
        entityMainTitle = entity.getMainTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.textView,
          com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, entityMainTitle);
    }
  }
}
