/*
 * Holds typed references to the views of a two-button confirm dialog, so the dialog code can fill
 * texts and attach listeners without lookups. Each field is final and is set once by the subclass
 * constructor, in the order of the parameters. emptyArea is a plain view and closeButton is an
 * image; every other field is a text view, the buttons included.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_new_general_left_right_confirm: title, message, optional link text, left/right buttons, dismiss text, close icon and the empty area around the card.
 */
public abstract class DialogNewGeneralLeftRightConfirmBinding extends ViewDataBinding {
  public final android.view.View emptyArea;

  public final android.widget.TextView titleText;

  public final android.widget.TextView messageText;

  public final android.widget.TextView linkText;

  public final android.widget.TextView leftButton;

  public final android.widget.TextView rightButton;

  public final android.widget.TextView dismissButton;

  public final android.widget.ImageView closeButton;

  /**
   * The parameter order must match the subclass call: six parameters share the TextView type, so
   * swapping two of them would still compile.
   */
  protected DialogNewGeneralLeftRightConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View emptyArea,
      android.widget.TextView titleText,
      android.widget.TextView messageText,
      android.widget.TextView linkText,
      android.widget.TextView leftButton,
      android.widget.TextView rightButton,
      android.widget.TextView dismissButton,
      android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyArea = emptyArea;
    this.titleText = titleText;
    this.messageText = messageText;
    this.linkText = linkText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.dismissButton = dismissButton;
    this.closeButton = closeButton;
  }
}
