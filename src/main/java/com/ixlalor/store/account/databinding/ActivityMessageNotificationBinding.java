/*
 * Abstract holder for a second notification-settings layout: a subclass constructor looks up
 * thirteen views and passes them to the constructor here, which keeps each in a public final
 * field. The layout has a message type row and a message channel row, each with a container, an
 * icon, a title and a label; the type row adds a hint and a switch, and there is a second switch,
 * swPush. The single layout variable is held in activity and set only through the abstract
 * setActivity, and getActivity returns null before then.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_message_notification (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ActivityMessageNotificationBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.toolbar.ActivityAppBar activityBar;

  public final androidx.constraintlayout.widget.ConstraintLayout clMessageChannel;

  public final androidx.constraintlayout.widget.ConstraintLayout clMessageType;

  public final androidx.appcompat.widget.AppCompatImageView ivChannelIcon;

  public final androidx.appcompat.widget.AppCompatImageView ivTypeIcon;

  public final android.widget.LinearLayout llMain;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swMessageType;

  public final com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swPush;

  public final androidx.appcompat.widget.AppCompatTextView tvChannelLabel;

  public final androidx.appcompat.widget.AppCompatTextView tvChannelTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvTypeHint;

  public final androidx.appcompat.widget.AppCompatTextView tvTypeLabel;

  public final androidx.appcompat.widget.AppCompatTextView tvTypeTitle;

  protected com.ixlalor.store.account.message.EuropeMessageNotificationActivity activity;

  /**
   * Arguments are in alphabetical order of the field names, and each is stored in the field of the
   * same name. swMessageType and swPush share a type, so swapping them in a subclass would compile
   * and bind the wrong switch.
   */
  protected ActivityMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.toolbar.ActivityAppBar activityBar, androidx.constraintlayout.widget.ConstraintLayout clMessageChannel, androidx.constraintlayout.widget.ConstraintLayout clMessageType, androidx.appcompat.widget.AppCompatImageView ivChannelIcon, androidx.appcompat.widget.AppCompatImageView ivTypeIcon, android.widget.LinearLayout llMain, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swMessageType, com.ixlalor.store.base.component.switchbutton.SwitchIOSButton swPush, androidx.appcompat.widget.AppCompatTextView tvChannelLabel, androidx.appcompat.widget.AppCompatTextView tvChannelTitle, androidx.appcompat.widget.AppCompatTextView tvTypeHint, androidx.appcompat.widget.AppCompatTextView tvTypeLabel, androidx.appcompat.widget.AppCompatTextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBar = activityBar;
    this.clMessageChannel = clMessageChannel;
    this.clMessageType = clMessageType;
    this.ivChannelIcon = ivChannelIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.llMain = llMain;
    this.swMessageType = swMessageType;
    this.swPush = swPush;
    this.tvChannelLabel = tvChannelLabel;
    this.tvChannelTitle = tvChannelTitle;
    this.tvTypeHint = tvTypeHint;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Abstract, so the subclass controls what setting the activity triggers; getActivity below just
   * reads the stored field.
   */
  public abstract void setActivity(com.ixlalor.store.account.message.EuropeMessageNotificationActivity activity);

  public com.ixlalor.store.account.message.EuropeMessageNotificationActivity getActivity() {
    return activity;
  }
}
