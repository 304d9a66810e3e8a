/*
 * Binds an inflated review_fragment_layout tree. mapBindings fills four slots: the root at 0, then
 * the empty view, recycler view and refresh layout at 1 to 3 by id. The constructor passes slots 1
 * to 3 to the base class. With no variables and no observables, setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.discover.R;

/**
 * Binding of the layout behind ReviewFragmentLayoutBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class ReviewFragmentLayoutBindingImpl extends ReviewFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index. empty_view comes from com.ixlalor.mall.R, while the other
        // two ids come from this module's R.
        sViewsWithIds.put(com.ixlalor.mall.R.id.empty_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    private long mDirtyFlags = -1L;

    public ReviewFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReviewFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil lookup on the same view
        // returns this instance instead of building another.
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
        return false;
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
