/*
 * Typed base for the pull-to-refresh indicator, exposing two frame containers, a progress bar and
 * a label.
 */
package com.ixlalor.store.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ComponentRefreshLoadingNormalBinding extends ViewDataBinding {
    /**
     * Both containers and the progress bar are located by id, each in its own slot from 2 to 4.
     */
    public final FrameLayout frameContainer;
    public final FrameLayout frameContainerDefault;
    public final CircularProgressBar progressBar;
    /**
     * The label is the one view taken from its binding tag, in slot 1.
     */
    public final AppCompatTextView textView;

    protected ComponentRefreshLoadingNormalBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameContainer, FrameLayout frameContainerDefault, CircularProgressBar progressBar, AppCompatTextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.frameContainerDefault = frameContainerDefault;
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
