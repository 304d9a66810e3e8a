/*
 * Exposes the four views of layout feed_video_youtube_content_view that have ids as final fields,
 * and holds the bound VideoContentEntity in mEntity. The fields are set once in the constructor
 * from the views the subclass finds. setEntity is left abstract: the subclass stores the entity
 * and schedules a pass. The static inflate and bind methods pass this layout id and the default
 * DataBindingComponent to ViewDataBinding to get the matching binding.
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

/** Data binding base class of layout feed_video_youtube_content_view (what the data binding compiler writes). */
public abstract class FeedVideoYoutubeContentViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; like the other view fields it is never reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVideoMain;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @Bindable
    protected com.ixlalor.mall.discover.component.feed.video.VideoContentEntity mEntity;

    /**
     * The views are stored as given; the argument order must match the order in which the subclass
     * passes its slots 1 to 4.
     */
    protected FeedVideoYoutubeContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clVideoMain, android.widget.FrameLayout flVideo, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideoMain = clVideoMain;
        this.flVideo = flVideo;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    /**
     * The views change only when the pass this schedules runs, not during the call itself.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.video.VideoContentEntity value);

    @Nullable
    public com.ixlalor.mall.discover.component.feed.video.VideoContentEntity getEntity() {
        // Returns the last value given to setEntity, even before a pass has shown it on screen.
        return mEntity;
    }

    /**
     * root supplies layout params, and the views are added to it only when attachToRoot is true.
     */
    @NonNull
    public static FeedVideoYoutubeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FeedVideoYoutubeContentViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_youtube_content_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the views unattached and without a parent.
     */
    @NonNull
    public static FeedVideoYoutubeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FeedVideoYoutubeContentViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_youtube_content_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FeedVideoYoutubeContentViewBinding bind(@NonNull View view) {
        return (FeedVideoYoutubeContentViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_video_youtube_content_view);
    }
}
