package com.ixlalor.mall.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.webview.R;
import com.ixlalor.mall.webview.fragment.WebFragment;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding of layout/layout_web_view. The web fragments name the title bar's views by role
 * (backButton, closeButton, shareButton, shopCartButton, couponTermsButton/-Text, cartBadgeText,
 * progressBar): those are the same views as the id-named fields.
 */
public abstract class LayoutWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout flEndContainer;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flTerms;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatImageView ivButtonDiscover;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout layoutShoppingCart;

  @NonNull
  public final CircularProgressBar pb;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout webViewContainer;

  public final View backButton;

  public final View closeButton;

  public final View shareButton;

  public final View shopCartButton;

  public final View couponTermsButton;

  public final TextView couponTermsText;

  public final TextView cartBadgeText;

  public final View progressBar;

  @Bindable
  protected WebFragment fragment;

  protected LayoutWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, LinearLayout flEndContainer, FrameLayout flShare, FrameLayout flTerms,
      AppCompatImageView ivBack, AppCompatImageView ivButton, AppCompatImageView ivButtonDiscover,
      AppCompatImageView ivClose, FrameLayout layoutShoppingCart, CircularProgressBar pb,
      ConstraintLayout titleBar, AppCompatTextView tvBack, AppCompatTextView tvShare,
      AppCompatTextView tvTitle, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flEndContainer = flEndContainer;
    this.flShare = flShare;
    this.flTerms = flTerms;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivButtonDiscover = ivButtonDiscover;
    this.ivClose = ivClose;
    this.layoutShoppingCart = layoutShoppingCart;
    this.pb = pb;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
    this.backButton = flBack;
    this.closeButton = ivClose;
    this.shareButton = flShare;
    this.shopCartButton = layoutShoppingCart;
    this.couponTermsButton = flTerms;
    this.couponTermsText = _root.findViewById(R.id.tv_button_terms);
    this.cartBadgeText = _root.findViewById(R.id.tv_badge);
    this.progressBar = pb;
  }

  public abstract void setFragment(@Nullable WebFragment fragment);

  @Nullable
  public WebFragment getFragment() {
    return fragment;
  }
}
