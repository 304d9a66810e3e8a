package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind VideoCommerceLayoutBinding: every view is found by its id or tag. The image shows the
 * entity's background, the first text its title and the second its description, both as wide as the commerce view's
 * textWidth, and the link its uriText; a click on the layout runs the commerce view's callback. Bit 0x1 marks a new
 * entity, 0x2 a new commerce view, 0x4 a full rebind and 0x8 a change of textWidth.
 */
public class VideoCommerceLayoutBindingImpl extends VideoCommerceLayoutBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.primary_text_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.secondary_text_view, 2);
    }

    // views
    private final android.view.View mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public VideoCommerceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoCommerceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 commerceView.textWidth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceEntity) variable);
            return true;
        }
        else if (com.ixlalor.mall.productdetail.impl.BR.commerceView == variableId) {
            setCommerceView((com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceEntity value) {
        this.entity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
        super.requestRebind();
    }

    @Override
    public void setCommerceView(@Nullable com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView value) {
        this.commerceView = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.commerceView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is commerceView.textWidth; only a BR._all change marks its bit dirty.
        if (localFieldId == 0 && fieldId == com.ixlalor.mall.productdetail.impl.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceEntity entity = this.entity;
        java.lang.String entityTitle = null;
        java.lang.String entityDesc = null;
        java.lang.String entityBackGroundUrl = null;
        java.lang.String entityUriText = null;
        com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView commerceView = this.commerceView;
        androidx.databinding.ObservableInt commerceViewTextWidth = null;
        int commerceViewTextWidthGet = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity the texts are cleared and the image shows its placeholder.
            if (entity != null) {
                entityTitle = entity.getTitle();
                entityDesc = entity.getDesc();
                entityBackGroundUrl = entity.getBackGroundUrl();
                entityUriText = entity.getUriText();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (commerceView != null) {
                // read commerceView.textWidth
                commerceViewTextWidth = commerceView.getTextWidth();
            }
            updateRegistration(0, commerceViewTextWidth);
            if (commerceViewTextWidth != null) {
                // read commerceView.textWidth.get()
                commerceViewTextWidthGet = commerceViewTextWidth.get();
            }
        }
        // The listener reads commerceView when clicked, so it is set once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, entityDesc);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView3, entityBackGroundUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityUriText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing commerce view gives width 0, as data binding unboxes it.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setViewSize(this.primaryTextView, commerceViewTextWidthGet, null);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setViewSize(this.secondaryTextView, commerceViewTextWidthGet, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView commerceView = this.commerceView;
        // With no commerce view set, the click does nothing.
        if (commerceView != null) {
            commerceView.invokeCallback();
        }
    }
}
