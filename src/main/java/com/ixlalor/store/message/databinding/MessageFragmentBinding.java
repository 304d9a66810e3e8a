package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of message_fragment (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class MessageFragmentBinding extends ViewDataBinding {
  public final android.widget.FrameLayout backContainer;

  public final androidx.appcompat.widget.AppCompatImageView backIcon;

  public final androidx.appcompat.widget.AppCompatImageView line;

  public final androidx.viewpager2.widget.ViewPager2 messageViewpager2;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  protected com.ixlalor.store.message.fragment.MessageFragment mFragment;

  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout backContainer, androidx.appcompat.widget.AppCompatImageView backIcon, androidx.appcompat.widget.AppCompatImageView line, androidx.viewpager2.widget.ViewPager2 messageViewpager2, com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.backIcon = backIcon;
    this.line = line;
    this.messageViewpager2 = messageViewpager2;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  public abstract void setFragment(com.ixlalor.store.message.fragment.MessageFragment fragment);

  public com.ixlalor.store.message.fragment.MessageFragment getFragment() {
    return mFragment;
  }
}
