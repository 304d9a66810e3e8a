/*
 * Concrete binding that finds the toolbar, refresh layout and recycler view by id in an inflated
 * layout and passes them to the abstract base. It has no variables or observables, so its binding
 * pass never changes the views; the dirty flag only records whether the first pass is still
 * pending.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.toolbar.ServiceToolBarView;
import com.ixlalor.store.service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        // The recycler view is looked up by R.id.rv_service, stored at slot 3 and exposed as
        // recyclerView.
        sViewsWithIds.put(R.id.rv_service, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the toolbar, refresh layout and recycler view at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 2 refresh layout, 3 recycler view, 1
        // toolbar.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3],
                (ServiceToolBarView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * Only clears the flag. For example, after construction mDirtyFlags is 1, and
     * hasPendingBindings returns true until this runs.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
