/*
 * Holds the two views of a tool bar layout and two layout variables for the androidx data binding
 * runtime. The concrete subclass passes the views in through the constructor and implements the
 * abstract setters. Those setters store into the protected fields that the getters read back.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout discover_tool_bar: its views clTitle, iconView.
 */
public abstract class DiscoverToolBarBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  /**
   * Written only by the subclass setter; it stays null until that setter runs, and reading it
   * through the getter triggers no rebind.
   */
  protected com.ixlalor.store.base.component.toolbar.ToolBarEntity mToolBarEntity;

  protected com.ixlalor.store.base.component.toolbar.DiscoverToolBarView mToolBarView;

  protected DiscoverToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTitle, androidx.appcompat.widget.AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.iconView = iconView;
  }

  public abstract void setToolBarEntity(com.ixlalor.store.base.component.toolbar.ToolBarEntity toolBarEntity);

  public com.ixlalor.store.base.component.toolbar.ToolBarEntity getToolBarEntity() {
    return mToolBarEntity;
  }

  public abstract void setToolBarView(com.ixlalor.store.base.component.toolbar.DiscoverToolBarView toolBarView);

  public com.ixlalor.store.base.component.toolbar.DiscoverToolBarView getToolBarView() {
    return mToolBarView;
  }
}
