/*
 * Declares the settings screen's binding type: public final references to the screen's views plus
 * a bindable activity variable. The implementing subclass fills these from the inflated layout and
 * reads the activity during binding.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.account.SettingActivity;
import com.ixlalor.store.base.component.toolbar.ActivityAppBar;

/**
 * Abstract; the concrete subclass maps the views and supplies setActivity.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Each view reference is set once in the constructor and never reassigned.
     */
    public final ActivityAppBar appBar;
    public final ConstraintLayout clCache;
    public final ConstraintLayout clCountry;
    public final ConstraintLayout clNotification;
    public final ConstraintLayout clVersion;
    public final AppCompatImageView ivCountryArrow;
    public final AppCompatImageView ivClearArrow;
    public final LinearLayout llMain;
    public final MaterialButton btnVisibility;
    public final AppCompatTextView tvVersionLabel;
    public final AppCompatTextView tvVersion;

    /**
     * The bindable activity supplies the observable values and the click handlers; it is null
     * until setActivity is called.
     */
    @Bindable
    protected SettingActivity activity;

    /**
     * _localFieldCount sizes the base class's table of observable registrations; the subclass
     * passes 3.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ActivityAppBar appBar, ConstraintLayout clCache, ConstraintLayout clCountry, ConstraintLayout clNotification,
                                     ConstraintLayout clVersion, AppCompatImageView ivCountryArrow, AppCompatImageView ivClearArrow,
                                     LinearLayout llMain, MaterialButton btnVisibility, AppCompatTextView tvVersionLabel, AppCompatTextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clCache = clCache;
        this.clCountry = clCountry;
        this.clNotification = clNotification;
        this.clVersion = clVersion;
        this.ivCountryArrow = ivCountryArrow;
        this.ivClearArrow = ivClearArrow;
        this.llMain = llMain;
        this.btnVisibility = btnVisibility;
        this.tvVersionLabel = tvVersionLabel;
        this.tvVersion = tvVersion;
    }

    /**
     * The subclass stores the activity, marks it dirty and schedules a rebind so its values reach
     * the views.
     */
    public abstract void setActivity(@Nullable SettingActivity activity);
}
