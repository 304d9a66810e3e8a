/*
 * Base binding for the comment section. It holds the rating bar, the list and three text views
 * found in the layout, plus two bindable values: a CommentViewEntity that supplies display data
 * and a CommentView that receives clicks. Subclasses implement the setters so that storing a value
 * also schedules a rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.comment.CommentView;
import com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity;

public abstract class CommentViewBinding extends ViewDataBinding {
  public final AppCompatRatingBar ratingBar;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView totalScoreText;

  /**
   * The subclass reads url, rating, main title and the score-visibility flag from this value
   * during binding; null leaves every bound view at its default.
   */
  @Bindable
  protected CommentViewEntity viewEntity;

  @Bindable
  protected CommentView commentView;

  protected CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar, RecyclerView recyclerView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView totalScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.totalScoreText = totalScoreText;
  }

  public abstract void setViewEntity(@Nullable CommentViewEntity viewEntity);

  @Nullable
  public CommentViewEntity getViewEntity() {
    return viewEntity;
  }

  /**
   * Implementations store the value and schedule a rebind; the getters return the stored field
   * with no side effects.
   */
  public abstract void setCommentView(@Nullable CommentView commentView);

    public CommentView getCommentView() {
        return commentView;
    }
}
