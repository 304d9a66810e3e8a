/*
 * Binds an inflated video_bottom_bar tree. mapBindings fills eight slots, the root at 0 and the
 * seven listed ids at 1 to 7, and the constructor casts slots 1 to 7 into the base class fields in
 * that order. No variables or observables exist, so setVariable and onFieldChange return false for
 * every id, and executeBindings only clears the dirty flag.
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
 * Binding of the layout behind VideoBottomBarBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class VideoBottomBarBindingImpl extends VideoBottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All seven ids come from com.ixlalor.mall.R, and each number is the slot index. The casts
        // below depend on these indexes; for example, slot 3 (collect_count) must be an
        // AppCompatTextView and slot 4 (collect_icon) an AppCompatImageView.
        sViewsWithIds.put(com.ixlalor.mall.R.id.bottom_layout, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.collect_area, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.collect_count, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.collect_icon, 4);
        sViewsWithIds.put(com.ixlalor.mall.R.id.like_area, 5);
        sViewsWithIds.put(com.ixlalor.mall.R.id.like_count, 6);
        sViewsWithIds.put(com.ixlalor.mall.R.id.like_icon, 7);
    }

    private long mDirtyFlags = -1L;

    public VideoBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is one root slot plus seven ids. An id in the map that the tree lacks leaves its
        // slot null, and so leaves the matching @NonNull field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]);
        ((View) bindings[0]).setTag(null);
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
            // Returns true from construction until the first executeBindings, since the
            // constructor's invalidateAll sets the flag to 1.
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
