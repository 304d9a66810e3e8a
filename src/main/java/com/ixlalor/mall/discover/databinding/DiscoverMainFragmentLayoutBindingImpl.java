/*
 * Binds a LinearLayout root that holds a TabLayout and a ViewPager2. Each dirty pass sets the
 * root's top padding to the status bar height. invalidateAll marks the single dirty bit and queues
 * a pass, and executeBindings takes a copy of the flags and clears them before it applies the
 * padding.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.heytap.store.platform.tools.SystemUIUtils;
import com.ixlalor.mall.discover.R;

public class DiscoverMainFragmentLayoutBindingImpl extends DiscoverMainFragmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tab_layout goes to slot 1 and view_pager2 to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager2, 2);
    }
    /**
     * Held privately so that executeBindings can pad it.
     */
    private final LinearLayout rootContainer;

    private long mDirtyFlags = -1L;

    public DiscoverMainFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverMainFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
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
        // The flags are copied and cleared under the lock, then used outside it; an invalidateAll
        // during the pass sets the bit again and queues another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootContainerPaddingTop = 0;
        // Bit 0x1 is the only dirty bit. Both the initial -1 and the value 1 set by invalidateAll
        // include it, so the first pass and every pass after invalidateAll read the height again,
        // while a pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            rootContainerPaddingTop = SystemUIUtils.INSTANCE.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // keep the content below the status bar
            ViewBindingAdapter.setPaddingTop(this.rootContainer, rootContainerPaddingTop);
        }
    }
}
