/*
 * Binds the refresh-loading layout: a FrameLayout root, a tagged loading text and a progress bar
 * found by id. It has no variables or watched fields. Its only work is setting the loading text's
 * font on the pass that the constructor's invalidateAll requests.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.R;

public class ComponentRefreshLoadingBindingImpl extends ComponentRefreshLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.pb maps to slot 2; the tagged loading text takes slot 1 and the root slot 0, three
        // slots in total.
        sViewsWithIds.put(R.id.pb, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ComponentRefreshLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentRefreshLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the tagged root and loading text have their tags reset; the progress bar, found by
        // id, is left as is.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it drives the font update in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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

        // Only invalidateAll sets this bit, so the font is applied on the first pass and after any
        // later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.loadingText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
