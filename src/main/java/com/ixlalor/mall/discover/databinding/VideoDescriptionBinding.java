/*
 * Base binding for video_description, holding six views located at inflation: three text views, an
 * action image, an action layout, and a ConstraintLayout named rootLayout. Nothing is bound from
 * data, so callers fill the texts and handle the action views themselves through these final
 * fields. The static inflate and bind methods use the default component and this layout's id.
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

/** Data binding base class of layout video_description (what the data binding compiler writes). */
public abstract class VideoDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAction;
    @NonNull
    public final android.widget.LinearLayout llAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdTextView;

    /**
     * Parameters arrive in alphabetical field order, and the subclass must match that order slot
     * by slot.
     */
    protected VideoDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView firstTextView, androidx.appcompat.widget.AppCompatImageView ivAction, android.widget.LinearLayout llAction, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView secondTextView, androidx.appcompat.widget.AppCompatTextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.ivAction = ivAction;
        this.llAction = llAction;
        this.rootLayout = rootLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static VideoDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoDescriptionBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToRoot set to false.
        return ViewDataBinding.<VideoDescriptionBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.video_description, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VideoDescriptionBinding bind(@NonNull View view) {
        // For a view already inflated from video_description. The layout id tells the library
        // which binding class to build.
        return (VideoDescriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.video_description);
    }
}
