/*
 * Exposes the recommend-product layout's image, recycler and title views as final fields set once
 * at construction, with no layout variables or setters.
 */
package com.ixlalor.mall.category.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.widget.InterceptRecyclerView;

public abstract class ModuleCategoryRecommendProductBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final InterceptRecyclerView recyclerView;
    public final AppCompatTextView textView;

    /** Same view as textView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The same textView instance is stored as titleView too, so both names reach one view; the
     * local field count is handed unchanged to ViewDataBinding.
     */
    protected ModuleCategoryRecommendProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imageView, InterceptRecyclerView recyclerView,
        AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.titleView = textView;
    }
}
