/*
 * Declares the view handles of a single-image card: an image, title, subtitle and description
 * texts, and two buttons. It also holds the click listener and image entity variables, whose
 * setters a concrete subclass implements. getSingleImage returns the last stored entity, which is
 * null until the setter runs. The constructor's parameter order differs from the field order, so a
 * subclass must pass the views by position exactly as declared.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.singleimge.SingleImageEntity;

public abstract class SingleImgeLayoutBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatTextView descriptionText;
    public final ImageView imageView;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    protected View.OnClickListener mClickListener;
    protected SingleImageEntity mSingleImage;

    protected SingleImgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , AppCompatTextView subtitleText
        , AppCompatTextView titleText
        , ImageView imageView
        , AppCompatTextView descriptionText
        , MaterialButton secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSingleImage(SingleImageEntity singleImage);
    public SingleImageEntity getSingleImage() {
        return mSingleImage;
    }
}
