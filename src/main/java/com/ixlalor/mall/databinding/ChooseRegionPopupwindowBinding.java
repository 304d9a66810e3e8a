/*
 * Binds the choose-region popup layout to a ChooseRegionVModel and exposes its confirm and cancel
 * buttons, check-all box, title and region labels as final fields. The static inflate methods
 * inflate R.layout.choose_region_popupwindow through ViewDataBinding.inflateInternal with no
 * parent and attachToRoot set to false. The caller must therefore place the returned root view
 * itself. The view model is held in a protected bindable field, and the concrete subclass supplies
 * setViewModel.
 */
package com.ixlalor.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.R;
import com.ixlalor.mall.viewmodel.ChooseRegionVModel;

public abstract class ChooseRegionPopupwindowBinding extends ViewDataBinding {

    /**
     * Protected and marked Bindable, so generated subclasses can read the model when evaluating
     * layout expressions.
     */
    @Bindable
    protected ChooseRegionVModel mViewModel;

    @NonNull
    public final AppCompatButton btnSure;
    @NonNull
    public final AppCompatButton canelBtn;
    @NonNull
    public final AppCompatTextView choosRegionTitle;
    @NonNull
    public final AppCompatCheckBox checkAll;
    @NonNull
    public final AppCompatTextView tvLightRegionOne;
    @NonNull
    public final AppCompatTextView tvLightRegionTwo;
    @NonNull
    public final AppCompatTextView tvLightRegionTwoAll;

    protected ChooseRegionPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSure, AppCompatButton canelBtn, AppCompatTextView choosRegionTitle,
        AppCompatCheckBox checkAll, AppCompatTextView tvLightRegionOne,
        AppCompatTextView tvLightRegionTwo, AppCompatTextView tvLightRegionTwoAll) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnSure = btnSure;
        this.canelBtn = canelBtn;
        this.choosRegionTitle = choosRegionTitle;
        this.checkAll = checkAll;
        this.tvLightRegionOne = tvLightRegionOne;
        this.tvLightRegionTwo = tvLightRegionTwo;
        this.tvLightRegionTwoAll = tvLightRegionTwoAll;

    }

    /**
     * Abstract here, so how the model reaches the views is decided by the concrete binding class.
     */
    public abstract void setViewModel(@Nullable ChooseRegionVModel viewModel);

    @NonNull
    public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        // A null parent with attachToRoot false means the layout root is not added to any
        // container. The cast relies on the choose-region layout producing a binding of this
        // class.
        return (ChooseRegionPopupwindowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.choose_region_popupwindow, null, false, component);
    }
}
