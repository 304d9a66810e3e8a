/*
 * Binds a gallery item's image URL and a click listener onto a single root ImageView. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the view properties whose bits are
 * set. Bit 0x4, set by invalidateAll, stands for every input, so it selects both update blocks.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryItem;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;

public class GalleryItemLayoutBindingImpl extends GalleryItemLayoutBinding  {

    /**
     * Neither included layouts nor id-only views are used, so mapBindings collects just the tagged
     * root image view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public GalleryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the bindings array, whose only slot, index 0, is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GalleryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.ivImage.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass applies every input, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any separate bits. That loses nothing, because
                // 0x4 alone matches both the 0x6 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and change nothing. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setGalleryItem((GalleryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGalleryItem(GalleryItem GalleryItem) {
        this.mGalleryItem = GalleryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0.
        // Changes made inside a GalleryItem therefore do not trigger a rebind; only calling the
        // setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step matters for setters that run during
        // this pass. Their bits stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        GalleryItem galleryItem = mGalleryItem;
        String galleryItemImageUrl = null;

        // Example: after only setClickListener the flags are 0x1. Since 0x1 & 0x6 is 0, the image
        // is not reloaded, while 0x1 & 0x5 is 1, so the listener is set. A null item leaves the
        // URL null, and that null is still passed to the loader.
        if ((dirtyFlags & 0x6L) != 0) {



                if (galleryItem != null) {
                    // read galleryItem.imageUrl
                    galleryItemImageUrl = galleryItem.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImageWithSize(this.ivImage, galleryItemImageUrl, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): galleryItem
        flag 2 (0x4L): null
    flag mapping end*/
}
