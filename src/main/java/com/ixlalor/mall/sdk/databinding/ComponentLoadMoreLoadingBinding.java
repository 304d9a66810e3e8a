/*
 * Gives the load-more footer's circular progress bar a typed field, which the subclass constructor
 * fills once and which is never reassigned.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of component_load_more_loading: load-more progress.
 */
public abstract class ComponentLoadMoreLoadingBinding extends ViewDataBinding {
  public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;

  protected ComponentLoadMoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
