/*
 * Base type for the notice item binding. It exposes an UnderlineTextView and an AppCompatTextView,
 * which a subclass constructor passes in together with the root and the watched-field count for
 * ViewDataBinding.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTradeInTypeNoticeBinding extends ViewDataBinding {

    protected ItemTradeInTypeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlalor.store.base.component.widget.UnderlineTextView underlineText
        , androidx.appcompat.widget.AppCompatTextView noticeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.underlineText = underlineText;
        this.noticeText = noticeText;
    }

    public final com.ixlalor.store.base.component.widget.UnderlineTextView underlineText;
    public final androidx.appcompat.widget.AppCompatTextView noticeText;
}
