/*
 * Concrete binding for the benefits-details section. setEntity stores the entity, marks it dirty
 * and requests a rebind; executeBindings then reads the main title and terms text and places them
 * in the title and description views. A full invalidation also applies one font to both text
 * views. The benefits view variable is stored without a rebind and is not read here. The list,
 * container, invite-code, terms and collapse views are only exposed.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsEntity;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemProductDetailBenefitsDetailsBindingImpl extends ItemProductDetailBenefitsDetailsBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Five views are found by id, in slots 3 to 7. Slots 0 to 2 are the root, title and
    // description, which gives 8 slots in all.
    sViewsWithIds.put(R.id.fl_benefits_container, 3);
    sViewsWithIds.put(R.id.rcy_benefits, 4);
    sViewsWithIds.put(R.id.ll_invite_code, 5);
    sViewsWithIds.put(R.id.rl_terms, 6);
    sViewsWithIds.put(R.id.collapse_btn, 7);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProductDetailBenefitsDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemProductDetailBenefitsDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The cast order follows the parent constructor: slot 7 collapse button, 3 container, 5 invite
    // code, 4 list, 6 terms, 1 title, 2 description.
    super(bindingComponent, root, 0
        , (com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView) bindings[7]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared only on the root and the two bound text views; views found by id keep
    // theirs.
    this.descView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so it also forces
        // the entity texts to bind.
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
    if (BR.view == variableId) {
      setBenefitsView((BenefitsDetailsView) variable);
    }
    else if (BR.entity == variableId) {
      setEntity((BenefitsDetailsEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(BenefitsDetailsEntity entity) {
    this.mEntity = entity;
    synchronized(this) {
      // ORing keeps a pending full rebind: 0x4 | 0x2 = 0x6, so every block runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  public void setBenefitsView(BenefitsDetailsView benefitsView) {
    // Only stores the view. No dirty bit is set and no rebind is requested.
    this.mBenefitsView = benefitsView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String entityGetMainTitle = null;
    BenefitsDetailsEntity entity = mEntity;
    java.lang.String entityGetTermsText = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x6 covers an entity change (0x2) or a full rebind (0x4). With a null entity both
    // strings stay null and are still set on the views.
    if ((dirtyFlags & 0x6L) != 0) {
        if (entity != null) {
          // read entity.getMainTitle()
          entityGetMainTitle = entity.getMainTitle();
          // read entity.getTermsText()
          entityGetTermsText = entity.getTermsText();
        }
    }
    // Fonts are applied only on a full rebind and before the texts are set. An entity change alone
    // (0x2) skips this block.
    if((dirtyFlags & 0x4L) != 0) {
        FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        FontBindingAdapter.bindFont(this.descView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, entityGetMainTitle);
        TextViewBindingAdapter.setText(this.descView, entityGetTermsText);
    }
  }
  // dirty flag, 0x2L: entity changed, 0x4L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
