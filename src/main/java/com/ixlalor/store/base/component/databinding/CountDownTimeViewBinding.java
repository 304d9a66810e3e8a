/*
 * Base binding type for a four-part countdown display, holding the day, hour, minute and second
 * text views that the subclass finds in the layout and styles.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownTimeViewBinding extends ViewDataBinding {
  public final AppCompatTextView dayText;

  public final AppCompatTextView hourText;

  public final AppCompatTextView minuteText;

  public final AppCompatTextView secondText;

  /**
   * Hands the binding component, root and observed-field count to the framework, then keeps the
   * four views for callers to reach.
   */
  protected CountDownTimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dayText, AppCompatTextView hourText, AppCompatTextView minuteText,
      AppCompatTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
  }
}
