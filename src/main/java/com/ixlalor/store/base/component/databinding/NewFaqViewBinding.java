/*
 * Base type for an FAQ section binding: exposes a RecyclerView and an AppCompatTextView and keeps
 * the entity that an implementation's setFaqEntity stores in mfaqEntity.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewFaqViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * Last entity stored by setFaqEntity; the implementation reads it when it rebinds the title
     * text.
     */
    protected com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity mfaqEntity;

    protected NewFaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public abstract void setFaqEntity(@Nullable com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity FaqEntity);

}
