/*
 * Declares the binding type for a points mall card: five view references and two variables, view
 * and entity, for subclasses to fill. Callers set both variables through the abstract setters,
 * whose implementations decide how a change reaches the views.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.account.AccountPointsMallEntity;
import com.ixlalor.store.base.component.account.AccountPointsMallView;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class AccountPointsMallViewBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final UnderlineTextView underlineText;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView actionText;
    protected AccountPointsMallView mView;
    protected AccountPointsMallEntity mEntity;
    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sizes its observable-slot table.
     * The five views are stored exactly as given, so the subclass decides which layout views fill
     * them.
     */
    protected AccountPointsMallViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image
        , AppCompatTextView title
        , UnderlineTextView underlineText
        , AppCompatTextView subtitle
        , AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.underlineText = underlineText;
        this.subtitle = subtitle;
        this.actionText = actionText;
    }
    public abstract void setView(AccountPointsMallView View);
        public abstract void setEntity(AccountPointsMallEntity Entity);
}
