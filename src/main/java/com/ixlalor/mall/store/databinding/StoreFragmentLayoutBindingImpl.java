/*
 * Binds store_fragment_layout, locating the root and ten child views and wrapping the two ViewStub
 * slots in ViewStubProxy objects tied back to this binding. Nothing is bound from variables; each
 * executeBindings pass clears the dirty flag and then pushes pending bindings into any binding
 * already inflated from either stub. The order matters: the proxies are linked before
 * invalidateAll so the first rebind can reach them.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.store.BR;
import com.ixlalor.mall.store.R;

/**
 * Finds the views of store_fragment_layout by id (the root by its layout tag).
 */
public class StoreFragmentLayoutBindingImpl extends StoreFragmentLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 10 in declaration order; login_bar_stub is 9 and switch_now_stub
        // is 10, the two slots the constructor wraps as stubs.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_button, 2);
        sViewsWithIds.put(R.id.icon_search, 3);
        sViewsWithIds.put(R.id.shopping_car_layout, 4);
        sViewsWithIds.put(R.id.badge_view, 5);
        sViewsWithIds.put(R.id.store_tab_ll, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.store_view_pager, 8);
        sViewsWithIds.put(R.id.login_bar_stub, 9);
        sViewsWithIds.put(R.id.switch_now_stub, 10);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public StoreFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 and the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoreFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        // Links each proxy to this binding, so bindings later inflated from the stubs use this
        // binding's component.
        this.loginBarStub.setContainingBinding(this);
        this.switchNowStub.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the proxies are linked, so the first rebind can already reach any inflated
        // stub binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until a stub has been inflated with a binding layout, so uninflated
        // stubs are skipped; executeBindingsOn runs the child's own pending bindings.
        if (loginBarStub.getBinding() != null) {
            executeBindingsOn(loginBarStub.getBinding());
        }
        if (switchNowStub.getBinding() != null) {
            executeBindingsOn(switchNowStub.getBinding());
        }
    }
}
