package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_article_share: the dimmed root (tap to close) holding the share panel.
 */
public abstract class DialogArticleShareBinding extends ViewDataBinding {
  public final android.widget.FrameLayout shareRoot;

  public final ItemShareContentBinding shareContent;

  protected DialogArticleShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout shareRoot,
      ItemShareContentBinding shareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRoot = shareRoot;
    this.shareContent = shareContent;
  }
}
