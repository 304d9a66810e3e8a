/*
 * Abstract binding for the photo viewer layout. It exposes the close and download frames, the
 * image view and the root constraint layout as final fields. The Impl fills these fields from its
 * mapped slots through the protected constructor. The static factories inflate the layout, or bind
 * an existing view of it, through the data binding library with the default component.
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

/** Data binding base class of layout activity_photo_image (what the data binding compiler writes). */
public abstract class ActivityPhotoImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameClose;
    @NonNull
    public final android.widget.FrameLayout frameDownload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The subclass passes the local field count and the four views; each field is assigned once
     * here and never changes.
     */
    protected ActivityPhotoImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameClose, android.widget.FrameLayout frameDownload, androidx.appcompat.widget.AppCompatImageView photoImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameClose = frameClose;
        this.frameDownload = frameDownload;
        this.photoImage = photoImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityPhotoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view joins root or only takes its layout
        // parameters.
        return ViewDataBinding.<ActivityPhotoImageBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.activity_photo_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the view unattached.
        return ViewDataBinding.<ActivityPhotoImageBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.activity_photo_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoImageBinding bind(@NonNull View view) {
        // Reuses a view already inflated from activity_photo_image instead of inflating a new one.
        return (ActivityPhotoImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.activity_photo_image);
    }
}
