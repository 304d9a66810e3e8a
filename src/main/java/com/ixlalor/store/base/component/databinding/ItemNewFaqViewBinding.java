/*
 * Abstract binding for an FAQ row. It exposes the content text view and the divider view that
 * ItemNewFaqViewBindingImpl locates, and holds the NewFAQViewEntity passed to setNewFaqEntity,
 * which that subclass implements and binds.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.newfaq.NewFAQViewEntity;

public abstract class ItemNewFaqViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    @NonNull
    public final View lineView;

    protected NewFAQViewEntity mEntity;

    protected ItemNewFaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineFaq
        , androidx.appcompat.widget.AppCompatTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineFaq;
        this.contentText = contentText;
    }
    public abstract void setNewFaqEntity(@Nullable NewFAQViewEntity NewFaqEntity);
}
