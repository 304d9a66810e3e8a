/*
 * Base binding for video_title_bar, holding its two icons and the ConstraintLayout titleBar as
 * final fields set once by the subclass constructor. The static inflate and bind methods resolve
 * through ViewDataBinding with the default component and this layout's id.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout video_title_bar (what the data binding compiler writes). */
public abstract class VideoTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    /**
     * The three views are stored as given, and the subclass supplies them in this order: left
     * icon, right icon, title bar.
     */
    protected VideoTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconLeft, androidx.appcompat.widget.AppCompatImageView iconRight, androidx.constraintlayout.widget.ConstraintLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleBar = titleBar;
    }

    @NonNull
    public static VideoTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding for the new view tree. With attachToRoot false, the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<VideoTitleBarBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<VideoTitleBarBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_title_bar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VideoTitleBarBinding bind(@NonNull View view) {
        // For a view tree that already exists. The layout id picks the binding class created for
        // it.
        return (VideoTitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.video_title_bar);
    }
}
