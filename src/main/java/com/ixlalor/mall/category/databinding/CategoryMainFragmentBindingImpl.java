/*
 * Binds the category main screen: it maps nineteen view slots, including two included layouts, and
 * drives four views from observables on a CategoryModel. setModel and observable changes each set
 * a bit in mDirtyFlags and request a rebind. executeBindings snapshots those bits, re-reads only
 * the model properties whose bits are set, re-registers listeners on what it read and pushes the
 * values into the logo image, icon visibilities and text. The two included bindings are
 * invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.mall.category.viewmodel.CategoryModel;

public class CategoryMainFragmentBindingImpl extends CategoryMainFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 7 are views found by binding tags, 8 and 9 are the search bar and eu layouts
    // included under slots 2 and 1, and 10 to 18 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[]{"category_main_fragment_eu"}, new int[]{9}, new int[]{R.layout.category_main_fragment_eu});
    sIncludes.setIncludes(2, new String[]{"search_bar_layout"}, new int[]{8}, new int[]{R.layout.search_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.category_main_fragment_id, 10);
    sViewsWithIds.put(R.id.category_fragment_appbar, 11);
    sViewsWithIds.put(R.id.toolbarLayout, 12);
    sViewsWithIds.put(R.id.iv_shopping_car, 13);
    sViewsWithIds.put(R.id.iv_button, 14);
    sViewsWithIds.put(R.id.tab_layout, 15);
    sViewsWithIds.put(R.id.category_viewpager2, 16);
    sViewsWithIds.put(R.id.cv_contact, 17);
    sViewsWithIds.put(R.id.category_customer, 18);
  }

  private final FrameLayout mboundView0;

  private final ConstraintLayout mboundView1;

  private final ConstraintLayout mboundView2;

  @NonNull
  private final AppCompatTextView tagText;

  /**
   * Bits: 0x1 title text, 0x2 eu binding, 0x4 loading, 0x8 logo URL, 0x10 cart badge, 0x20 search
   * bar, 0x40 model replaced, 0x80 full invalidation. Every bit is set until the constructor's
   * invalidateAll sets it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public CategoryMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private CategoryMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six local field slots, one per case in onFieldChange; slots 8 and 9 hold included bindings
    // rather than plain views.
    super(bindingComponent, root, 6
        , (com.ixlalor.mall.category.component.customer.CustomerWindowView) bindings[18]
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.viewpager2.widget.ViewPager2) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (com.ixlalor.mall.category.databinding.SearchBarLayoutBinding) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (com.google.android.material.tabs.TabLayout) bindings[15]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
    );
    // Marks each included binding as contained by this one, so a rebind it requests is routed
    // through this binding.
    setContainedBinding(this.appBar);
    this.searchBarContainer.setTag(null);
    this.logoImg.setTag(null);
    setContainedBinding(this.cl);
    this.actionIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Slot 6 is kept as mboundView2; its visibility follows the cart badge value.
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
    this.mboundView2.setTag(null);
    this.tagText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.tagText.setTag(null);
    this.searchTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    // The included bindings are invalidated as well, so a full refresh reaches their views in the
    // same pass, where executeBindingsOn runs them.
    cl.invalidateAll();
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, since this binding's pass
    // executes them.
    if (cl.hasPendingBindings()) {
      return true;
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.loginViewId is accepted and cast to CategoryModel; other ids return false and change
    // no state.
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
      // 0x40 appears in all four read masks, so a new model makes executeBindings re-read every
      // property.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.loginViewId);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps both included bindings on the same lifecycle as this one.
    cl.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration (executeBindings registers slots 0, 2,
    // 3 and 4), and each handler turns a change notice into its dirty bit.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onEuChanged((com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding) object, fieldId);
      case 2 :
        return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onBadgeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onSearchBarChanged((com.ixlalor.mall.category.databinding.SearchBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    // Only a whole-object change (BR.allId) marks the title dirty; returning true makes the
    // framework schedule a rebind.
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onEuChanged(com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding ModelEu, int fieldId) {
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> ModelLogoUrl, int fieldId) {
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onBadgeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ModelCartBadgeVisible, int fieldId) {
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onSearchBarChanged(com.ixlalor.mall.category.databinding.SearchBarLayoutBinding SearchBar, int fieldId) {
    if (fieldId == BR.allId) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Defaults used when the model or an observable is null: null text and URL, false for loading
    // and a null Boolean for the badge.
    String modelTitleGet = null;
    androidx.databinding.ObservableBoolean modelLoading = null;
    androidx.databinding.ObservableField<java.lang.String> modelLogoUrl = null;
    boolean modelLoadingGet = false;
    java.lang.String modelLogoUrlGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> modelCartBadgeVisible = null;
    com.ixlalor.mall.category.viewmodel.CategoryModel model = mModel;
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    java.lang.Boolean modelCartBadgeVisibleGet = null;

    synchronized (this) {
      // The flags are taken and cleared under the lock, so a change arriving mid-pass sets bits
      // for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xdd is the union of the four read masks 0xc1, 0xc4, 0xc8 and 0xd0.
    if ((dirtyFlags & 0xddL) != 0) {


      // Each mask is one property bit plus 0x40 and 0x80. For example, a title change sets 0x1:
      // 0x1 & 0xc1 is nonzero while 0x1 & 0xc4 is zero, so only the title is re-read.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (model != null) {
          // read model.title
          modelTitle = model.getCartCountText();
        }
        // Registering the current observable moves the listener off any earlier one; with a null
        // model this unregisters slot 0.
        updateRegistration(0, modelTitle);


        if (modelTitle != null) {
          // read model.title.get()
          modelTitleGet = modelTitle.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (model != null) {
          // read model.loading
          modelLoading = model.getLoading();
        }
        updateRegistration(2, modelLoading);


        if (modelLoading != null) {
          // read model.loading.get()
          modelLoadingGet = modelLoading.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (model != null) {
          // read model.logoUrl
          modelLogoUrl = model.getLogoUrl();
        }
        updateRegistration(3, modelLogoUrl);


        if (modelLogoUrl != null) {
          // read model.logoUrl.get()
          modelLogoUrlGet = modelLogoUrl.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (model != null) {
          // read model.cartBadgeVisible
          modelCartBadgeVisible = model.getCartBadgeVisible();
        }
        updateRegistration(4, modelCartBadgeVisible);


        if (modelCartBadgeVisible != null) {
          // read model.cartBadgeVisible.get()
          modelCartBadgeVisibleGet = modelCartBadgeVisible.get();
        }
      }
    }
    // The view updates reuse the read masks, so a view is set only when its value was re-read in
    // this same pass.
    if ((dirtyFlags & 0xc8L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.logoImg, modelLogoUrlGet, null, null, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibility(this.actionIcon, modelLoadingGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      // The badge value is a null Boolean when the model or its observable is null, and it is
      // passed through as is.
      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibility(this.mboundView2, modelCartBadgeVisibleGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, modelTitleGet);
    }
    // 0x80 is set only by invalidateAll, so the search title font is applied on the first pass and
    // after each full invalidation, not on model or field changes.
    if ((dirtyFlags & 0x80L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.searchTitleText , com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    executeBindingsOn(cl);
    executeBindingsOn(appBar);
  }
}
