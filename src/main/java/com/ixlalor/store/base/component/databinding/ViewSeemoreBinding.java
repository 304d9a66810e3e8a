/*
 * Holds the see-more layout's three text views as public final fields. The constructor sets them
 * once from views a subclass has already found, and passes the root and the observed-field count
 * to ViewDataBinding.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_seemore: its views contentText, lineCountText, seeMoreText.
 */
public abstract class ViewSeemoreBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView contentText;

  public final androidx.appcompat.widget.AppCompatTextView lineCountText;

  public final androidx.appcompat.widget.AppCompatTextView seeMoreText;

  /**
   * _localFieldCount goes to the base class unchanged; the implementation passes 0 because it
   * watches no observable field.
   */
  protected ViewSeemoreBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView contentText, androidx.appcompat.widget.AppCompatTextView lineCountText, androidx.appcompat.widget.AppCompatTextView seeMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.lineCountText = lineCountText;
    this.seeMoreText = seeMoreText;
  }
}
