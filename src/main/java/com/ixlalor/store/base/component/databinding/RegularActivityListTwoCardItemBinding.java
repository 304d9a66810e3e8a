/*
 * Declares the two-column card binding and exposes the title and image views of both columns as
 * public final fields for direct access. Subclasses implement setViewModel and setClickListener,
 * and each stores its value in a protected field and schedules a rebind. Only the view model has a
 * getter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel;

/**
 * RegularActivity的双列卡片
 */
public abstract class RegularActivityListTwoCardItemBinding extends ViewDataBinding {
    // variables
    protected RegularActivityViewModel viewModel;
    public final androidx.appcompat.widget.AppCompatTextView titleFirst;
    public final android.widget.ImageView imageFirst;
    public final androidx.appcompat.widget.AppCompatTextView titleSecond;
    public final android.widget.ImageView imageSecond;
    protected android.view.View.OnClickListener clickListener;
    // 构造函数
    protected RegularActivityListTwoCardItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleFirst
        , android.widget.ImageView imageFirst
        , androidx.appcompat.widget.AppCompatTextView titleSecond
        , android.widget.ImageView imageSecond
        ) {
        // The four views arrive already cast by the subclass from its mapped bindings and are
        // stored once; they do not change for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.titleFirst = titleFirst;
        this.imageFirst = imageFirst;
        this.titleSecond = titleSecond;
        this.imageSecond = imageSecond;
    }
    public abstract void setViewModel(@Nullable RegularActivityViewModel viewModel);
    public RegularActivityViewModel getViewModel() { return viewModel;}
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
