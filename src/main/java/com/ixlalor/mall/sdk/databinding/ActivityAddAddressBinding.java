/*
 * Holds typed references to the views of the add-address screen, so callers can reach them without
 * looking up ids. Every field is final and is set once in the constructor. The implementation
 * subclass calls that constructor with views cast from its binding array. Nothing here reacts to
 * data; the fonts on the buttons and texts are applied by that subclass.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.addressInput.AddressInputView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  /**
   * Filled from slot 17 of the implementation's array, the view with id building_input.
   */
  public final AddressInputView buildingInput;

  public final LinearLayout checkLayout;

  public final AddressInputView cityInput;

  public final AddressInputView firstNameInput;

  public final AddressInputView houseInput;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView checkIcon;

  public final AppCompatImageView flagIcon;

  public final AddressInputView lastNameInput;

  public final AddressInputView phoneInput;

  public final LinearLayout stateSelectLayout;

  public final ConstraintLayout titleBar;

  /**
   * Filled from slot 5, a view found by its layout tag rather than by an id; the implementation
   * gives it the light font.
   */
  public final AppCompatTextView labelText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView headerText;

  public final AddressInputView zipCodeInput;

  /**
   * Hands the component, root view and watched-field count to the base binding, then stores each
   * view. The implementation passes 0 for that count, so no observable fields are watched.
   * Argument order must match the subclass's casts; for example, the second button argument is
   * array slot 9.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      AddressInputView buildingInput, LinearLayout checkLayout, AddressInputView cityInput,
      AddressInputView firstNameInput, AddressInputView houseInput, AppCompatImageView backIcon,
      AppCompatImageView checkIcon, AppCompatImageView flagIcon, AddressInputView lastNameInput,
      AddressInputView phoneInput, LinearLayout stateSelectLayout, ConstraintLayout titleBar,
      AppCompatTextView labelText, AppCompatTextView errorText, AppCompatTextView headerText,
      AddressInputView zipCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.buildingInput = buildingInput;
    this.checkLayout = checkLayout;
    this.cityInput = cityInput;
    this.firstNameInput = firstNameInput;
    this.houseInput = houseInput;
    this.backIcon = backIcon;
    this.checkIcon = checkIcon;
    this.flagIcon = flagIcon;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.stateSelectLayout = stateSelectLayout;
    this.titleBar = titleBar;
    this.labelText = labelText;
    this.errorText = errorText;
    this.headerText = headerText;
    this.zipCodeInput = zipCodeInput;
  }
}
