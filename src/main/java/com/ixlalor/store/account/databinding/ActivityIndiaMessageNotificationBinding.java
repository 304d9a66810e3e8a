package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_india_message_notification (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ActivityIndiaMessageNotificationBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.toolbar.ActivityAppBar ivEmail;

  public final androidx.constraintlayout.widget.ConstraintLayout llMain;

  public final androidx.constraintlayout.widget.ConstraintLayout ivNotificationPush;

  public final androidx.constraintlayout.widget.ConstraintLayout ivWhatsapp;

  public final android.view.View tvEmailDesc;

  public final androidx.appcompat.widget.AppCompatImageView tvEmailTitle;

  public final androidx.appcompat.widget.AppCompatImageView tvMessageChannelTitle;

  public final androidx.appcompat.widget.AppCompatImageView tvMessageTypeTitle;

  public final android.widget.LinearLayout tvPush;

  public final android.view.View tvWhatsappDesc;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton tvWhatsappTitle;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton view11;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton view12;

  public final androidx.appcompat.widget.AppCompatTextView view13;

  public final androidx.appcompat.widget.AppCompatTextView view14;

  public final androidx.appcompat.widget.AppCompatTextView view15;

  public final androidx.appcompat.widget.AppCompatTextView view16;

  public final androidx.appcompat.widget.AppCompatTextView view17;

  public final androidx.appcompat.widget.AppCompatTextView view18;

  public final androidx.appcompat.widget.AppCompatTextView view19;

  protected com.ixlalor.store.account.message.IndiaMessageNotificationActivity mActivity;

  protected ActivityIndiaMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.toolbar.ActivityAppBar ivEmail, androidx.constraintlayout.widget.ConstraintLayout llMain, androidx.constraintlayout.widget.ConstraintLayout ivNotificationPush, androidx.constraintlayout.widget.ConstraintLayout ivWhatsapp, android.view.View tvEmailDesc, androidx.appcompat.widget.AppCompatImageView tvEmailTitle, androidx.appcompat.widget.AppCompatImageView tvMessageChannelTitle, androidx.appcompat.widget.AppCompatImageView tvMessageTypeTitle, android.widget.LinearLayout tvPush, android.view.View tvWhatsappDesc, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton tvWhatsappTitle, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton view11, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton view12, androidx.appcompat.widget.AppCompatTextView view13, androidx.appcompat.widget.AppCompatTextView view14, androidx.appcompat.widget.AppCompatTextView view15, androidx.appcompat.widget.AppCompatTextView view16, androidx.appcompat.widget.AppCompatTextView view17, androidx.appcompat.widget.AppCompatTextView view18, androidx.appcompat.widget.AppCompatTextView view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmail = ivEmail;
    this.llMain = llMain;
    this.ivNotificationPush = ivNotificationPush;
    this.ivWhatsapp = ivWhatsapp;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMessageChannelTitle = tvMessageChannelTitle;
    this.tvMessageTypeTitle = tvMessageTypeTitle;
    this.tvPush = tvPush;
    this.tvWhatsappDesc = tvWhatsappDesc;
    this.tvWhatsappTitle = tvWhatsappTitle;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
  }

  public abstract void setActivity(com.ixlalor.store.account.message.IndiaMessageNotificationActivity activity);

  public com.ixlalor.store.account.message.IndiaMessageNotificationActivity getActivity() {
    return mActivity;
  }
}
