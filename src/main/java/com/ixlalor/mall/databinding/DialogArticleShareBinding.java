/*
 * Declares the binding for a dialog whose FrameLayout container holds an included share-content
 * layout, exposed as its own nested binding.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogArticleShareBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final ItemShareContentBinding shareContent;

    protected DialogArticleShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , ItemShareContentBinding shareContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.shareContent = shareContent;
        // Marks shareContent as contained in this binding.
        setContainedBinding(shareContent);
    }

}
