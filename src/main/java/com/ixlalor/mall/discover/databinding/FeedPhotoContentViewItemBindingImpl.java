/*
 * Binds one photo item layout whose root is an AppCompatImageView, and accepts a
 * PhotoContentItemEntity under BR.data. The entity is only stored; executeBindings writes nothing
 * to the image and only clears the dirty bits. The dirty bits serve solely to answer
 * hasPendingBindings.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentItemEntity;

public class FeedPhotoContentViewItemBindingImpl extends FeedPhotoContentViewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FeedPhotoContentViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the image view at index 0, with no includes or id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FeedPhotoContentViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag set in this class, on construction and on
                // invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The entity must be passed under BR.data; for any other id, setVariable returns false and
        // stores nothing.
        if (BR.data == variableId) {
            setEntity((PhotoContentItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(PhotoContentItemEntity entity) {
        // The entity is stored without setting a flag or requesting a rebind, since no view here
        // reads it.
        this.mEntity = entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared last, this initializer runs before the constructor body, so invalidateAll
     * replaces the all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
