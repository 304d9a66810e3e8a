/*
 * Base binding for the web dialog layout that exposes the title bar, content container, spacer
 * view, web container, close button and title text as final fields, plus a WebViewDialog variable.
 * The views are handed in once by the subclass constructor and never change, so mDialog is the
 * only mutable state.
 */
package com.ixlalor.mall.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.webview.dialog.WebViewDialog;

public abstract class DialogWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected so the subclass setter can assign it; stays null until setVariable or setDialog
   * runs.
   */
  protected WebViewDialog mDialog;

  protected DialogWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialogContent, ConstraintLayout clTitle, View empty, FrameLayout flWeb,
      AppCompatImageView ivClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialogContent = clDialogContent;
    this.clTitle = clTitle;
    this.empty = empty;
    this.flWeb = flWeb;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }
}
