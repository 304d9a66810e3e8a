/*
 * Declares the country-picker dialog's binding type: public final references to its confirm button
 * and label, picker view, confirm container and loading indicator, each set once by the
 * constructor.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.account.widget.CountryPickerView;

/**
 * Has no bindable variables; the subclass only applies fonts.
 */
public abstract class DialogCountryPickerBinding extends ViewDataBinding {

    public final MaterialButton btnConfirm;
    public final CountryPickerView countryPicker;
    public final FrameLayout confirmContainer;
    public final LinearLayout loadingLayout;
    public final CircularProgressBar progressBar;
    public final AppCompatTextView tvConfirm;

    /**
     * The subclass passes 0 for _localFieldCount, since nothing is observed.
     */
    protected DialogCountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         MaterialButton btnConfirm, CountryPickerView countryPicker,
                                         FrameLayout confirmContainer, LinearLayout loadingLayout,
                                         CircularProgressBar progressBar, AppCompatTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.countryPicker = countryPicker;
        this.confirmContainer = confirmContainer;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.tvConfirm = tvConfirm;
    }
}
