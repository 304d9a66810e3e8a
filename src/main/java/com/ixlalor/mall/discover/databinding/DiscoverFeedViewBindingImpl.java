/*
 * Binds a layout of two views. The SmartRefreshLayout root is found by its layout tag in slot 0,
 * and the RecyclerView with id rv_feed is placed in slot 1 through the id table. No variables
 * exist, so binding passes only set and clear the dirty flag.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverFeedViewBindingImpl extends DiscoverFeedViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_feed, 1);
    }
    private long mDirtyFlags = -1L;

    public DiscoverFeedViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for rv_feed, matching the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DiscoverFeedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Only the root had a layout tag to clear; the RecyclerView was found by its id.
        this.feedRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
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
