/*
 * Finds the seven views of fragment_video by id, mapping them into an eight-slot array, binds
 * three of them as nested layouts, and hands all seven to the superclass. There are no variables
 * and no observed fields, so bit 0x1 set by invalidateAll only marks a pending pass, which
 * executeBindings clears without touching any view.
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
 * Binding of the layout behind FragmentVideoBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids from both R classes share one table, and the slot numbers 1 to 7 must match the
        // order of the constructor's arguments.
        sViewsWithIds.put(com.ixlalor.mall.R.id.bottom_bar, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.description_binding, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.loading_view, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.play_area, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_bar_binding, 6);
        sViewsWithIds.put(R.id.video_view, 7);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 6 are wrapped by each binding class's static bind, so those views become
        // nested bindings; the other slots are cast to the superclass field types.
        super(bindingComponent, root, 0
            , com.ixlalor.mall.discover.databinding.VideoBottomBarBinding.bind((View) bindings[1])
            , com.ixlalor.mall.discover.databinding.VideoDescriptionBinding.bind((View) bindings[2])
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , com.ixlalor.mall.discover.databinding.VideoTitleBarBinding.bind((View) bindings[6])
            , (com.ixlalor.store.view.VideoTextureView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // A first pass is requested even though executeBindings sets no view.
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
            // True until the first pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings reports false after the pass.
            mDirtyFlags = 0;
        }
    }
}
