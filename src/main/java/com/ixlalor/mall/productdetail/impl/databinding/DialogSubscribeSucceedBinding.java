/*
 * Holds typed references to the four views of the subscribe-success dialog. The layout has no
 * bindable variables, so the class carries only view fields, set once by its constructor, for a
 * subclass that does the font binding.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSubscribeSucceedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameter order is title, container, message, action, and the subclass must match it
     * when it passes the views.
     */
    protected DialogSubscribeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle,
            FrameLayout frameLayout, AppCompatTextView tvMessage, AppCompatTextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.frameLayout = frameLayout;
        this.tvMessage = tvMessage;
        this.tvAction = tvAction;
    }
}
