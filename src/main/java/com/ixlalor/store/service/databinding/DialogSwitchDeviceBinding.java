/*
 * Abstract binding for a dialog layout with two buttons and a recycler view. The views are final
 * fields fixed by the constructor, and the bindable mDialog holds the dialog object whose methods
 * the subclass calls on clicks and whose page name it shows.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.service.dialog.SwitchDeviceDialog;

public abstract class DialogSwitchDeviceBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass's setDialog runs; while it is null, click handlers and the
     * text binding skip their work.
     */
    @Bindable
    protected SwitchDeviceDialog mDialog;
    @NonNull
    public final MaterialButton buttonNext;
    @NonNull
    public final MaterialButton buttonToggle;
    @NonNull
    public final RecyclerView recyclerView;

    protected DialogSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        MaterialButton buttonNext, MaterialButton buttonToggle, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.buttonToggle = buttonToggle;
        this.recyclerView = recyclerView;
    }
}
