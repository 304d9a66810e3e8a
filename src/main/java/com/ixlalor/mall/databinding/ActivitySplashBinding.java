/*
 * Gives typed access to the splash screen's loading row, circular progress bar and root
 * ConstraintLayout through final fields. A subclass fills these fields once at construction, after
 * the base constructor has recorded the root.
 */
package com.ixlalor.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llyLoading;
    @NonNull
    public final CircularProgressBar pb;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are positional, so their order must stay in step with the casts in the
     * implementing subclass.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivBackground, LinearLayout llyLoading, CircularProgressBar pb,
        ConstraintLayout rootLayout, TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);

        this.llyLoading = llyLoading;
        this.pb = pb;
        this.rootLayout = rootLayout;

    }

}
