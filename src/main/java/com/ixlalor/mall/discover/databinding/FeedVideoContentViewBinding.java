/*
 * Abstract base for the feed_video_content_view binding. It holds the video area's views and one
 * bindable variable, a video content entity, whose setter a subclass must supply. The constructor
 * stores each view passed in. The static inflate and bind methods pass this layout's id and the
 * default component to ViewDataBinding, which builds the concrete binding.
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

/** Data binding base class of layout feed_video_content_view (what the data binding compiler writes). */
public abstract class FeedVideoContentViewBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor from the subclass's mapped array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVideoMain;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Its type is RNVideoTextureView, so callers reach the video surface through this field
     * without a cast.
     */
    @NonNull
    public final com.ixlalor.store.view.RNVideoTextureView videoView;

    /**
     * getEntity returns this field unchanged, so it is null until a setEntity implementation
     * stores a value.
     */
    @Bindable
    protected com.ixlalor.mall.discover.component.feed.video.VideoContentEntity mEntity;

    /**
     * The view arguments arrive in the same order as the fields and are assigned one-to-one, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FeedVideoContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clVideoMain, android.widget.FrameLayout flVideo, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatImageView ivPlay, androidx.appcompat.widget.AppCompatTextView tvTime, androidx.appcompat.widget.AppCompatTextView tvTitle, com.ixlalor.store.view.RNVideoTextureView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideoMain = clVideoMain;
        this.flVideo = flVideo;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    /**
     * Abstract, so the concrete binding decides how a new entity marks the views for rebinding.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.video.VideoContentEntity value);

    @Nullable
    public com.ixlalor.mall.discover.component.feed.video.VideoContentEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static FeedVideoContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<FeedVideoContentViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_content_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedVideoContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view with no parent layout
        // params.
        return ViewDataBinding.<FeedVideoContentViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_content_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FeedVideoContentViewBinding bind(@NonNull View view) {
        // This binds a view of this layout that is already inflated and casts the result to this
        // base type.
        return (FeedVideoContentViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_video_content_view);
    }
}
