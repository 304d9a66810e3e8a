/*
 * Binds one sort or filter row through its root view, the only view it maps. A dirty-flag word
 * tracks pending work: the constructor and invalidateAll set 0x1, and setViewModel adds 0x2;
 * setViewModel is also reached through setVariable. requestRebind then schedules executeBindings,
 * which clears the word. If a view model is set and the root is a TextView, it shows the label and
 * makes a tap call select().
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.category.R;

/**
 * Binding of the layout behind CategorySortFilterItemBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class CategorySortFilterItemBindingImpl extends CategorySortFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor finishes;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CategorySortFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 sizes the array for the root alone at index 0, since sViewsWithIds maps no
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategorySortFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
        // Any other id returns false, telling the caller that this binding holds no such variable.
        if (com.ixlalor.mall.category.BR.viewModel == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixlalor.mall.category.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (local field count 0). Changes inside the view model, such as
        // a new label, schedule no rebind on their own; only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel viewModel;
        synchronized (this) {
            // The flags are cleared and mViewModel is copied under one lock, so this pass uses a
            // single view model; a setViewModel arriving meanwhile sets a flag again and schedules
            // another pass.
            mDirtyFlags = 0;
            viewModel = mViewModel;
        }
        // The row shows the option's label; a tap selects it (label and select() of the row's view model).
        if (viewModel != null && getRoot() instanceof android.widget.TextView) {
            ((android.widget.TextView) getRoot()).setText(viewModel.getLabel().get());
            // The listener keeps this pass's view model. With no view model, or a root that is not
            // a TextView, the text and listener from an earlier pass stay.
            getRoot().setOnClickListener(v -> viewModel.select());
        }
    }
}
