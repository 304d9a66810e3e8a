/*
 * Abstract holder for an inflated notification-settings screen: a subclass constructor looks up
 * twenty views and hands them to the constructor here, which stores each in a public final field
 * that screen code reads directly. The screen has three option rows, each with a container, an
 * icon, text and a switch, plus a top bar, divider views and section headings. One layout
 * variable, the activity, sits in mActivity. Only the abstract setter in a subclass writes it, and
 * getActivity returns null until that has happened.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_india_message_notification (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ActivityIndiaMessageNotificationBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.toolbar.ActivityAppBar activityBar;

  public final androidx.constraintlayout.widget.ConstraintLayout clEmailOption;

  public final androidx.constraintlayout.widget.ConstraintLayout clNotificationPush;

  public final androidx.constraintlayout.widget.ConstraintLayout clWhatsappOption;

  public final android.view.View emailDividingLine;

  public final androidx.appcompat.widget.AppCompatImageView ivEmail;

  public final androidx.appcompat.widget.AppCompatImageView ivNotificationPush;

  public final androidx.appcompat.widget.AppCompatImageView ivWhatsapp;

  public final android.widget.LinearLayout llMain;

  public final android.view.View pushDividingLine;

  /**
   * The swEmail, swPush and swWhatsapp fields use the app's own SwitchIOSButton class rather than
   * a platform switch, so code that toggles them works through that class.
   */
  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swEmail;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swPush;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swWhatsapp;

  public final androidx.appcompat.widget.AppCompatTextView tvEmailDesc;

  public final androidx.appcompat.widget.AppCompatTextView tvEmailTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvMessageChannelTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvMessageTypeTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvPush;

  public final androidx.appcompat.widget.AppCompatTextView tvWhatsappDesc;

  public final androidx.appcompat.widget.AppCompatTextView tvWhatsappTitle;

  /**
   * Protected so only the implementing setter writes it; a subclass reading mActivity sees the
   * last value passed to setActivity, or null.
   */
  protected com.ixlalor.store.account.message.IndiaMessageNotificationActivity mActivity;

  /**
   * Arguments follow the alphabetical order of the field names, and each one lands in the field of
   * the same name. A subclass that swaps two views of the same type would bind them to the wrong
   * fields without any cast error, for example ivEmail and ivWhatsapp.
   */
  protected ActivityIndiaMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.toolbar.ActivityAppBar activityBar, androidx.constraintlayout.widget.ConstraintLayout clEmailOption, androidx.constraintlayout.widget.ConstraintLayout clNotificationPush, androidx.constraintlayout.widget.ConstraintLayout clWhatsappOption, android.view.View emailDividingLine, androidx.appcompat.widget.AppCompatImageView ivEmail, androidx.appcompat.widget.AppCompatImageView ivNotificationPush, androidx.appcompat.widget.AppCompatImageView ivWhatsapp, android.widget.LinearLayout llMain, android.view.View pushDividingLine, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swEmail, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swPush, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swWhatsapp, androidx.appcompat.widget.AppCompatTextView tvEmailDesc, androidx.appcompat.widget.AppCompatTextView tvEmailTitle, androidx.appcompat.widget.AppCompatTextView tvMessageChannelTitle, androidx.appcompat.widget.AppCompatTextView tvMessageTypeTitle, androidx.appcompat.widget.AppCompatTextView tvPush, androidx.appcompat.widget.AppCompatTextView tvWhatsappDesc, androidx.appcompat.widget.AppCompatTextView tvWhatsappTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBar = activityBar;
    this.clEmailOption = clEmailOption;
    this.clNotificationPush = clNotificationPush;
    this.clWhatsappOption = clWhatsappOption;
    this.emailDividingLine = emailDividingLine;
    this.ivEmail = ivEmail;
    this.ivNotificationPush = ivNotificationPush;
    this.ivWhatsapp = ivWhatsapp;
    this.llMain = llMain;
    this.pushDividingLine = pushDividingLine;
    this.swEmail = swEmail;
    this.swPush = swPush;
    this.swWhatsapp = swWhatsapp;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMessageChannelTitle = tvMessageChannelTitle;
    this.tvMessageTypeTitle = tvMessageTypeTitle;
    this.tvPush = tvPush;
    this.tvWhatsappDesc = tvWhatsappDesc;
    this.tvWhatsappTitle = tvWhatsappTitle;
  }

  /**
   * Abstract, so the subclass decides what setting the activity triggers; this base class only
   * provides the field and its getter.
   */
  public abstract void setActivity(com.ixlalor.store.account.message.IndiaMessageNotificationActivity activity);

  public com.ixlalor.store.account.message.IndiaMessageNotificationActivity getActivity() {
    return mActivity;
  }
}
