/*
 * Holds the four view references of a confirm dialog layout, btnLeft, btnRight, title and
 * tvwContent, assigned once by the constructor. It declares no binding variables.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogGeneralLeftRightNoContentConfirmBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton btnLeft;
    public final com.google.android.material.button.MaterialButton btnRight;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView tvwContent;

    protected DialogGeneralLeftRightNoContentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnLeft
        , com.google.android.material.button.MaterialButton btnRight
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView tvwContent
    ) {
        // _localFieldCount counts observable fields; the subclass passes 0, so nothing is watched
        // for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.title = title;
        this.tvwContent = tvwContent;
    }
}
