/*
 * Binds fake_tab_layout by finding its four tabs by id and passing them to the base class fields
 * in slot order. mapBindings walks the tree and fills slots 1 to 4 from sViewsWithIds, then the
 * private constructor casts each slot to DiscoverMainTabView. Only mDirtyFlags changes after
 * construction, set by invalidateAll and cleared by executeBindings.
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
 * Binding of the layout behind FakeTabLayoutBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class FakeTabLayoutBindingImpl extends FakeTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 line up with the base constructor's argument order: account, discover,
        // home, service.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.account_tab, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.discover_tab, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.home_tab, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.service_tab, 4);
    }

    private long mDirtyFlags = -1L;

    public FakeTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four tabs; for example the view with id home_tab
        // fills slot 3 and becomes homeTab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FakeTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; each cast throws ClassCastException at runtime if a mapped view is
        // not a DiscoverMainTabView.
        super(bindingComponent, root, 0
            , (com.ixlalor.store.base.component.maintab.DiscoverMainTabView) bindings[1]
            , (com.ixlalor.store.base.component.maintab.DiscoverMainTabView) bindings[2]
            , (com.ixlalor.store.base.component.maintab.DiscoverMainTabView) bindings[3]
            , (com.ixlalor.store.base.component.maintab.DiscoverMainTabView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 under the lock pairs with the locked read in hasPendingBindings.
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
