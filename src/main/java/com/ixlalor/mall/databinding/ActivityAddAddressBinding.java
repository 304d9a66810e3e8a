/*
 * Holds typed, final references to the views of an add-address screen, so callers can reach each
 * input, button, icon and label directly. A subclass constructor finds the views in the inflated
 * tree and hands them in once. The root view, the binding component and the count of observed
 * local fields are passed up to ViewDataBinding. Most inputs are AddressInputView components. The
 * rest are Material buttons, image views, text labels and a LinearLayout.
 */
package com.ixlalor.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.addressInput.AddressInputView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {

    /**
     * Each public field is final and is assigned exactly once in the constructor, so the set of
     * views stays fixed for the life of the binding.
     */
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final AddressInputView buildingInput;
    @NonNull
    public final LinearLayout checkLy;
    @NonNull
    public final AddressInputView cityInput;
    @NonNull
    public final AddressInputView firstNameInput;
    @NonNull
    public final AddressInputView houseInput;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCheck;
    @NonNull
    public final AppCompatImageView ivFlag;
    @NonNull
    public final AddressInputView lastNameInput;
    @NonNull
    public final AddressInputView phoneInput;
    @NonNull
    public final AppCompatTextView tvBoldLabelOne;
    /**
     * Declared like every other field here; the binding code itself never writes text to this
     * label, so any error message must be set by the screen that uses the binding.
     */
    @NonNull
    public final AppCompatTextView tvError;
    @NonNull
    public final AppCompatTextView tvLightLabelOne;
    @NonNull
    public final AddressInputView zipCodeInput;

    /**
     * Arguments are matched by position to the casts in the implementing subclass. Swapping two
     * arguments of the same type, such as two AddressInputView inputs, would still compile but
     * would attach the wrong widget to a field.
     */
    protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton addButton, MaterialButton saveButton, MaterialButton cancelButton,
        AddressInputView buildingInput, LinearLayout checkLy, AddressInputView cityInput,
        AddressInputView firstNameInput, AddressInputView houseInput, AppCompatImageView ivBack,
        AppCompatImageView ivCheck, AppCompatImageView ivFlag, AddressInputView lastNameInput,
        AddressInputView phoneInput, LinearLayout stateSelectRoot, ConstraintLayout titleBar,
        AppCompatTextView tvBoldLabelOne, AppCompatTextView tvError, AppCompatTextView tvLightLabelOne,
        AddressInputView zipCodeInput) {
        // The base constructor runs first, as Java requires, so the root and component are
        // recorded before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.addButton = addButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.buildingInput = buildingInput;
        this.checkLy = checkLy;
        this.cityInput = cityInput;
        this.firstNameInput = firstNameInput;
        this.houseInput = houseInput;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.ivFlag = ivFlag;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;

        this.tvBoldLabelOne = tvBoldLabelOne;
        this.tvError = tvError;
        this.tvLightLabelOne = tvLightLabelOne;
        this.zipCodeInput = zipCodeInput;

    }

}
