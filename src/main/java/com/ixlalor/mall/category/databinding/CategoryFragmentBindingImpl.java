/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a list, with one bindable variable, a
 * CategoryModel. Binding passes read nothing from the model, so a rebind only clears the dirty bit
 * that invalidateAll set.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.mall.category.viewmodel.CategoryModel;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list is resolved by id into slot 1, while the refresh layout is the root at slot 0,
    // matching the 2 slots asked of mapBindings.
    sViewsWithIds.put(R.id.category_recycler_view, 1);
  }

  private long mDirtyFlags = -1L;

  public CategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixlalor.mall.category.view.RecyclerViewInViewPager) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
    );
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation; hasPendingBindings reports true until executeBindings
      // zeroes the flags.
      mDirtyFlags = 0x2L;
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
    // Only BR.loginViewId is accepted, and its value is cast to CategoryModel; any other id
    // returns false so the caller knows nothing was applied. A value of another type under that id
    // throws ClassCastException.
    if (BR.loginViewId == variableId) {
      setModel((CategoryModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference only: it sets no dirty bit and requests no rebind.
   */
  public void setModel(@Nullable CategoryModel Model) {
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
