/*
 * Declares the single-column card binding: subclasses keep a RegularActivityViewModel in the
 * protected field and implement setViewModel to store it and schedule a rebind, while getViewModel
 * returns the stored value without any rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel;

/**
 * RegularActivity的单列卡片
 */
public abstract class RegularActivityListOneCardItemBinding extends ViewDataBinding {
    // variables
    protected RegularActivityViewModel viewModel;
    // 构造函数
    protected RegularActivityListOneCardItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable RegularActivityViewModel viewModel);
    public RegularActivityViewModel getViewModel() { return viewModel;}
}
