/*
 * Exposes the pull-to-refresh header's progress bar and text view as typed final fields. The
 * subclass constructor sets them once, and callers then drive the progress and the loading text
 * through them directly.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of component_refresh_loading: pull-to-refresh progress and text.
 */
public abstract class ComponentRefreshLoadingBinding extends ViewDataBinding {
  public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;

  public final androidx.appcompat.widget.AppCompatTextView loadingText;

  protected ComponentRefreshLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar,
      androidx.appcompat.widget.AppCompatTextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }
}
