/*
 * Abstract base for the easy upgrade section binding. It holds nine views, two nested bindings for
 * the default and joined layouts, and protected slots for an EasyUpgradeView and an
 * AppServiceHelper. The constructor only stores what it receives. setUpgradeView is left to
 * subclasses, and getUpgradeView returns whatever was last stored in mUpgradeView.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.easyupgrade.EasyUpgradeView;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class ProductEasyUpgradeLayoutBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns mServiceHelper; it is protected so that subclasses can reach
     * it.
     */
    protected AppServiceHelper mServiceHelper;
    protected EasyUpgradeView mUpgradeView;

  /**
   * Returns null until something assigns mUpgradeView, for example a subclass's setUpgradeView.
   */
  public EasyUpgradeView getUpgradeView() {
    return mUpgradeView;
  }
    public final androidx.appcompat.widget.AppCompatTextView textLabel;
    public final FrameLayout frameLayout;
    /**
     * These two fields are bindings rather than views, so the views inside those layouts are
     * reached through them.
     */
    public final ItemEasyUpgradeDefaultLayoutBinding defaultLayout;
    public final ItemEasyUpgradeJoinedLayoutBinding joinedLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final LinearLayout linearContainer;
    public final androidx.appcompat.widget.AppCompatTextView textHint;
    public final UnderlineTextView underlineText;
    public final androidx.appcompat.widget.AppCompatTextView textNote;
    public final androidx.appcompat.widget.AppCompatTextView textAction;
    public final androidx.appcompat.widget.AppCompatTextView textFooter;

    /** Same view as iconImage, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOnlyWorks;

    protected ProductEasyUpgradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textLabel, FrameLayout frameLayout, ItemEasyUpgradeDefaultLayoutBinding defaultLayout
        , ItemEasyUpgradeJoinedLayoutBinding joinedLayout
        , AppCompatImageView iconImage, LinearLayout linearContainer
        , AppCompatTextView textHint, UnderlineTextView underlineText
        , AppCompatTextView textNote, AppCompatTextView textAction, AppCompatTextView textFooter) {
        // The local field count passes through unchanged; it tells the base class how many
        // observables a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.frameLayout = frameLayout;
        this.defaultLayout = defaultLayout;
        this.joinedLayout = joinedLayout;
        this.iconImage = iconImage;
        this.linearContainer = linearContainer;
        this.textHint = textHint;
        this.underlineText = underlineText;
        this.textNote = textNote;
        this.textAction = textAction;
        this.textFooter = textFooter;
        this.ivOnlyWorks = iconImage;
    }
    /**
     * Subclasses decide how a new EasyUpgradeView is stored and whether storing it requests a
     * rebind.
     */
    public abstract void setUpgradeView(EasyUpgradeView UpgradeView);
}
