/*
 * Abstract binding for the video viewer layout, exposing the close frame, the root constraint
 * layout and the FeedsVideoPlayer as final fields. The Impl supplies the views from its mapped
 * slots. The static factories inflate the layout or bind an inflated view through the data binding
 * library with the default component.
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

/** Data binding base class of layout activity_photo_video (what the data binding compiler writes). */
public abstract class ActivityPhotoVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout closeFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.ixlalor.store.base.component.feed.FeedsVideoPlayer videoPlayer;

    /**
     * The three views arrive in the same order as the Impl's slots 1 to 3 and are fixed from here
     * on.
     */
    protected ActivityPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout closeFrame, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.ixlalor.store.base.component.feed.FeedsVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeFrame = closeFrame;
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ActivityPhotoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; attachToRoot chooses whether the view is also added to it.
        return ViewDataBinding.<ActivityPhotoVideoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.activity_photo_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the view itself.
        return ViewDataBinding.<ActivityPhotoVideoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.activity_photo_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoVideoBinding bind(@NonNull View view) {
        // Binds to an existing view of activity_photo_video by its layout id, without inflating.
        return (ActivityPhotoVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.activity_photo_video);
    }
}
