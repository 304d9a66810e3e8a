/*
 * Declares the binding contract for the FAQ row: it holds a single FAQViewEntity variable and
 * leaves setting it, and the rebind that follows, to the concrete subclass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.faqs.FAQViewEntity;

public abstract class ItemFaqViewBinding extends ViewDataBinding {
    protected FAQViewEntity mFaqViewEntity;
    protected ItemFaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFaqViewEntity(@Nullable FAQViewEntity FAQViewEntity);
}
