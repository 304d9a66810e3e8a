/*
 * Base binding for video_bottom_bar, holding seven views found at inflation: the bottom layout,
 * plus a collect area and a like area, each with its count text and icon. The fields are final and
 * public, and callers read and change them directly. No variables are declared, so nothing updates
 * these views automatically. The static inflate and bind methods go through ViewDataBinding with
 * the default component and this layout's id.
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

/** Data binding base class of layout video_bottom_bar (what the data binding compiler writes). */
public abstract class VideoBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout collectArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView collectCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView collectIcon;
    @NonNull
    public final android.widget.LinearLayout likeArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView likeCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView likeIcon;

    /**
     * The argument order must match the subclass's slot order, bottom layout first and like icon
     * last. Swapping two views of the same class would still compile.
     */
    protected VideoBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomLayout, android.widget.LinearLayout collectArea, androidx.appcompat.widget.AppCompatTextView collectCount, androidx.appcompat.widget.AppCompatImageView collectIcon, android.widget.LinearLayout likeArea, androidx.appcompat.widget.AppCompatTextView likeCount, androidx.appcompat.widget.AppCompatImageView likeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.collectArea = collectArea;
        this.collectCount = collectCount;
        this.collectIcon = collectIcon;
        this.likeArea = likeArea;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
    }

    @NonNull
    public static VideoBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root. The binding is returned either way.
        return ViewDataBinding.<VideoBottomBarBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_bottom_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<VideoBottomBarBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_bottom_bar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VideoBottomBarBinding bind(@NonNull View view) {
        return (VideoBottomBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.video_bottom_bar);
    }
}
