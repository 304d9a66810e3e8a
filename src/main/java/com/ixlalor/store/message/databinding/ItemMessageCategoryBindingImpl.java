/*
 * Binds one MessageCategoryEntity to a category row with a ConstraintLayout root and five child
 * views. The constructor maps six slots (root at 0, views at 1 to 5), passes the views to the
 * parent, clears their tags and forces a first full bind. setMessageCategory and setVariable store
 * the entity and set dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears
 * those bits under the lock. It then pushes the icon and three strings into the views, derives the
 * title color and arrow state from the new-message flag, and applies fonts only on a full
 * invalidation.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.message.BR;
import com.ixlalor.store.message.R;
import com.ixlalor.store.message.data.MessageCategoryEntity;

public class ItemMessageCategoryBindingImpl extends ItemMessageCategoryBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Holds bit 0x1 for a new entity and bit 0x2 for a full invalidation. The initial -1 is
   * overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ItemMessageCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The six slots are the root layout plus the five views handed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMessageCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.iconView.setTag(null);
    this.arrowView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Overwrites any pending 0x1 bit, which loses nothing because both bits pass the same 0x3
        // test when binding.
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
    // Only the item id is accepted. Other ids return false, and a value that is not a
    // MessageCategoryEntity throws ClassCastException on the cast.
    if (BR.item == variableId) {
      setMessageCategory((com.ixlalor.store.message.data.MessageCategoryEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessageCategory(@Nullable MessageCategoryEntity MessageCategory) {
    this.messageCategory = MessageCategory;
    synchronized(this) {
      // Example: a first setMessageCategory after construction turns 0x2 into 0x3, so the next
      // pass binds both the entity views and the fonts.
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
    // Copying then zeroing under the lock means a setter running mid-bind leaves its bit for a
    // later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults to false, so a null entity takes the non-new branches for both the title color and
    // the arrow.
    boolean messageCategoryIsNewMessage = false;
    com.ixlalor.store.message.data.MessageCategoryEntity messageCategory = this.messageCategory;
    java.lang.String messageCategoryTitle = null;
    int titleViewAndroidColorColor000000TitleViewAndroidColorColor80000000 = 0;
    java.lang.String messageCategoryDate = null;
    java.lang.String messageCategoryContent = null;
    java.lang.String messageCategoryIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (messageCategory != null) {
          // read MessageCategory.isNewMessage
          messageCategoryIsNewMessage = messageCategory.isNewMessage();
          // read MessageCategory.title
          messageCategoryTitle = messageCategory.getTitle();
          // read MessageCategory.date
          messageCategoryDate = messageCategory.getDate();
          // read MessageCategory.content
          messageCategoryContent = messageCategory.getContent();
          // read MessageCategory.icon
          messageCategoryIcon = messageCategory.getIcon();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(messageCategoryIsNewMessage) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // Example: isNewMessage true resolves color_000000, and false, including a null entity,
        // resolves color_80000000. The color is read through the title view's resources.
        titleViewAndroidColorColor000000TitleViewAndroidColorColor80000000 = getColorFromResource(titleView, messageCategoryIsNewMessage?R.color.color_000000:R.color.color_80000000);

    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same placeholder drawable is resolved from the icon view's context and given for both
      // drawable arguments.
      com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.iconView, messageCategoryIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.shape_message_icon_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.shape_message_icon_placeholder));
      // The arrow's visibility follows the new-message flag, so it changes on every entity bind.
      com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.arrowView, messageCategoryIsNewMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageCategoryContent);
      // Applied after the text so each rebind re-evaluates the color from the current flag rather
      // than keeping an earlier one.
      this.titleView.setTextColor(titleViewAndroidColorColor000000TitleViewAndroidColorColor80000000);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, messageCategoryDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, messageCategoryTitle);
    }
    // fonts are only applied on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
      com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.timeView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
    }
  }
}
