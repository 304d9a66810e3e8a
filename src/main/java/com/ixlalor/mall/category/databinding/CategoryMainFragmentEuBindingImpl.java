/*
 * Binds the header-and-pager layout to a CategoryModel through one observable, the model's loading
 * flag, which sets the visibility of both the search and cart icons. setModel or a loading change
 * marks a dirty bit and schedules a rebind. executeBindings then re-reads the flag, keeps its
 * listener on the current observable and updates the two icons, while the title font is applied
 * only after a full invalidation.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.mall.category.viewmodel.CategoryModel;

public class CategoryMainFragmentEuBindingImpl extends CategoryMainFragmentEuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Nine slots: 0 is the root, 1 to 3 are the search icon, cart icon and title found by binding
    // tags, and 4 to 8 are looked up by id.
    sViewsWithIds.put(R.id.cly_bar, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.iv_shopping_car, 6);
    sViewsWithIds.put(R.id.iv_button, 7);
    sViewsWithIds.put(R.id.category_viewpager2, 8);
  }

  private final FrameLayout mboundView0;

  /**
   * Bits: 0x1 loading changed, 0x2 model replaced, 0x4 full invalidation. Every bit is set until
   * the constructor's invalidateAll leaves only 0x4.
   */
  private long mDirtyFlags = -1L;

  public CategoryMainFragmentEuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CategoryMainFragmentEuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used by the loading observable that executeBindings registers.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    );
    this.searchIcon.setTag(null);
    this.cartIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.loginViewId == variableId) {
      setModel((CategoryModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable CategoryModel Model) {
    this.mModel = Model;
    synchronized (this) {
      // 0x2 falls inside the 0x7 mask, so a new model re-reads the loading flag and resets both
      // icons on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loginViewId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
    // Only a whole-object change (BR.allId) sets 0x1 and returns true to request a rebind; other
    // field ids are ignored.
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    androidx.databinding.ObservableBoolean modelLoading = null;
    boolean modelLoadingGet = false;
    com.ixlalor.mall.category.viewmodel.CategoryModel model = mModel;

    synchronized (this) {
      // The snapshot and reset happen under the lock, so a bit set during the pass survives for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x7 covers every bit, so any dirty state re-reads the loading flag. With a null model the
    // observable is unregistered and the flag stays false, and that false is then applied to both
    // icons.
    if ((dirtyFlags & 0x7L) != 0) {

      if (model != null) {
        // read model.loading
        modelLoading = model.getLoading();
      }
      updateRegistration(0, modelLoading);


      if (modelLoading != null) {
        // read model.loading.get()
        modelLoadingGet = modelLoading.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibility(this.searchIcon, modelLoadingGet);
      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibility(this.cartIcon, modelLoadingGet);
    }
    // Only invalidateAll sets 0x4, so the title font is set on the first pass and after full
    // invalidations, not on model or loading changes.
    if ((dirtyFlags & 0x4L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText , com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
