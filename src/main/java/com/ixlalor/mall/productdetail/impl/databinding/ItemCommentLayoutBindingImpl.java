/*
 * Binds a Comment to the comment entry layout: avatar, rating bar, attached image, user name,
 * content and a date line. setComment stores the comment, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2, which also applies the regular sans font to the name text.
 * executeBindings reads all six comment fields in one pass and pushes them to the views through
 * the image, rating and text binding adapters.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.comment.Comment;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemCommentLayoutBindingImpl extends ItemCommentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The cl_user_info view has an id but no binding expressions, so this map gives it slot 7 in
    // the mapBindings array; the constructor then exposes it as rootLayout.
    sViewsWithIds.put(R.id.cl_user_info, 7);
  }

  /**
   * The view at index 0, separate from the rootLayout field, which holds the view at index 7.
   */
  private final ConstraintLayout mboundView0;

  private final AppCompatRatingBar mboundView4;

  private final AppCompatImageView mboundView6;

  private long mDirtyFlags;

  public ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: indices 0 to 6 for views carrying bindings and 7 for the id-only view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts take rootLayout from index 7, avatarImage from 1, nameText from 5, contentText
    // from 3 and dateText from 2; indices 4 and 6 are kept in private fields below.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.mDirtyFlags = -1l;
    this.avatarImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (AppCompatRatingBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.nameText.setTag(null);
    this.contentText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.comment == variableId) {
      setComment((Comment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(Comment Comment) {
    this.comment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.comment);
    super.requestRebind();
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
    String commentImg = null;
    // These defaults stand when comment is null: a rating of 0 and null strings, so each adapter
    // is still called with empty values.
    float commentRating = 0.0f;
    Comment comment = this.comment;
    String commentUserName = null;
    String commentUserIcon = null;
    String commentDesc = null;
    String commentContent = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (comment != null) {
        // read comment.img
        commentImg = comment.getImg();
        // read comment.rating
        commentRating = comment.getRating();
        // read comment.desc
        commentDesc = comment.getDesc();
        // read comment.userIcon
        commentUserIcon = comment.getUserIcon();
        // read comment.content
        commentContent = comment.getContent();
        // read comment.userName
        commentUserName = comment.getUserName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both placeholder arguments are drawables built from the same placeholder color. The avatar
      // gets a 40 by 40 Size, because Size.parseSize accepts a star as the separator.
      ImageBindingAdapter.loadImageWithSize(this.avatarImage, commentUserIcon, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.avatarImage, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.avatarImage, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Size.parseSize("40*40"));
      RatingBarBindingAdapter.setRating(this.mboundView4, commentRating);
      // The attached comment image uses the same placeholder color and an 80 by 80 Size.
      ImageBindingAdapter.loadImageWithSize(this.mboundView6, commentImg, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView6, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView6, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Size.parseSize("80*80"));
      TextViewBindingAdapter.setText(this.nameText, commentUserName);
      TextViewBindingAdapter.setText(this.contentText, commentContent);
      // The date view shows comment.desc; the layout has no separate date field bound.
      TextViewBindingAdapter.setText(this.dateText, commentDesc);
    }
    // This runs only on a full invalidation: the name font is set once after construction, while a
    // new comment changes only the bound values.
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.nameText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
