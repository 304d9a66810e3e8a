/*
 * Binds one SpreadMessageEntity to a row with a LinearLayout root, an icon and three text views.
 * The constructor maps five slots (root at 0), passes the views to the parent, clears their tags
 * and calls invalidateAll for a first full bind. Setting the entity marks dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then loads the
 * cover image and three strings, and sets fonts only when bit 0x2 is present. The dirty flags are
 * the only state shared between the setters and the binding pass.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.message.BR;
import com.ixlalor.store.message.data.SpreadMessageEntity;

public class ItemSpreadMessageBindingImpl extends ItemSpreadMessageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id, so mapBindings fills every slot itself.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * Bit 0x1 marks a new entity and 0x2 a full invalidation. The -1 start value is replaced by 0x2
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ItemSpreadMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root layout plus the icon and three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemSpreadMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending 0x1 bit is overwritten here, but binding checks both bits with one 0x3 mask,
        // so the entity still binds.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item id is handled, and other ids return false. A value that is not a
    // SpreadMessageEntity throws ClassCastException.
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
      // Example: set before the first pass, this turns 0x2 into 0x3, which binds the entity views
      // and the three fonts together.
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
    // Taking and zeroing the flags inside the lock keeps a concurrent setter's bit for the
    // following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.store.message.data.SpreadMessageEntity spreadMessage = this.spreadMessage;
    java.lang.String spreadMessageTitle = null;
    java.lang.String spreadMessageDate = null;
    java.lang.String spreadMessageContent = null;
    java.lang.String spreadMessageCover = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null entity leaves all four strings null, and they are still passed to the views
        // below.
        if (spreadMessage != null) {
          // read SpreadMessage.title
          spreadMessageTitle = spreadMessage.getTitle();
          // read SpreadMessage.date
          spreadMessageDate = spreadMessage.getDate();
          // read SpreadMessage.content
          spreadMessageContent = spreadMessage.getContent();
          // read SpreadMessage.cover
          spreadMessageCover = spreadMessage.getCover();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Unlike the other item bindings, the cover is loaded through loadImageDirect with null for
      // both drawable arguments instead of a placeholder.
      com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.INSTANCE.loadImageDirect(this.iconView, spreadMessageCover, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, spreadMessageContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, spreadMessageDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, spreadMessageTitle);
    }
    // fonts are only applied on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.timeView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
    }
  }
}
