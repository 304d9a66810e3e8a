/*
 * Declares the views and variables of the DialogEaMessageNotifation layout binding: seven view
 * references, assigned once by the constructor, and the dialog and entity variables. The
 * implementing subclass stores those variables and turns them into view updates. The subclass
 * supplies setDialog and setEntity; only the entity has a getter here.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEaMessageNotifationBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.AppCompatCheckBox cbBtn;
    public final android.widget.FrameLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.TextView descriptionView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    // variables
    protected com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog mDialog;
    protected com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity mEntity;

    protected DialogEaMessageNotifationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatCheckBox cbBtn
        , android.widget.FrameLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.TextView descriptionView
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cbBtn = cbBtn;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    //getters and abstract setters
    public abstract void setDialog(com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog Dialog);
    
    public com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity getEntity() {
        return mEntity;
    }
    public abstract void setEntity(com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity Entity);
}
