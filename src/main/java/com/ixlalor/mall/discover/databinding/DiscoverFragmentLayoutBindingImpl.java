/*
 * Binds a layout with four mapped views: a LinearLayout root kept privately, plus the topic view,
 * refresh layout and list that the superclass exposes. The id table gives each child a slot, and
 * the constructor hands the slots to the superclass in its parameter order. Binding passes touch
 * no views; they only clear the dirty flag.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.R;
import com.ixlalor.store.base.component.topic.AutoScrollTopicView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverFragmentLayoutBindingImpl extends DiscoverFragmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are topics_view 1, refresh_layout 2 and recycler_view 3; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topics_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * Kept here because the superclass has no field for the root; it is used only to clear its
     * tag.
     */
    private final LinearLayout rootContainer;

    private long mDirtyFlags = -1L;

    public DiscoverFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse, 3, 2, 1, because the superclass takes recyclerView,
        // refreshLayout and topicsView in that order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (AutoScrollTopicView) bindings[1]
            );
        // The cast fails if the layout root is not a LinearLayout.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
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
