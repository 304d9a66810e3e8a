/*
 * Abstract binding for a page with an image, a message text and a refresh text. Each is exposed as
 * a public final view assigned once in the constructor.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PageNetworkErrorBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView messageView;
    public final androidx.appcompat.widget.AppCompatTextView refreshView;

    /**
     * The parameter order is icon, message, refresh, and the subclass picks which mapped slot goes
     * to each.
     */
    protected PageNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView messageView
        , androidx.appcompat.widget.AppCompatTextView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.refreshView = refreshView;
    }

}
