/*
 * Declares the abstract binding for a recommendation item: three text views supplied through the
 * constructor and a RecommendViewEntity variable held for subclasses, which set it through
 * setEntity.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.servicerec.RecommendViewEntity;

public abstract class ItemServiceRecommendViewBinding extends ViewDataBinding {

    protected RecommendViewEntity mEntity;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public abstract void setEntity(RecommendViewEntity entity);

    protected ItemServiceRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {
        // _localFieldCount tells ViewDataBinding how many observables a subclass may register; the
        // three views are stored as given, without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
