/*
 * Binds the content pictures layout, which has no variables. Its one constructor maps the root and
 * the pictures RecyclerView, clears their tags and schedules a first bind. Bit 1 is the only dirty
 * bit: invalidateAll sets it and executeBindings zeroes it.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of discover_item_feeds_content_pictures by their binding tags and keeps its variables.
 */
public class DiscoverItemFeedsContentPicturesBindingImpl extends DiscoverItemFeedsContentPicturesBinding {

    private long mDirtyFlags = -1L;

    public DiscoverItemFeedsContentPicturesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Null include and id tables mean both slots, root at 0 and picturesList at 1, come from
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private DiscoverItemFeedsContentPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.picturesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The comparison runs inside the lock so it sees the latest write from invalidateAll
            // or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
}
