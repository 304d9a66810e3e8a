/*
 * Binds one SpreadMessageEntity to a campaign item layout with a ConstraintLayout root. The public
 * constructor maps the view tree into a five-slot array, hands the typed views to the parent and
 * calls invalidateAll. setSpreadMessage or setVariable then store the entity and set a dirty bit.
 * Later, executeBindings consumes the bits and pushes the entity's cover and strings, plus a fixed
 * font, into the views. mDirtyFlags is the state shared by all these steps, and it is read or
 * written only under the instance lock.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.message.BR;
import com.ixlalor.store.message.R;
import com.ixlalor.store.message.data.SpreadMessageEntity;

public class ItemCampaignMessageBindingImpl extends ItemCampaignMessageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places the view with id iv_angle in slot 4 of the bindings array, and slot 4 is passed to
    // the parent as its angle view argument.
    sViewsWithIds.put(R.id.iv_angle, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a newly set entity and bit 0x2 a full invalidation. The starting value of -1 is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemCampaignMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCampaignMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.iconView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops a pending 0x1 bit. This is harmless because
        // executeBindings tests both bits together with the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable id is handled, and any other id returns false so the caller can tell
    // it was not applied. A value of another type fails the cast with ClassCastException.
    if (BR.item == variableId) {
      setSpreadMessage((com.ixlalor.store.message.data.SpreadMessageEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpreadMessage(@Nullable SpreadMessageEntity SpreadMessage) {
    this.spreadMessage = SpreadMessage;
    synchronized(this) {
      // Example: after the constructor's 0x2, setting an entity before the first pass gives 0x3,
      // so both the entity views and the font bind.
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
    // Flags are copied and cleared under the lock, so a setter running during binding leaves fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.store.message.data.SpreadMessageEntity spreadMessage = this.spreadMessage;
    java.lang.String spreadMessageDate = null;
    java.lang.String spreadMessageContent = null;
    java.lang.String spreadMessageCover = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null entity the three strings stay null and are still passed to the adapters
        // below.
        if (spreadMessage != null) {
          // read SpreadMessage.date
          spreadMessageDate = spreadMessage.getDate();
          // read SpreadMessage.content
          spreadMessageContent = spreadMessage.getContent();
          // read SpreadMessage.cover
          spreadMessageCover = spreadMessage.getCover();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same placeholder drawable is resolved from the icon view's context and passed for both
      // drawable arguments.
      com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.iconView, spreadMessageCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.shape_message_icon_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.shape_message_icon_placeholder));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, spreadMessageContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, spreadMessageDate);
    }
    // fonts are only applied on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.contentView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
    }
  }
}
