/*
 * Binds the picture-item layout, whose root is also its only bound view. The constructor maps that
 * view, clears its tag and marks a full rebind. setVariable sends the BR.data id to setPictureUrl,
 * which stores the string in the inherited field. executeBindings resets the dirty flags under the
 * lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class DiscoverFeedContentPicturesItemBindingImpl extends DiscoverFeedContentPicturesItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DiscoverFeedContentPicturesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 1 means the single slot holds the root image view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiscoverFeedContentPicturesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. hasPendingBindings reports true until
                // executeBindings zeroes the flags.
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
        // Only BR.data is accepted. A non-String value makes the cast throw, while null is stored
        // as is.
        if (BR.data == variableId) {
            setPictureUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureUrl(java.lang.String PictureUrl) {
        this.pictureUrl = PictureUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
