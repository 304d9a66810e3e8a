/*
 * Gives typed access to a row layout whose one mapped child is an operating-activities view. The
 * inflate overloads build the view tree and its binding together, and bind returns the binding for
 * a tree already inflated from this layout. The subclass finds the child and hands it to the
 * constructor.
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

/** Data binding base class of layout category_operating_activities_item (what the data binding compiler writes). */
public abstract class CategoryOperatingActivitiesItemBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and final, so it names the same view for the binding's whole
     * life.
     */
    @NonNull
    public final com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesView operatingActivitiesView;

    protected CategoryOperatingActivitiesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesView operatingActivitiesView) {
        // _localFieldCount sizes the base class's table of observed values; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.operatingActivitiesView = operatingActivitiesView;
    }

    @NonNull
    public static CategoryOperatingActivitiesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CategoryOperatingActivitiesItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_operating_activities_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryOperatingActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the new tree is not attached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<CategoryOperatingActivitiesItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_operating_activities_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryOperatingActivitiesItemBinding bind(@NonNull View view) {
        return (CategoryOperatingActivitiesItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.category_operating_activities_item);
    }
}
