/*
 * Concrete binding for one benefit row. Setting the item marks it dirty and requests a rebind.
 * executeBindings then reads the title, description, separator flag and image URL from the item
 * and pushes them into the text views, the separator view and the icon. A full invalidation also
 * applies one font to the title and description. The benefits view variable is only stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailEntity;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemProductBenefitsDetailViewBindingImpl extends ItemProductBenefitsDetailViewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Two views are found by id, in slots 5 and 6. Slots 0 to 4 hold the root, the separator and
    // the three bound views, so mapBindings is given 7.
    sViewsWithIds.put(R.id.cl, 5);
    sViewsWithIds.put(R.id.line, 6);
  }
  private final android.widget.LinearLayout mboundView0;
  /**
   * Separator view whose visibility follows the item's show-separation value. It is not exposed on
   * the parent class.
   */
  private final android.view.View mboundView1;

  public ItemProductBenefitsDetailViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemProductBenefitsDetailViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots map to parent fields as follows: 5 root layout, 2 icon, 6 divider, 4 title, 3
    // description. A wrong index would cast the wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.descView.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass bind both the item, even if it is null, and the
    // fonts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. Because the item check masks 0x5, this one value also
        // triggers the item bindings.
        mDirtyFlags = 0x4L;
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
    // Only the item and view ids are accepted; any other id returns false.
    if (BR.item == variableId) {
      setItem((BenefitsDetailEntity) variable);
    }
    else if (BR.view == variableId) {
      setBenefitsView((BenefitsDetailsView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(BenefitsDetailEntity item) {
    this.mItem = item;
    synchronized(this) {
      // ORing keeps any pending full-rebind bit. For example, flags of 0x4 become 0x5, so both
      // blocks run on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setBenefitsView(BenefitsDetailsView benefitsView) {
    // Stored without a dirty bit or a rebind, and executeBindings does not read it.
    this.mBenefitsView = benefitsView;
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
      mDirtyFlags = 0;
    }
    BenefitsDetailEntity item = mItem;
    String itemGetTitle = null;
    String itemGetDescText = null;
    Boolean itemGetShowSeparation = null;
    String itemGetImageUrl = null;

    // Mask 0x5 matches an item change (0x1) or a full rebind (0x4). With a null item all four
    // values stay null and are still passed to the adapters below.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        itemGetTitle = item.getTitle();
        itemGetDescText = item.getDescText();
        itemGetShowSeparation = item.getShowSeparation();
        itemGetImageUrl = item.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindingAdapter.loadImageWithSize(this.iconView, itemGetImageUrl, null, null, null);
      // The Boolean passed here is null when the item is null.
      ViewBindingAdapter.setVisible(this.mboundView1, itemGetShowSeparation);
      TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
      TextViewBindingAdapter.setText(this.descView, itemGetDescText);
    }
    // Fonts depend only on the full-rebind bit, so an item change alone (0x1) does not reapply
    // them.
    if ((dirtyFlags & 0x4L) != 0) {
      FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.descView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
  // dirty flag, 0x1L: item changed, 0x4L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
