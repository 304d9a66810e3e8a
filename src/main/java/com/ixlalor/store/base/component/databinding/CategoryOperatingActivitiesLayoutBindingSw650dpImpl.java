package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Wide-screen (sw650dp) variant of category_operating_activities_layout: the same views and
 * variable as the default layout, so it binds the same way.
 */
public class CategoryOperatingActivitiesLayoutBindingSw650dpImpl extends CategoryOperatingActivitiesLayoutBindingImpl {

    public CategoryOperatingActivitiesLayoutBindingSw650dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
