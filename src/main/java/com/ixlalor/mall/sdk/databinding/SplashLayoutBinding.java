/*
 * Gives the splash screen typed, final access to its seven views: the root frame, a placeholder
 * image and a splash image, a video surface, a click overlay, skip text and a goto button. The
 * subclass supplies the views; this class only stores them.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.view.VideoTextureView;

/**
 * Binding of splash_layout, the splash ad: image or video, placeholder, skip and goto buttons,
 * and the transparent click area over the video.
 */
public abstract class SplashLayoutBinding extends ViewDataBinding {
  public final FrameLayout splashRoot;

  public final ImageView placeholderImage;

  public final ImageView splashImage;

  public final VideoTextureView videoView;

  /**
   * A plain View rather than a widget type, so any view type at that id fits this field.
   */
  public final View adClickView;

  public final TextView skipText;

  public final TextView gotoButton;

  protected SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashRoot, ImageView placeholderImage, ImageView splashImage,
      VideoTextureView videoView, View adClickView, TextView skipText, TextView gotoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashRoot = splashRoot;
    this.placeholderImage = placeholderImage;
    this.splashImage = splashImage;
    this.videoView = videoView;
    this.adClickView = adClickView;
    this.skipText = skipText;
    this.gotoButton = gotoButton;
  }
}
