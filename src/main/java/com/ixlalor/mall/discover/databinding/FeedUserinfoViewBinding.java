/*
 * Abstract base for the feed_userinfo_view binding. It holds the user info container and one
 * bindable variable, a feed item entity, whose setter a subclass must supply. The inflate and bind
 * factories pass this layout's id and the default component to ViewDataBinding, which builds the
 * concrete binding.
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

/** Data binding base class of layout feed_userinfo_view (what the data binding compiler writes). */
public abstract class FeedUserinfoViewBinding extends ViewDataBinding {
    /**
     * The container is the one view the subclass maps by id and passes in here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUserInfo;

    /**
     * getEntity returns this field as it stands, so it is null until a setEntity implementation
     * stores a value.
     */
    @Bindable
    protected com.ixlalor.mall.discover.component.feed.FeedItemEntity mEntity;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, to size its slots for observed fields.
     */
    protected FeedUserinfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clUserInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUserInfo = clUserInfo;
    }

    /**
     * Abstract, so each concrete binding decides how storing the entity marks the views for
     * rebinding.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.FeedItemEntity value);

    @Nullable
    public com.ixlalor.mall.discover.component.feed.FeedItemEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static FeedUserinfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; otherwise root only supplies layout
        // params.
        return ViewDataBinding.<FeedUserinfoViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_userinfo_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedUserinfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view.
        return ViewDataBinding.<FeedUserinfoViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_userinfo_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FeedUserinfoViewBinding bind(@NonNull View view) {
        // This binds an existing view of this layout instead of inflating one.
        return (FeedUserinfoViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_userinfo_view);
    }
}
