/*
 * Declares the binding for a comment entry: a ConstraintLayout, a shaped avatar image and three
 * text views for name, content and date, plus the Comment being shown. Implementations of
 * setComment must store the value in comment so getComment returns it. The view fields are final
 * and fixed at construction, so changing the layout means changing this constructor and every
 * subclass call to it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.mall.productdetail.impl.component.comment.Comment;

public abstract class ItemCommentLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ShapeableImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView contentText;

  public final AppCompatTextView dateText;

  protected Comment comment;

  protected ItemCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, AppCompatTextView nameText,
      AppCompatTextView contentText, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentText = contentText;
    this.dateText = dateText;
  }

  public abstract void setComment(Comment comment);

    public Comment getComment() {
        return comment;
    }
}
