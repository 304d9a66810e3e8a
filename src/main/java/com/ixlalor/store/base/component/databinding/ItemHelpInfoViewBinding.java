/*
 * Declares the view references and the two bindable variables of a help-info layout, and leaves
 * the binding logic to a subclass that implements both setters.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpInfoViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvater;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVideo;
    /**
     * Source of the header text, the avatar URL, the contact texts and the three click callbacks,
     * which the subclass reads when binding and when a click arrives.
     */
    @Bindable
    protected com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity mEntity;
    /**
     * Receives the click callbacks fetched from mEntity; clicks are ignored while it is null.
     */
    @Bindable
    protected com.ixlalor.store.base.component.helpinfo.HelpInfoView mView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHeader;

    /**
     * The subclass passes views already found in the inflated layout. The fields are final, so
     * each reference stays fixed for the life of the binding.
     */
    protected ItemHelpInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clParent
        , com.google.android.material.imageview.ShapeableImageView ivAvater
        , androidx.appcompat.widget.AppCompatImageView ivMessage
        , androidx.appcompat.widget.AppCompatImageView ivPhone
        , androidx.appcompat.widget.AppCompatImageView ivVideo
        , androidx.appcompat.widget.AppCompatTextView txtHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.ivAvater = ivAvater;
        this.ivMessage = ivMessage;
        this.ivPhone = ivPhone;
        this.ivVideo = ivVideo;
        this.txtHeader = txtHeader;
    }

    public abstract void setEntity(@Nullable com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity Entity);

    public abstract void setView(@Nullable com.ixlalor.store.base.component.helpinfo.HelpInfoView View);

}
