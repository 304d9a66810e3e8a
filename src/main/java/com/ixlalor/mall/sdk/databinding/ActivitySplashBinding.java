/*
 * Exposes the splash screen's views, with the included boot page held as its own nested binding
 * rather than as a plain view. All fields are final and set once in the constructor. The
 * implementation passes the root constraint layout from slot 0 and the nested binding from slot 1.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * A full binding of its own, so the boot page's views are reached through its fields.
   */
  public final BootPageLayoutBinding bootPageBinding;

  public final AppCompatImageView backgroundImage;

  public final LinearLayout loadingLayout;

  public final CircularProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView loadingText;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BootPageLayoutBinding bootPageBinding, AppCompatImageView backgroundImage,
      LinearLayout loadingLayout, CircularProgressBar progressBar, ConstraintLayout rootLayout,
      TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bootPageBinding = bootPageBinding;
    this.backgroundImage = backgroundImage;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.loadingText = loadingText;
  }
}
