package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind VideoCommerceLayoutBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class VideoCommerceLayoutBindingImpl extends VideoCommerceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.primary_text_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.secondary_text_view, 2);
    }

    private long mDirtyFlags = -1L;

    public VideoCommerceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoCommerceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
    }

    @Override
    public void setCommerceView(@Nullable com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView value) {
        this.commerceView = value;
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.commerceView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
