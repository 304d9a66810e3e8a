/*
 * Holds the five view references of a dialog layout, two buttons and three text views, assigned
 * once by the constructor from the subclass's binding slots. It declares no variables, so binding
 * puts no data into these views.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogGeneralLeftRightConfirmBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton leftButton;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    protected DialogGeneralLeftRightConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton leftButton
        , com.google.android.material.button.MaterialButton rightButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView noteText
    ) {
        // _localFieldCount is the number of observable fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.noteText = noteText;
    }
}
