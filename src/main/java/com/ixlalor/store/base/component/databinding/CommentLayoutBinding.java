/*
 * Declares the abstract binding for the comment layout. It exposes the header view and the
 * RecyclerView list and holds the comment variable. The setter is abstract so that a subclass can
 * flag the change and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout comment_layout: its views header, list.
 */
public abstract class CommentLayoutBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.header.HeaderView header;

  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Last value given to setComment, null until set.
   */
  protected com.ixlalor.store.base.component.comment.CommentEntity mComment;

  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.header.HeaderView header, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  public abstract void setComment(com.ixlalor.store.base.component.comment.CommentEntity comment);

  public com.ixlalor.store.base.component.comment.CommentEntity getComment() {
    return mComment;
  }
}
