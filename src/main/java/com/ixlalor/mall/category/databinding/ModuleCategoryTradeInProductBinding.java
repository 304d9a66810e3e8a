package com.ixlalor.mall.category.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.widget.InterceptRecyclerView;

/**
 * The constructor takes actionView, recyclerView, descriptionView, titleView in that order, which
 * differs from the field order. Callers pass the views positionally, so the two orders must stay
 * matched.
 */
public abstract class ModuleCategoryTradeInProductBinding extends ViewDataBinding {
    public final AppCompatTextView actionView;
    public final AppCompatTextView descriptionView;
    public final InterceptRecyclerView recyclerView;
    public final AppCompatTextView titleView;

    /** Same view as actionView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    /** Same view as descriptionView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subTitle;
    /** Same view as titleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    protected ModuleCategoryTradeInProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView actionView, InterceptRecyclerView recyclerView,
        AppCompatTextView descriptionView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.actionText = actionView;
        this.subTitle = descriptionView;
        this.title = titleView;
    }
}
