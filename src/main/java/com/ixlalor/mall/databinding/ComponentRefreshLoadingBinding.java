/*
 * Declares the binding type for a loading layout with a circular progress bar and a text view;
 * both are exposed as final fields, and the protected constructor fills them from the views the
 * subclass locates.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ComponentRefreshLoadingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView loadingText;

    protected ComponentRefreshLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView loadingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

}
