/*
 * Stores the share sheet's six views as final fields: the coin tip text, a placeholder layout,
 * text buttons for Facebook, Twitter and WhatsApp, and a copy-link button. Neither click handling
 * nor text is set here; the subclass passes the views in and this class keeps them.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_share_content: share targets and the coin tip.
 */
public abstract class ItemShareContentBinding extends ViewDataBinding {
  public final android.widget.TextView tvCoinTips;

  public final android.widget.LinearLayout llPlaceholder;

  public final android.widget.TextView btnShareToFacebook;

  public final android.widget.TextView btnShareToTwitter;

  public final android.widget.TextView btnShareToWhatsapp;

  public final android.widget.TextView btnCopyLink;

  protected ItemShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCoinTips,
      android.widget.LinearLayout llPlaceholder,
      android.widget.TextView btnShareToFacebook,
      android.widget.TextView btnShareToTwitter,
      android.widget.TextView btnShareToWhatsapp,
      android.widget.TextView btnCopyLink) {
    // Super is called first, so these fields read null inside the superclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinTips = tvCoinTips;
    this.llPlaceholder = llPlaceholder;
    this.btnShareToFacebook = btnShareToFacebook;
    this.btnShareToTwitter = btnShareToTwitter;
    this.btnShareToWhatsapp = btnShareToWhatsapp;
    this.btnCopyLink = btnCopyLink;
  }
}
