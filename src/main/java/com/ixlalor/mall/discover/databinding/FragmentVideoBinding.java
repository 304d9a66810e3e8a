/*
 * Exposes the views of layout fragment_video as final fields: a video texture view, a progress
 * bar, two plain views, and three nested bindings for the title bar, description and bottom bar
 * layouts. The subclass constructor builds the nested bindings, finds the views and passes all
 * seven here once. The class has no variables, so the views are only reached through these fields.
 * The static inflate and bind methods hand this layout id and the default DataBindingComponent to
 * ViewDataBinding.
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

/** Data binding base class of layout fragment_video (what the data binding compiler writes). */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    /**
     * A binding of its own, made from the view with id bottom_bar by VideoBottomBarBinding.bind,
     * so its views are reached through it.
     */
    @NonNull
    public final com.ixlalor.mall.discover.databinding.VideoBottomBarBinding bottomBar;
    /**
     * Also a nested binding, made from the view with id description_binding.
     */
    @NonNull
    public final com.ixlalor.mall.discover.databinding.VideoDescriptionBinding descriptionBinding;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View loadingView;
    /**
     * Also typed as plain View, found by id play_area.
     */
    @NonNull
    public final android.view.View playArea;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Nested binding made from the view with id title_bar_binding.
     */
    @NonNull
    public final com.ixlalor.mall.discover.databinding.VideoTitleBarBinding titleBarBinding;
    /**
     * A com.ixlalor.store view type, so the view at id video_view must be of that class or the
     * subclass's cast fails.
     */
    @NonNull
    public final com.ixlalor.store.view.VideoTextureView videoView;

    /**
     * Stores the seven arguments unchanged, in the order the subclass passes slots 1 to 7.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.discover.databinding.VideoBottomBarBinding bottomBar, com.ixlalor.mall.discover.databinding.VideoDescriptionBinding descriptionBinding, android.view.View loadingView, android.view.View playArea, android.widget.ProgressBar progressBar, com.ixlalor.mall.discover.databinding.VideoTitleBarBinding titleBarBinding, com.ixlalor.store.view.VideoTextureView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.descriptionBinding = descriptionBinding;
        this.loadingView = loadingView;
        this.playArea = playArea;
        this.progressBar = progressBar;
        this.titleBarBinding = titleBarBinding;
        this.videoView = videoView;
    }

    /**
     * root supplies layout params, and the views are added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fragment_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the views unattached and without a parent.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fragment_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_video instead of inflating a new one.
     */
    public static FragmentVideoBinding bind(@NonNull View view) {
        return (FragmentVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.fragment_video);
    }
}
