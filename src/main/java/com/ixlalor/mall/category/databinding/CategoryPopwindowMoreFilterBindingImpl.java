package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.category.R;

/**
 * Binding of the layout behind CategoryPopwindowMoreFilterBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class CategoryPopwindowMoreFilterBindingImpl extends CategoryPopwindowMoreFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.apply_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.close_button, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.recycler_view, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.reset_view, 4);
        sViewsWithIds.put(com.ixlalor.mall.R.id.sort_recycler_view, 5);
        sViewsWithIds.put(com.ixlalor.mall.R.id.sort_view, 6);
    }

    private long mDirtyFlags = -1L;

    public CategoryPopwindowMoreFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CategoryPopwindowMoreFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.category.BR.viewModel == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel value) {
        this.mViewModel = value;
        notifyPropertyChanged(com.ixlalor.mall.category.BR.viewModel);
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
