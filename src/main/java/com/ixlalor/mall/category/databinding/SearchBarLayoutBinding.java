/*
 * Exposes the search bar layout's icon, text and container views as final fields set once by a
 * subclass constructor; the layout declares no variables or setters.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarLayoutBinding extends ViewDataBinding {
    public final ImageView searchIcon;
    public final AppCompatTextView searchText;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;

    /**
     * The container comes last in the argument order; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected SearchBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView searchIcon, AppCompatTextView searchText, ConstraintLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.searchLayout = searchLayout;
    }
}
