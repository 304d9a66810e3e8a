/*
 * Holds the popup layout's six id-mapped views and its view model. inflate creates the layout and
 * its binding, and bind returns the binding for an existing tree. setViewModel is left to the
 * subclass, which stores the model and schedules the pass that fills the labels. getViewModel
 * returns whatever was stored last, so it is null until a model is set.
 */
package com.ixlalor.mall.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout category_popwindow_more_filter (what the data binding compiler writes). */
public abstract class CategoryPopwindowMoreFilterBinding extends ViewDataBinding {
    /**
     * The six view fields are filled only by the constructor and point at the views the subclass
     * found by id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView applyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resetView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sortView;

    /**
     * Written by the subclass's setViewModel and read once at the start of each rebind pass; null
     * until set.
     */
    @Bindable
    protected com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel mViewModel;

    protected CategoryPopwindowMoreFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView applyView, androidx.appcompat.widget.AppCompatImageView closeButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView resetView, androidx.recyclerview.widget.RecyclerView sortRecyclerView, androidx.appcompat.widget.AppCompatTextView sortView) {
        // _localFieldCount sizes the base class's table of observed values; the subclass passes 4,
        // one for each label.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyView = applyView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.resetView = resetView;
        this.sortRecyclerView = sortRecyclerView;
        this.sortView = sortView;
    }

    /**
     * The subclass stores value in mViewModel and schedules a rebind; null is accepted and clears
     * the labels on that pass.
     */
    public abstract void setViewModel(@Nullable com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel value);

    @Nullable
    public com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CategoryPopwindowMoreFilterBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_popwindow_more_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root to a
        // container itself.
        return ViewDataBinding.<CategoryPopwindowMoreFilterBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_popwindow_more_filter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryPopwindowMoreFilterBinding bind(@NonNull View view) {
        return (CategoryPopwindowMoreFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.category_popwindow_more_filter);
    }
}
