/*
 * Declares the tablet-list card binding: subclasses keep a RegularActivityViewModel in the
 * protected field and implement setViewModel to store it and request a rebind, while getViewModel
 * only returns the stored reference.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel;

/**
 * RegularActivity的PAD版列表单列卡片
 */
public abstract class RegularActivityListPadCardItemBinding extends ViewDataBinding {
    // variables
    protected RegularActivityViewModel viewModel;
    // 构造函数
    protected RegularActivityListPadCardItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable RegularActivityViewModel viewModel);
    public RegularActivityViewModel getViewModel() { return viewModel;}
}
