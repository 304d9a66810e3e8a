/*
 * Binds a CommentViewEntity and a CommentView to a comment layout that can have more than one root
 * view. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind: 0x1 for
 * viewEntity, 0x2 for commentView, and 0x4 for a full refresh. executeBindings takes and clears
 * the flags under the lock and updates only the views whose inputs changed; the full refresh also
 * attaches the click listener and the fonts. Clicks reach _internalCallbackOnClick, which reads
 * both values when the click happens.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;

public class CommentViewBindingImpl extends CommentViewBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // tv_total_score and recycler_view carry no expressions, so they are found by id and placed in
    // slots 7 and 8 of the nine-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_total_score, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatImageView mboundView1;

  @NonNull
  private final Group mboundView2;

  @NonNull
  private final View mboundView6;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public CommentViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }

  private CommentViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Each setTag(null) clears the tag the layout used to mark that view for mapping; views found
    // by id, such as recyclerView, need no clearing.
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Group) bindings[5];
    this.mboundView2.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.ratingBar.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(roots);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Sets the flags to 0x4, so the first executeBindings does the entity pass and also attaches
    // mCallback1, the only callback created here (id 1), along with the fonts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
        // Dispatches by BR id to the typed setters. An unknown id returns false and changes
        // nothing, while a non-null value of the wrong type throws ClassCastException.
        if (BR.viewEntity == variableId) {
            setViewEntity((com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity) variable);
        }
        else if (BR.commentView == variableId) {
            setCommentView((com.ixlalor.mall.productdetail.impl.component.comment.CommentView) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
      }

  @Override
  public void setViewEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity ViewEntity) {
    this.viewEntity = ViewEntity;
    synchronized(this) {
        // Example: starting from 0, the flags become 1. That passes the 0x5 check but not the 0x4
        // check, so the texts, rating and visibility refresh while the listener and fonts stay as
        // they are.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewEntity);
    super.requestRebind();
  }
  @Override
  public void setCommentView(@Nullable com.ixlalor.mall.productdetail.impl.component.comment.CommentView CommentView) {
    this.commentView = CommentView;
    synchronized(this) {
        // Bit 0x2 matches neither check in executeBindings, so no view is redrawn; the click
        // callback reads commentView only when it fires.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.commentView);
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
      // Copying and zeroing the flags in one locked step means a setter that runs during binding
      // sets fresh bits and requests another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String viewEntityUrl = null;
        float viewEntityRating = 0f;
        java.lang.String viewEntityMainTitle = null;
        com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity viewEntity = this.viewEntity;
        boolean androidTextEmptyViewEntityUrlBoolean = false;
        java.lang.String viewEntityRatingFloatToString = null;
        boolean viewEntityShowScore = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity every value keeps its default: url null, rating 0f, title
                // null and showScore false. The image and the score group then get false, and the
                // rating text becomes "0.0".
                if (viewEntity != null) {
                    // read viewEntity.url
                    viewEntityUrl = viewEntity.getUrl();
                    // read viewEntity.rating
                    viewEntityRating = viewEntity.getRating();
                    // read viewEntity.mainTitle
                    viewEntityMainTitle = viewEntity.getMainTitle();
                    // read viewEntity.showScore
                    viewEntityShowScore = viewEntity.getShowScore();
                }


                // read !TextUtils.isEmpty(viewEntity.url)
                androidTextEmptyViewEntityUrlBoolean = !android.text.TextUtils.isEmpty(viewEntityUrl);
                // read String.valueOf(viewEntity.rating)
                viewEntityRatingFloatToString = java.lang.String.valueOf(viewEntityRating);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView1, androidTextEmptyViewEntityUrlBoolean);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView2, viewEntityShowScore);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewEntityRating);
            // titleText shows the rating rendered by String.valueOf, so 4.5f becomes "4.5";
            // subtitleText shows the main title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewEntityRatingFloatToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewEntityMainTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, since the listener and the fonts never depend on the
            // bound values.
            this.mboundView1.setOnClickListener(mCallback1);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.ixlalor.mall.productdetail.impl.component.comment.CommentView commentView = this.commentView;
        com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity viewEntity = this.viewEntity;
        // viewEntity.url
        String viewEntityUrl = null;
        // viewEntity != null
        boolean viewEntityJavaLangObjectNull = false;



        // The click does nothing unless both a CommentView and an entity are set. When both are,
        // the entity's current url goes to onMoreClick, and that url may be null or empty.
        viewEntityJavaLangObjectNull = (viewEntity) != (null);
        if (commentView != null && viewEntityJavaLangObjectNull) {



            // read viewEntity.url
            viewEntityUrl = viewEntity.getUrl();

            commentView.onMoreClick(viewEntityUrl);
        }
  }
}
