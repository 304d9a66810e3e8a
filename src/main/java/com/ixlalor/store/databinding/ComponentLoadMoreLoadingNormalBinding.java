/*
 * Typed base for the load-more indicator, exposing a circular progress bar and its label.
 */
package com.ixlalor.store.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ComponentLoadMoreLoadingNormalBinding extends ViewDataBinding {
    /**
     * Taken from slot 2, where the view with id pb is mapped.
     */
    public final CircularProgressBar progressBar;
    /**
     * Taken from slot 1 of the mapped views, which is filled from its binding tag rather than from
     * an id.
     */
    public final AppCompatTextView textView;

    protected ComponentLoadMoreLoadingNormalBinding(Object bindingComponent, View view, int localFieldCount, CircularProgressBar progressBar, AppCompatTextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
