/*
 * Holds the views of a country or region selection screen: app bar, button, picker, bottom frame,
 * loading layout and progress bar. It also holds a CountryRegionActivity variable, for a subclass
 * that maps the layout's views and applies bindings.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.account.CountryRegionActivity;
import com.ixlalor.store.account.widget.CountryPickerView;
import com.ixlalor.store.base.component.toolbar.ActivityAppBar;

public abstract class ActivityCountryRegionBinding extends ViewDataBinding {
    public final ActivityAppBar appBar;
    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final CountryPickerView countryPickerView;
    public final FrameLayout flBottom;
    public final LinearLayout llyLoading;
    /**
     * Left null by the constructor; filled only through the subclass's setActivity.
     */
    protected CountryRegionActivity mActivity;
    public final CircularProgressBar progressBar;

    protected ActivityCountryRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, ActivityAppBar appBar2, MaterialButton button2, ConstraintLayout constraintLayout2, CountryPickerView countryPickerView2, FrameLayout flBottom2, LinearLayout llyLoading2, CircularProgressBar progressBar2) {
        // The local field count tells the base class how many observables the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar2;
        this.button = button2;
        this.constraintLayout = constraintLayout2;
        this.countryPickerView = countryPickerView2;
        this.flBottom = flBottom2;
        this.llyLoading = llyLoading2;
        this.progressBar = progressBar2;
    }
}
