/*
 * Connects a gallery layout, whose root FrameLayout contains a Banner located by id, and accepts a
 * GalleryEntity under the data variable id. The entity is only stored in mGallery, and no layout
 * expression reads it. As a result executeBindings has no view updates and just clears the dirty
 * flags.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryEntity;
import com.youth.banner.Banner;

public class GalleryLayoutBindingImpl extends GalleryLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the Banner's id to slot 1 so that mapBindings finds it by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery, 1);
    }
    // views
    private final FrameLayout mboundView0;

    public GalleryLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root FrameLayout at index 0 and the Banner at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GalleryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.data is accepted; any other id returns false and leaves the stored entity
        // unchanged.
        if (BR.data == variableId) {
            setGallery((GalleryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGallery(GalleryEntity Gallery) {
        this.mGallery = Gallery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
