/*
 * Declares the binding for a single-text popup item: the subclass passes in the one text view,
 * kept as a public final field, and implements the setter for the FeedWindowEntityItem it
 * displays.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feedtitlebar.FeedWindowEntityItem;

public abstract class ItemFeedPupWindowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    protected FeedWindowEntityItem mFeedWindowEntityItem;
    protected ItemFeedPupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setFeedWindowEntityItem(@Nullable FeedWindowEntityItem FeedWindowEntityItem);
}
