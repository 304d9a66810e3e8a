/*
 * Holds the two views of a loading dialog layout, a circular progress bar and the tvwMessage text
 * view, assigned once by the constructor. It declares no binding variables, so binding puts no
 * data into either view.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogGeneralLoadingBinding extends ViewDataBinding {

    // views
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar;
    public final androidx.appcompat.widget.AppCompatTextView tvwMessage;

    protected DialogGeneralLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar
        , androidx.appcompat.widget.AppCompatTextView tvwMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularProgressBar = circularProgressBar;
        this.tvwMessage = tvwMessage;
    }
}
