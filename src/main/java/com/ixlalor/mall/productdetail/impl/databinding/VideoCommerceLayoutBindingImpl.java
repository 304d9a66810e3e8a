package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind VideoCommerceLayoutBinding: every view is found by its id. The first text shows the
 * entity's title and the second its description; a click on the layout runs the commerce view's callback. Bit 0x1
 * marks a new entity, 0x2 a new commerce view (read only when clicked) and 0x4 a full rebind.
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
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public VideoCommerceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoCommerceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity both texts are cleared.
            if (entity != null) {
                entityTitle = entity.getTitle();
                entityDesc = entity.getDesc();
            }
        }
        // The listener reads commerceView when clicked, so it is set once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, entityDesc);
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
