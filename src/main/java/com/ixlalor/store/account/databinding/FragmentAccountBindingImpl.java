/*
 * Builds the account page binding from an inflated tree: mapBindings fills a ten-slot array with
 * the root at slot zero, and the private constructor casts slots one to nine into the base fields.
 * With no layout variables or observed fields, the dirty flags carry only the full-rebind bit.
 * executeBindings just clears it, so hasPendingBindings turns false after one binding pass.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;

/**
 * Finds the views of fragment_account by id (the root by its layout tag).
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 2 and 3, the content layout
        // and the user info view, have no entry, so mapBindings must place them from their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.cl_not_login, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_login_subtitle, 6);
        sViewsWithIds.put(R.id.tv_login_btn, 7);
        sViewsWithIds.put(R.id.rv_account, 8);
        sViewsWithIds.put(R.id.lly_loading, 9);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixlalor.store.base.component.account.AccountUserInfoView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding has, so invalidateAll, and through it the
            // constructor, sets exactly that bit.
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
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock as invalidateAll, so a request made after
        // the clear sets them again. No view is written because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
