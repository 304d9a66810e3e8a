/*
 * Declares the binding type for a layout with one circular progress bar, exposed as a final field
 * that the subclass fills with the view it finds.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ComponentLoadMoreLoadingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;

    protected ComponentLoadMoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

}
