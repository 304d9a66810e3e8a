/*
 * Fills a coupon dialog from an entity and a click listener. Each setter stores its value, sets
 * its dirty bit and requests a rebind. executeBindings then reads and clears the bits and updates
 * only the views whose inputs changed. Bit 0x1 stands for the entity, 0x2 for the listener, and
 * 0x4 for a full refresh that also reapplies fonts.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.coupondialog.CouponDialogEntity;
import com.ixlalor.store.font.OnePlusFont;

public class CouponDialogContentLayoutBindingImpl extends CouponDialogContentLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The content card is located by id rather than by tag, so it is placed in slot 6 of the
    // seven-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 6);
  }

  /**
   * These views are bound here but not exposed by the base class.
   */
  private final LinearLayout contentLayout;
  private final AppCompatTextView footerText;
  private final AppCompatTextView subtitleText;
  private long mDirtyFlags = -1L;

  public CouponDialogContentLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CouponDialogContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot map: 0 is the button layout, 1 the content layout, 2 the subtitle, 3 the footer, 4 the
    // title, 5 the icon and 6 the card. The card is left out of the tag clearing below because it
    // was found by id.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (CardView) bindings[6]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
    );
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.buttonLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[2];
    this.subtitleText.setTag(null);
    this.footerText = (AppCompatTextView) bindings[3];
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone runs the font block and, through the 0x5 and 0x6 masks, the text and listener
      // blocks as well.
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
    if (BR.entity == variableId) {
      setEntity((CouponDialogEntity) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * notifyPropertyChanged informs observers of this binding. requestRebind schedules
   * executeBindings rather than running it immediately.
   */
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setEntity(CouponDialogEntity Entity) {
    this.mEntity = Entity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String entitySubtitle = null;
    CouponDialogEntity entity = mEntity;
    String entityFooter = null;
    String entityTitle = null;
    View.OnClickListener clickListener = mClickListener;

    // Example: after setEntity alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, the texts are
    // read. Since 0x1 & 0x6 is zero, the listeners stay as they are, and since 0x1 & 0x4 is zero,
    // the fonts are not reapplied.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null entity all three strings stay null and are still pushed to the views below.
      if (entity != null) {
        entitySubtitle = entity.getSubtitle();
        entityFooter = entity.getFooter();
        entityTitle = entity.getTitle();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The same listener, or null, goes to the title, icon, button layout and content layout.
      this.titleText.setOnClickListener(clickListener);
      this.iconImage.setOnClickListener(clickListener);
      this.buttonLayout.setOnClickListener(clickListener);
      this.contentLayout.setOnClickListener(clickListener);
    }
    // The title gets the medium font, while the subtitle and footer get the regular one.
    if ((dirtyFlags & 0x4L) != 0) {

      FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_MEDIUM_500);
      FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.footerText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, entityTitle);
      TextViewBindingAdapter.setText(this.subtitleText, entitySubtitle);
      TextViewBindingAdapter.setText(this.footerText, entityFooter);
    }
  }
}
