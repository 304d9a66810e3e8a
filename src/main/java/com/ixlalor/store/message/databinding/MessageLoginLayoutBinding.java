/*
 * Exposes a login prompt's button, root LinearLayout and description text as public final
 * references, assigned once from mapped views by the subclass constructor.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageLoginLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton loginButton;

    public final android.widget.LinearLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView tvDec;

    /**
     * Parameter order decides which mapped slot ends up in which field; the subclass passes slot
     * 1, slot 0, then slot 2.
     */
    protected MessageLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton loginButton
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView tvDec
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.tvDec = tvDec;
    }

}
